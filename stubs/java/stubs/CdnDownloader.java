/*
 * Serves image URLs from local files rather than over HTTP the way BaseImageDownloader does, so a
 * missing file fails immediately instead of reaching a network.
 */
package stubs;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Replacement for the image server, which can't be reached here: a Universal Image Loader
 * downloader that serves https://host/path from the file stubs/cdn/host/path (paths from the
 * project root) and fails, as the server does, for a file it hasn't got.
 */
public class CdnDownloader extends BaseImageDownloader {

	public CdnDownloader(Context context) {
		super(context);
	}

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
		URI uri = URI.create(imageUri);
		File file = new File("stubs/cdn/" + uri.getHost() + uri.getPath());
		if (!file.isFile())
			throw new FileNotFoundException("404 Not Found: " + imageUri);
		return new FileInputStream(file);
	}

	/**
	 * Starts the shared image loader with this downloader; run it before the app's own init, which
	 * the loader then ignores.
	 */
	public static void install(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		if (loader.isInited())
			loader.destroy();
		loader.init(new ImageLoaderConfiguration.Builder(context).imageDownloader(new CdnDownloader(context)).build());
	}
}

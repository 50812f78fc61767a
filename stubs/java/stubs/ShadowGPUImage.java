package stubs;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Stand-in for the GPU, which Robolectric lacks (GPUImage renders with OpenGL ES): a shadow of
 * GPUImage, registered in robolectric.properties, that builds without OpenGL and hands back a copy
 * of the bitmap, unfiltered.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

	@Implementation
	protected void __constructor__(Context context) {
	}

	@Implementation
	protected void setFilter(GPUImageFilter filter) {
	}

	@Implementation
	protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
		// Real GPUImage renders the filter passed to setFilter, but this stub ignores it and
		// returns an immutable, unfiltered copy.
		return bitmap.copy(bitmap.getConfig(), false);
	}
}

/*
 * Runs the editing screen. Each button starts a chooser for a result, and onActivityResult turns
 * the returned code plus the chooser's statics into one change: a text or sticker on the layer, a
 * new picture, or the filtered picture. A chooser that answers 11 or 12 is relayed to the camera
 * or the gallery, and that second result is routed back by its request code. The shared image
 * loader is initialised in onCreate, before any result can arrive, because the frame and item
 * cases load through it.
 */
package com.pn.fs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Main screen: the picture (imageFrame) under a sticker layer (itemView), and a button for each
 * chooser. The choosers read the statics below and hand their choices back through their own
 * statics and result codes.
 */
public class MainActivity extends Activity {

	/**
	 * "vn" or "en", always as these literals: the choosers compare it with ==.
	 */
	public static String currentLang = "vn";
	/**
	 * These are the counts of fonts, effects, frames, girls and boys the choosers lay out. The
	 * tests find each button as a fixed id base plus an index up to these counts.
	 */
	public static int CHIBI_FONT = 19;
	public static int CHIBI_FX = 12;
	public static int CHIBI_F = 8;
	public static int CHIBI_G = 8;
	public static int CHIBI_B = 4;
	/**
	 * The last text and colour chosen. The font chooser reopens with them, as ResultsTest checks.
	 */
	public static String saveText = "";
	public static int colorChoosen = Color.RED;
	/**
	 * The main picture unfiltered, and the same with the chosen effect, which FxChooseActivity
	 * applies when an effect is tapped.
	 */
	public static Bitmap picture;
	public static Bitmap fxPicture;

	/**
	 * These are also the hundreds digit of the request codes for relayed camera and gallery picks.
	 */
	static final int REQ_FONT = 1, REQ_FRAME = 2, REQ_FX = 3, REQ_ITEM = 4;

	ImageView imageFrame;
	FrameLayout itemView;
	/**
	 * Width in pixels taken once in onCreate. The portrait lock keeps it valid, and every new item
	 * starts a third of it wide.
	 */
	int screenW;
	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_main);

		// The loader ignores a second init, so the configuration from the first onCreate (or one
		// installed earlier) stays in force.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		// Caching in memory keeps each loaded bitmap reachable by its URI. Honouring EXIF keeps
		// photos upright.
		options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();

		imageFrame = (ImageView) findViewById(R.id.imageFrame);
		itemView = (FrameLayout) findViewById(R.id.itemView);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
	}

	public void addText(View v) {
		startActivityForResult(new Intent(this, FontChooseActivity.class), REQ_FONT);
	}

	public void chooseFrame(View v) {
		startActivityForResult(new Intent(this, FrameChooseActivity.class), REQ_FRAME);
	}

	public void chooseFx(View v) {
		startActivityForResult(new Intent(this, FxChooseActivity.class), REQ_FX);
	}

	public void chooseItem(View v) {
		startActivityForResult(new Intent(this, ItemChooseActivity.class), REQ_ITEM);
	}

	public void switchLanguage(View v) {
		currentLang = currentLang == "vn" ? "en" : "vn";
		((Button) v).setText(currentLang);
	}

	/**
	 * Codes 11 (camera) and 12 (library) from the frame or item chooser start the camera or the
	 * library with request code chooser*100+code; the picture they hand back goes to that chooser's
	 * place.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Relayed codes route by their hundreds digit. The frame chooser's camera gives 211, and
		// 211/100 is 2, so the photo replaces the picture. The item chooser's library gives 412,
		// which becomes a new item. This check comes first because relayed results also arrive as
		// RESULT_OK.
		if (requestCode > 100) {
			Bitmap bm = receivePicture(resultCode, data);
			// A cancelled, empty or unreadable pick leaves the screen as it was.
			if (bm == null)
				return;
			if (requestCode / 100 == REQ_FRAME) {
				picture = bm;
				imageFrame.setImageBitmap(bm);
			}
			else
				newItem().setBitmap(bm, screenW / 3);
		}
		else if (resultCode == 11)
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode * 100 + 11);
		else if (resultCode == 12)
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode * 100 + 12);
		else if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQ_FONT:
				// Kept in MainActivity so that the next font chooser opens with this text and
				// colour.
				saveText = FontChooseActivity.textTyped;
				colorChoosen = FontChooseActivity.colorChoosen;
				FSTextView text = new FSTextView(this);
				text.setText(saveText);
				text.setAllCaps(false);
				text.setTypeface(Typeface.createFromAsset(getAssets(), FontChooseActivity.fontChooseName));
				// setTextSize with a bare float is in scaled pixels.
				text.setTextSize(30.0f);
				text.setTextColor(colorChoosen);
				text.whiteBg = FontChooseActivity.useWhiteBg;
				text.setBackgroundColor(text.whiteBg ? Color.WHITE : Color.TRANSPARENT);
				// Pinned to the layer's top-left and drawn above the earlier children.
				itemView.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
				break;
			case REQ_ITEM:
				ChibiItem item = newItem();
				item.chibiType = ItemChooseActivity.chibiChosenType;
				item.chibiIdx = ItemChooseActivity.chibiChosen;
				// The same pictures as the chooser's: girls from the image server, boys bundled.
				String strURL = item.chibiType == 0
						? String.format("https://assets.example/thumbitems/a%dt.png", item.chibiIdx)
						: "drawable://" + getResources().getIdentifier(String.format("a%dt", item.chibiIdx), "drawable", getPackageName());
				item.loadImageFromURL(options, strURL, screenW / 3);
				break;
			case REQ_FRAME:
				String frameURL = String.format("https://cdn.example/thumbnail/b%dt.jpg", FrameChooseActivity.frameChosen);
				// Loading is asynchronous. The view shows the frame when it arrives, and picture
				// changes only on success, so until then, or after a failure, picture keeps the
				// old bitmap.
				ImageLoader.getInstance().displayImage(frameURL, imageFrame, options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						picture = loadedImage;
					}
				});
				break;
			case REQ_FX:
				// The tests expect this to be picture itself when no effect is picked.
				imageFrame.setImageBitmap(fxPicture);
				break;
			}
		}
	}

	/**
	 * The camera hands back a small bitmap in the "data" extra, the library a content URI.
	 */
	Bitmap receivePicture(int resultCode, Intent data) {
		if (resultCode != RESULT_OK || data == null)
			return null;
		// A camera result carries no URI, only the small bitmap.
		if (data.getData() == null)
			return (Bitmap) data.getParcelableExtra("data");
		// The stream closes on every path. decodeStream gives null for data it can't decode, which
		// the caller treats as no picture.
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * A new item on the sticker layer, a third of the screen in from its top and left, and a third
	 * of the screen wide until its picture sizes it.
	 */
	ChibiItem newItem() {
		ChibiItem item = new ChibiItem(this);
		item.setBackgroundColor(Color.TRANSPARENT);
		item.setScaleType(ImageView.ScaleType.FIT_XY);
		// The width and height of a third of the screen are a placeholder until the item's picture
		// sets its size.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenW / 3, screenW / 3, Gravity.TOP | Gravity.LEFT);
		params.leftMargin = params.topMargin = screenW / 3;
		itemView.addView(item, params);
		return item;
	}
}

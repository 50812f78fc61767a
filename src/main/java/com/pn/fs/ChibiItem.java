/*
 * An ImageButton that loads a picture from a URL through the shared Universal Image Loader
 * instance. Once the bitmap arrives, the button resizes itself to a given width and keeps the
 * picture's aspect ratio. loadImageFromURL saves that width so the completion callback can pass it
 * to setBitmap, which keeps the view's current top and left margins.
 */
package com.pn.fs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ChibiItem extends ImageButton {

	public int chibiType=0;
	public int chibiIdx=1;//index of item
	public boolean flip=false;//flippable or not
	int screenW;

	Bitmap imgSrc = null;

	public ChibiItem(Context context) {
		super(context);
	}
	
	/**
	 * The width is stored in a field because the listener runs later, when loading completes. The
	 * start, failure and progress callbacks do nothing, so a failed load never resizes the view.
	 */
	public void loadImageFromURL(DisplayImageOptions options, String strURL, int screenW_) {

		screenW = screenW_;
		ImageLoader.getInstance().displayImage(strURL, this, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {				
			}
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				setBitmap(loadedImage, screenW);
			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
			}
		});
	}

	/**
	 * The view must already sit in a FrameLayout, because its current params are cast to
	 * FrameLayout.LayoutParams to read the margins. Height follows the bitmap's ratio: width 300
	 * with a 600x400 bitmap gives 300*400/600 = 200, while a null or zero-width bitmap gives a
	 * 300x300 square.
	 */
	public void setBitmap(Bitmap bm, int screenW) {

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
		FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams)getLayoutParams();
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.topMargin = params0.topMargin;
		params.leftMargin = params0.leftMargin;
		params.width = screenW;
		if (bm != null) {
			if (bm.getWidth() > 0)
				params.height = screenW * bm.getHeight()/bm.getWidth() ;
			else
				params.height = screenW;
		}
		else
			params.height = screenW;
		setImageBitmap(bm);
		setLayoutParams(params);
	}	

}

/*
 * Shows a grid of image effects, each previewed on the launcher icon, and applies the chosen one
 * to the main picture before returning to the caller. onCreate reads the screen size and then
 * calls prepareFx, which lays out three buttons per row sized from the screen width, labels each
 * with getFxName and renders its preview through apllyFx. A tap derives the effect index from the
 * button id and stores it in the static fxChosen. chooseItem then filters MainActivity.picture
 * into MainActivity.fxPicture and finishes with RESULT_OK. Every effect method builds a fresh
 * GPUImage with one configured filter and returns the filtered bitmap.
 */
package com.pn.fs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class FxChooseActivity extends Activity {
	public ViewGroup fxView;
	ScrollView fxList;
	/**
	 * Static so the caller can read the chosen effect index after this activity has finished;
	 * index 0 applies no filter.
	 */
	public static int fxChosen = 0;
	/**
	 * Screen width and height in pixels, filled in onCreate before prepareFx derives every cell
	 * and list size from them.
	 */
	public int screenW;
	public int screenH;
	public GPUImage mGPUImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_fx_choose);
		fxView = (ViewGroup) findViewById(R.id.fxView);
		fxList = (ScrollView) findViewById(R.id.fxScroll);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenH = displaymetrics.heightPixels;
		screenW = displaymetrics.widthPixels;
		// Must run after screenW and screenH are set, since each row, button and label size is
		// computed from them.
		prepareFx();
	}

	public void prepareFx() {
		// Id 6001 belongs to the first effect button, so a non-null result means the grid is
		// already in the layout and the whole build is skipped rather than adding the rows twice.
		ImageButton b = (ImageButton) findViewById(6001);
		if (b==null)
		{
			// The icon is decoded once and passed to every preview, so each button shows the same
			// image under a different effect.
			Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
			// A cell is built only while i*3+j stays below CHIBI_FX. The loop runs just the rows
			// that hold effects, three to a row.
			for(int i=0;i<(MainActivity.CHIBI_FX+2)/3;i++)
			{
				LayoutParams ll1 = new LayoutParams(100,100);
	    		ll1.gravity=Gravity.TOP|Gravity.LEFT;
	    		// Rows stack at multiples of a third of the screen width; with screenW 1080, row 2
	    		// starts at 720 and is 360 tall.
	    		ll1.topMargin=screenW*i/3;
	    		ll1.height=screenW/3;
	    		ll1.width=screenW;
	        	FrameLayout row = new FrameLayout(this);
	        	row.setLayoutParams(ll1);
				for(int j=0;j<3;j++)
		    	{
		    		if (i*3+j<MainActivity.CHIBI_FX)
		    		{
		    			ImageButton btnTag = new ImageButton(this);
		    			LayoutParams ll = new LayoutParams(100,100);
		        		ll.gravity=Gravity.TOP|Gravity.LEFT;
		        		ll.topMargin=0;
		        		ll.leftMargin=screenW*j/3;
		        		// Buttons are square and 50 pixels smaller than their cell, leaving a
		        		// 50-pixel strip below for the label; with screenW 1080 a button is 310 by
		        		// 310 at left 0, 360 or 720.
		        		ll.height=screenW/3-50;
		        		ll.width=screenW/3-50;
		    			btnTag.setLayoutParams(ll);
		    			// The preview is rendered synchronously while the grid is built, one
		    			// GPUImage pass per effect.
		    			btnTag.setImageBitmap(apllyFx(bm,i*3+j));
		    			btnTag.setScaleType(ScaleType.FIT_XY);
		    			btnTag.setOnClickListener(new OnClickListener() {
		    				@Override
		    				public void onClick(View v) {
		    					// Ids start at 6001, so subtracting 6001 recovers the effect
		    					// index; button 6005 gives effect 4.
		    					FxChooseActivity.fxChosen = v.getId()-6000-1;
		    					chooseItem(v);		    					
		    				}
		    			});
		    			// The id encodes the effect index i*3+j plus 6001, which both the click
		    			// handler and the existence check in prepareFx depend on.
		    			btnTag.setId(6000+1+j+i*3);
		    			row.addView(btnTag);
		    			TextView lblTag = new TextView(this);
		    			LayoutParams llt = new LayoutParams(100,100);
		    			llt.gravity=Gravity.TOP|Gravity.LEFT;
		    			// The label sits in the strip left below its button and spans the full
		    			// cell width.
		    			llt.topMargin=screenW/3-50;
		    			llt.leftMargin=screenW*j/3;
		    			llt.height=50;
		    			llt.width=screenW/3;
		    			lblTag.setLayoutParams(llt);
		    			lblTag.setText(getFxName(i*3+j));
		    			// Labels use a separate 7001-based id range, keeping them apart from the
		    			// button ids.
		    			lblTag.setId(7000+1+j+i*3);
		    			row.addView(lblTag);
		    		}
		    	}	
				fxView.addView(row);
			}
			LayoutParams fl = (LayoutParams) fxList.getLayoutParams();
			// The scroll list takes the screen height minus 500 pixels; with screenH 1920 it is
			// 1420 tall.
			fl.height=screenH-500;
			fxList.setLayoutParams(fl);
		}
	}
	
	/**
	 * Returns the launching intent unchanged. The selection travels only in fxChosen, and the
	 * main picture with the effect in MainActivity.fxPicture.
	 */
	public void chooseItem(View v)
	{
		// Without a main picture only the index is returned, and fxPicture is left as it was.
		if (MainActivity.picture != null)
			MainActivity.fxPicture = apllyFx(MainActivity.picture, fxChosen);
		Intent intent = getIntent();
		setResult(RESULT_OK, intent);		
		finish();		
	}
	
	/**
	 * Reports RESULT_CANCELED with the launching intent and does not touch fxChosen or fxPicture.
	 */
	public void cancelChoose(View v)
	{
		Intent intent = getIntent();
		setResult(RESULT_CANCELED, intent);
		finish();
	}
	
	/**
	 * Maps an effect index to the label shown under its preview, case for case with apllyFx; any
	 * index outside 0 to 11 gives an empty string.
	 */
	public static String getFxName(int fxIdx)
	{
		String s="";
		switch(fxIdx) {
		case 0: s = "No Fx"; break;
		case 1: s = "Contrast"; break;
		case 2: s = "Brightness"; break;
		case 3: s = "Colored"; break;
		case 4: s = "Sepia"; break;
		case 5: s = "Monochrome"; break;
		case 6: s = "GrayScale"; break;
		case 7: s = "Sharpen"; break;		
		case 8: s = "Vignette"; break;
		case 9: s = "ColorInvent"; break;
		case 10: s = "Pixellate"; break;
		case 11: s = "Silent"; break;
		}
		return s;
	}
	
	/**
	 * Dispatches an effect index to its filter with fixed settings; index 0 and any unknown index
	 * return the input bitmap itself, unfiltered. Index 3 raises saturation to 1.9, while index 11
	 * lowers it to 0.6.
	 */
	public Bitmap apllyFx(Bitmap bm,int fxIdx)
	{
		switch(fxIdx) {
		case 0:
			break;
		case 1:
			bm = makeContrast(bm,1.8f);
			break;
		case 2:
			bm = makeBrightness(bm,0.3f);
			break;
		case 3:
			bm = makeSaturation(bm,1.9f);
			break;
		case 4:
			bm = makeSepia(bm,1);
			break;
		case 5:			
			bm = makeMono(bm,100,100,100);
			break;
		case 6:			
			bm = makeGrayScale(bm);
			break;
		case 7:
			bm = makeSharpen(bm,3.0f);
			break;
		case 8:
			bm = makeVignette(bm);
			break;
		case 9:
			bm = makeColorInvent(bm);
			break;
		case 10:
			bm = makePixelation(bm);
			break;
		case 11:
			bm = makeSaturation(bm,0.6f);
			break;
		}
		
		return bm;
	}
	
	/**
	 * Each make method follows the same pattern: a new GPUImage bound to this activity, one filter
	 * configured from the arguments, and the result of getBitmapWithFilterApplied returned.
	 */
	public Bitmap makeContrast(Bitmap bm,float contrast)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageContrastFilter filter = new GPUImageContrastFilter();
		filter.setContrast(contrast);
		processing.setFilter(filter);
	    return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makeBrightness(Bitmap bm,float brightness)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageBrightnessFilter filter = new GPUImageBrightnessFilter();
		filter.setBrightness(brightness);
		processing.setFilter(filter);
	    return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makeHue(Bitmap bm,float hue)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageHueFilter filter = new GPUImageHueFilter();
		filter.setHue(hue);
		processing.setFilter(filter);
	    return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makeSaturation(Bitmap bm,float sat)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageSaturationFilter filter = new GPUImageSaturationFilter();
		filter.setSaturation(sat);
		processing.setFilter(filter);
	    return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makeSepia(Bitmap bm,float sat)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageSepiaFilter filter = new GPUImageSepiaFilter();
		processing.setFilter(filter);
	    return processing.getBitmapWithFilterApplied(bm);
	}
	/**
	 * The three channel arguments are passed together to setColorRed; apllyFx calls this with 100
	 * for each.
	 */
	public Bitmap makeMono(Bitmap bm,int colorRed,int colorGreen, int colorBlue)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageMonochromeFilter filter = new GPUImageMonochromeFilter();
		filter.setColorRed(colorRed,colorGreen,colorBlue);
		processing.setFilter(filter);
	    return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makeGrayScale(Bitmap bm)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageGrayscaleFilter filter = new GPUImageGrayscaleFilter();
		processing.setFilter(filter);
	    return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makeSharpen(Bitmap bm,float sharp)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageSharpenFilter filter = new GPUImageSharpenFilter();
		filter.setSharpness(sharp);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makeVignette(Bitmap bm)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageVignetteFilter filter = new GPUImageVignetteFilter();
		// The vignette is centred at 0.5, 0.5, the middle of the image in normalized coordinates,
		// and its end is set to 0.75.
		filter.setVignetteEnd(0.75f);
		PointF p = new PointF();
		p.set(0.5f,0.5f);
		filter.setVignetteCenter(p);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makeColorInvent(Bitmap bm)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageColorInvertFilter filter = new GPUImageColorInvertFilter();
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makePixelation(Bitmap bm)
	{
		GPUImage processing = new GPUImage(this);
		GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
		// The pixel size of 5 sets how coarse the resulting blocks are.
		filter.setPixel(5);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	public Bitmap makeColorTemp(Bitmap bm,int red,int green,int blue)
	{
		GPUImage processing = new GPUImage(this);
		GPUImageColorMatrixFilter filter = new GPUImageColorMatrixFilter();
		float[] cmt = {red/255.0f,0,0,0,0,
	                0,green/255.0f,0,0,0,
	                0,0,blue/255.0f,0,0,
	                0,0,0,1.0f,0};
		filter.setColorMatrix(cmt);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
}

/*
 * Lets the user pick a decorative item from one of two four-column grids, or ask to take one from
 * the camera or library, and reports the choice to the caller. onCreate reads the screen size,
 * applies the current language, builds both grids, shows only the first and then shows a toast
 * about the first download. The first grid loads thumbnails over the network through Universal
 * Image Loader with memory and disk caching, while the second takes them from drawable resources
 * named by index. A tap sets the static chibiChosen and chibiChosenType from the button id and
 * finishes with RESULT_OK; result codes 11 and 12 ask the caller for camera or library instead.
 */
package com.pn.fs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ItemChooseActivity extends Activity {
	public ViewGroup girlsView;
	public ViewGroup boysView;
	ScrollView girlsList;
	ScrollView boysList;
	/**
	 * Static so the caller can read them after finish: chibiChosen is the item index within its
	 * grid, and chibiChosenType is 0 for the girls grid and 1 for the boys grid.
	 */
	public static int chibiChosen = 0;
	public static int chibiChosenType = 0;
	public int screenW;
	public int screenH;
	/**
	 * Default toast text; changeLanguage replaces it for the en and vn settings before onCreate
	 * shows it.
	 */
	public static String strNotif = "Hình trang trí sẽ load 1 lần & lưu trong máy!\nMở kết nối Internet và chờ chút nhé!";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_item_choose);
		girlsView = (ViewGroup) findViewById(R.id.girlView);
		boysView = (ViewGroup) findViewById(R.id.boyView);
		girlsList = (ScrollView) findViewById(R.id.girlsScroll);
		boysList = (ScrollView) findViewById(R.id.boysScroll);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenH = displaymetrics.heightPixels;
		screenW = displaymetrics.widthPixels;
		// Runs before the toast so that the toast uses the text chosen for the current language.
		changeLanguage(MainActivity.currentLang);
		prepareGirls();
		prepareBoys();
		// Both grids are built up front; hiding the boys list makes the girls grid the first view,
		// and showGirls and showBoys swap the two.
		boysList.setVisibility(android.view.View.INVISIBLE);
		    
		Toast.makeText(this, strNotif, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Built in prepareGirls and shared by every thumbnail request: a loading placeholder, an error
	 * image on failure, caching in memory and on disk, and RGB_565 bitmaps.
	 */
	DisplayImageOptions options;
	public void prepareGirls() {
		
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading)
			.showImageForEmptyUri(R.drawable.ic_launcher)
			.showImageOnFail(R.drawable.error)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		
		// Id 1001 is the first girls button; when it is found the grid already exists and nothing
		// is added.
		ImageButton b = (ImageButton) findViewById(1001);
		if (b==null)
		{
			// The row count is CHIBI_G/4 plus one, and the inner check builds a cell only while
			// i*4+j is below CHIBI_G; with CHIBI_G 10, rows 0 to 2 hold 4, 4 and 2 buttons.
			for(int i=0;i<(MainActivity.CHIBI_G/4)+1;i++)
			{
				LayoutParams ll1 = new LayoutParams(100,100);
	    		ll1.gravity=Gravity.TOP|Gravity.LEFT;
	    		ll1.topMargin=screenW*i/4;
	    		ll1.height=screenW/4;
	    		ll1.width=screenW;
	        	FrameLayout row = new FrameLayout(this);
	        	row.setLayoutParams(ll1);
				for(int j=0;j<4;j++)
		    	{
					if (i*4+j<MainActivity.CHIBI_G)
		    		{
		    			ImageButton btnTag = new ImageButton(this);
		    			LayoutParams ll = new LayoutParams(100,100);
		        		ll.gravity=Gravity.TOP|Gravity.LEFT;
		        		ll.topMargin=0;
		        		// Cells are square quarters of the screen width; with screenW 1080 each is
		        		// 270 pixels, at left 0, 270, 540 or 810.
		        		ll.leftMargin=screenW*j/4;
		        		ll.height=screenW/4;
		        		ll.width=screenW/4;
		    			btnTag.setLayoutParams(ll);
		    			btnTag.setScaleType(ScaleType.FIT_XY);
		    			
		    			// The thumbnail address embeds the item index, and the image loads
		    			// asynchronously into the button; the listeners are empty, so a failure
		    			// shows only the error image from options.
		    			ImageLoader.getInstance()  
			                .displayImage(String.format("https://assets.example/thumbitems/a%dt.png",i*4+j), btnTag, options, 
			                new SimpleImageLoadingListener() {  
			                    @Override  
			                    public void onLoadingStarted(String imageUri, View view) {  
			                    }  
			  
			                    @Override  
			                    public void onLoadingFailed(String imageUri, View view,  
			                            FailReason failReason) {  
			                    }  
			  
			                    @Override  
			                    public void onLoadingComplete(String imageUri, View view,  
			                            Bitmap loadedImage) {
			  
			                    }  
			                },  
			                new ImageLoadingProgressListener() {  
			                    @Override  
			                    public void onProgressUpdate(String imageUri, View view, int current, int total) {  
			                    }  
			                });
		    			
		    			btnTag.setOnClickListener(new OnClickListener() {
		    				@Override
		    				public void onClick(View v) {
		    					// Ids start at 1001, so subtracting 1001 gives the index; button
		    					// 1007 is item 6.
		    					chibiChosen = v.getId()-1000-1;
		    					chibiChosenType = 0;
		    					chooseItem(v);		    					
		    				}
		    			});
		    			btnTag.setId(1000+1+j+i*4);
		    			row.addView(btnTag);
		    		}
		    	}
				girlsView.addView(row);
			}
			LayoutParams fl = (LayoutParams) girlsList.getLayoutParams();
			girlsList.setLayoutParams(fl);
		}
	}
	
	
	public void prepareBoys() {
		// Same grid as prepareGirls, except that ids start at 2001 and images come from local
		// drawables.
		ImageButton b = (ImageButton) findViewById(2001);
		if (b==null)
		{
			for(int i=0;i<(MainActivity.CHIBI_B/4)+1;i++)
			{
				LayoutParams ll1 = new LayoutParams(100,100);
	    		ll1.gravity=Gravity.TOP|Gravity.LEFT;
	    		ll1.topMargin=screenW*i/4;
	    		ll1.height=screenW/4;
	    		ll1.width=screenW;
	        	FrameLayout row = new FrameLayout(this);
	        	row.setLayoutParams(ll1);
				for(int j=0;j<4;j++)
		    	{
					if (i*4+j<MainActivity.CHIBI_B)
		    		{
		    			ImageButton btnTag = new ImageButton(this);
		    			LayoutParams ll = new LayoutParams(100,100);
		        		ll.gravity=Gravity.TOP|Gravity.LEFT;
		        		ll.topMargin=0;
		        		ll.leftMargin=screenW*j/4;
		        		ll.height=screenW/4;
		        		ll.width=screenW/4;
		    			btnTag.setLayoutParams(ll);
		    			// The drawable is looked up by a name built from the index, so index 5
		    			// gives a5t; getIdentifier returns 0 when no such drawable exists.
		    			btnTag.setImageResource(getResources().getIdentifier(String.format("a%dt",(i*4+j)), "drawable", getPackageName()));
		    			btnTag.setScaleType(ScaleType.FIT_XY);
		    			btnTag.setOnClickListener(new OnClickListener() {
		    				@Override
		    				public void onClick(View v) {

		    					// Type 1 marks the boys grid, so the caller can tell index 3 here
		    					// from index 3 in the girls grid.
		    					chibiChosen = v.getId()-2000-1;
		    					chibiChosenType = 1;
		    					chooseItem(v);		    					
		    				}
		    			});
		    			btnTag.setId(2000+1+j+i*4);
		    			row.addView(btnTag);
		    		}
		    	}
				boysView.addView(row);
			}
			
			LayoutParams fl = (LayoutParams) boysList.getLayoutParams();
			// The boys list gets the screen height minus 500 pixels, while the girls list keeps
			// its layout height.
			fl.height=screenH-500;
			boysList.setLayoutParams(fl);
		}
	}
	
	/**
	 * The choice travels only in the static fields; the launching intent is returned unchanged.
	 */
	public void chooseItem(View v)
	{
		Intent intent = getIntent();
		setResult(RESULT_OK, intent);		
		finish();		
	}
	
	public void cancelChoose(View v)
	{
		Intent intent = getIntent();
		setResult(RESULT_CANCELED, intent);
		finish();
	}
	
	public void showGirls(View v)
	{
		boysList.setVisibility(android.view.View.INVISIBLE);
		girlsList.setVisibility(android.view.View.VISIBLE);
	}
	
	public void showBoys(View v)
	{
		boysList.setVisibility(android.view.View.VISIBLE);
		girlsList.setVisibility(android.view.View.INVISIBLE);
	}
	
	/**
	 * Result code 11 is a custom code, distinct from RESULT_OK and RESULT_CANCELED, that the
	 * caller reads as a request for the camera; itemFromLibrary uses 12 for the library.
	 */
	public void itemFromCamera(View v)
	{
		Intent intent = getIntent();
		setResult(11, intent);		
		finish();		
	}
	
	public void itemFromLibrary(View v)
	{
		Intent intent = getIntent();
		setResult(12, intent);		
		finish();		
	}
	
	/**
	 * Picks the en or vn resource strings for the title, the three buttons and the toast; any
	 * other value leaves the layout texts and strNotif as they are.
	 */
	public void changeLanguage(String lang)
	{
		TextView txtItemChoose = (TextView) findViewById(R.id.txtItemView);
		Button btnCancelChoose = (Button) findViewById(R.id.btnItemChooseCancel);
		Button btnFrameCamera = (Button) findViewById(R.id.btnCameraItem);
		Button btnFrameLib = (Button) findViewById(R.id.btnLibItem);
		if (lang=="en")
		{
			txtItemChoose.setText(R.string.additem_en);
			btnCancelChoose.setText(R.string.cancel_en);
			btnFrameCamera.setText(R.string.framecamera_en);
			btnFrameLib.setText(R.string.framelibrary_en);
			strNotif = getResources().getString(R.string.itemnotif_en);
		}
		else if (lang=="vn")
		{
			txtItemChoose.setText(R.string.additem_vn);
			btnCancelChoose.setText(R.string.cancel_vn);
			btnFrameCamera.setText(R.string.framecamera_vn);
			btnFrameLib.setText(R.string.framelibrary_vn);
			strNotif = getResources().getString(R.string.itemnotif_vn);
		}
	}
}

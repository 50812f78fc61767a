/*
 * Portrait screen that shows a grid of frame thumbnails fetched from a remote server through
 * Universal Image Loader, cached in memory and on disk. prepareFrames builds rows of up to four
 * square image buttons, one per frame index below MainActivity.CHIBI_F. Tapping a thumbnail stores
 * its index in the static frameChosen and finishes with RESULT_OK. The other handlers finish with
 * RESULT_CANCELED or with result codes 12 and 11, or open a web page in a browser. Pressing back
 * stops the shared image loader, and prepareFrames resumes it when the grid already exists.
 */
package com.pn.fs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FrameChooseActivity extends Activity {

	/**
	 * Static, so the chosen index can still be read after finish().
	 */
	public static int frameChosen=0;
	public ViewGroup framesView;
	public int screenW;
	public int screenH;
	ScrollView framesList;
	/**
	 * Default notice shown in a toast at startup. changeLanguage overwrites it for "en" and "vn".
	 */
	public String strFrameNotif = "Phôi sẽ load 1 lần & lưu trong máy!\nMở kết nối Internet và chờ chút nhé!";
	
	DisplayImageOptions options;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        setContentView(R.layout.activity_frame_choose);
               
        framesView = (ViewGroup) findViewById(R.id.frameView);
        framesList = (ScrollView)findViewById(R.id.framesScroll);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
        prepareFrames();
        
        // After changeLanguage, which sets strFrameNotif.
        changeLanguage(MainActivity.currentLang);
        Toast.makeText(this, strFrameNotif, Toast.LENGTH_LONG).show();
	}	
	
	protected  AbsListView listView;
	
	public void prepareFrames_new() {
		
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading)
			.showImageForEmptyUri(R.drawable.ic_launcher)
			.showImageOnFail(R.drawable.error)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		
		
	}
	public void prepareFrames() {
		
		// Placeholder, empty-URI and failure images come from drawables. RGB_565 uses half the
		// memory per pixel of ARGB_8888 for the thumbnails.
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading)
			.showImageForEmptyUri(R.drawable.ic_launcher)
			.showImageOnFail(R.drawable.error)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		
		
		FrameLayout.LayoutParams params,params2;
		ImageButton itemButton;
		
		int itemIdx = 3000;
		
		// The first thumbnail has id 3001. If it exists, the grid was already built, so the loader
		// is resumed instead of adding the buttons again.
		itemButton = (ImageButton)findViewById(itemIdx + 1);
		if (itemButton != null) {
			ImageLoader.getInstance().resume();
			
		}
		else {
        
        	// rows of up to 4 thumbnail buttons
        	for (int row =0; row<MainActivity.CHIBI_F/4+1; row++) {
        		//row layout
	        	params = new FrameLayout.LayoutParams(100, 100);       
	            params.gravity = Gravity.TOP|Gravity.LEFT;
	            // Each row is screenW/4 tall and sits at row*screenW/4, so cells are square: a
	            // 1080-pixel screen gives 270-pixel cells, with row 2 at 540.
	            params.topMargin = row * screenW / 4;         
	            params.height = screenW / 4;
	            params.width = screenW;
	            FrameLayout innerLayout = new FrameLayout(this);
	            innerLayout.setLayoutParams(params);	            
	            for (int item=0; item<4; item++) {
	            	// Stops the partial last row at the final frame index.
	            	if (row*4+item >= MainActivity.CHIBI_F)
	            		break;
	            	
	            	itemButton = new ImageButton(this);	
	                params2 = new FrameLayout.LayoutParams(100, 100);       
	                params2.gravity = Gravity.TOP|Gravity.LEFT;
	                params2.width =  screenW / 4;
	                params2.topMargin = 0;
	                params2.leftMargin = screenW * item / 4;
	                params2.height = screenW / 4;
	                
	                itemButton.setLayoutParams(params2); 
	     		    
	     		    itemButton.setScaleType(ImageView.ScaleType.FIT_XY);
	     		    // The thumbnail index row*4+item is inserted into the URL.
	     		    String strURL = String.format("https://cdn.example/thumbnail/b%dt.jpg", row*4+item);

	     		    // All listeners are empty, so the image loader alone handles placeholders,
	     		    // failures and caching as set in options.
	     		    ImageLoader.getInstance().displayImage(strURL, itemButton, options, new SimpleImageLoadingListener() {
	     		        @Override
	     		        public void onLoadingStarted(String imageUri, View view) {
	     		        }
	     		        @Override
	     		        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	     		        }
	     		        @Override
	     		        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

	     		        }
	     		    }, new ImageLoadingProgressListener() {
	     		        @Override
	     		        public void onProgressUpdate(String imageUri, View view, int current, int total) {
	     		        }
	     		    });
	     		    	     		    
	                itemButton.setOnClickListener(new View.OnClickListener() {
	                    public void onClick(View v) {
	                    	// Reverses the id set below: row 1, item 2 gets id 3007, which gives
	                    	// frameChosen 3007 - 3000 - 1 = 6 = 1*4+2.
	                    	frameChosen = v.getId() - 3000 - 1;
	                    	chooseItem(v);
	                    }
	                });
	                itemButton.setId(item+3000+1 + row*4);
		            innerLayout.addView(itemButton);
	            }
	            framesView.addView(innerLayout);
        	}

        	FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams)framesList.getLayoutParams();
            framesList.setLayoutParams(params0);
		}
        
	}
    public void chooseItem(View v) 
	{
		// Returns the launching intent as it is, so the selection travels only in frameChosen.
		Intent intent=getIntent();
		setResult(RESULT_OK, intent);
		finish();
	}
    public void cancelChoose(View v)
    {
		Intent intent=getIntent();
		setResult(RESULT_CANCELED, intent);
		finish();
    }   
    
    public void moreTheme(View v) {
        Uri uriUrl = Uri.parse("https://photos.example/media/set/?set=a.1000000000000001&type=3");
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }
    public void themFromLibrary(View v) {
		Intent intent=getIntent();
		// Result code 12 differs from RESULT_OK (-1) and RESULT_CANCELED (0).
		setResult(12, intent);
		finish();
    }
    public void themFromCamera(View v) {
		Intent intent=getIntent();
		// Result code 11 differs from both standard codes and from the 12 used above.
		setResult(11, intent);
		finish();    	
    }
    
    @Override
    public void onBackPressed() {
    	// Stopping the shared loader cancels any thumbnail tasks still running before the screen
    	// closes.
    	ImageLoader.getInstance().stop();
    	super.onBackPressed();
    }
    
    public void changeLanguage(String language) {
    	TextView txtAddFrame = (TextView)findViewById(R.id.txtFrameView);
    	Button btnFrameCancel = (Button)findViewById(R.id.btnFrameCancel);
    	Button btnFrameCamera = (Button)findViewById(R.id.btnCameraFrame);
    	Button btnFrameLib = (Button)findViewById(R.id.btnLibFrame);
    	Button btnFrameMore = (Button)findViewById(R.id.btnMoreTheme);
    	
    	// Any other code keeps the layout's texts and the default notice.
    	if (language == "en") {
    		txtAddFrame.setText(R.string.chooseframe_en);
    		btnFrameCancel.setText(R.string.cancel_en);
    		btnFrameCamera.setText(R.string.framecamera_en);
    		btnFrameLib.setText(R.string.framelibrary_en);
    		btnFrameMore.setText(R.string.framemore_en);
    		strFrameNotif = this.getResources().getString(R.string.framenotif_en);
    	}
    	else if (language == "vn") {
    		txtAddFrame.setText(R.string.chooseframe_vn);
    		btnFrameCancel.setText(R.string.cancel_vn);
    		btnFrameCamera.setText(R.string.framecamera_vn);
    		btnFrameLib.setText(R.string.framelibrary_vn);
    		btnFrameMore.setText(R.string.framemore_vn);
    		strFrameNotif= this.getResources().getString(R.string.framenotif_vn);
    	}
    }

}

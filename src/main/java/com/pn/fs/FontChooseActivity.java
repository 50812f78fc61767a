/*
 * Portrait screen where the user edits a text, previews it in one of the bundled asset fonts,
 * picks its color and can ask for a white background. onCreate seeds the editor from
 * MainActivity's saved text and color, then builds one button per font, each labeled in its own
 * typeface. Tapping a font button updates the preview, and the color dialog recolors the text
 * live. The choices go back only through the static fields: chooseText fills them and finishes
 * with RESULT_OK, while cancelChoose finishes with RESULT_CANCELED. changeLanguage must run before
 * the list is built, because it sets the static labels that the buttons and the dialog use.
 */
package com.pn.fs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

public class FontChooseActivity extends Activity {

	/**
	 * These fields are static, so they keep their values after finish() and across later instances
	 * until something overwrites them.
	 */
	public static int fontChosen=0;
	public static boolean useWhiteBg;
	public static String fontChooseName;
	public static int colorChoosen;
	public static String textTyped;
	
	/**
	 * Default English labels. changeLanguage replaces them only for the "en" and "vn" codes, and
	 * because the fields are static the replacement carries over to later instances.
	 */
	public static String txtFontBtn = "Choose this Font";
	public static String txtPickColor = "Pick a Color";
	public static String txtCancel = "Cancel";
	public static String txtChoose = "Choose";
	
	public ViewGroup fontView;
	public int screenW;
	public int screenH;
	ScrollView fontList;
	EditText editText;
	CheckBox whiteBg;
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        setContentView(R.layout.activity_font_choose);
        
        fontView = (ViewGroup) findViewById(R.id.fontView);
        fontList = (ScrollView)findViewById(R.id.fontsScroll);
        editText = (EditText)findViewById(R.id.textEdit);
        whiteBg = (CheckBox)findViewById(R.id.whiteBg);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
        // apply the current language; needs updating if more languages are added
        changeLanguage(MainActivity.currentLang);
        // This must follow changeLanguage so that each font button gets the translated txtFontBtn
        // label.
        prepareFonts();  
        
        // The editor starts in font 0, which matches the fontChooseName set below.
        Typeface tf = Typeface.createFromAsset(getAssets(), getFontName(0));
        editText.setTypeface(tf);
        editText.setTextSize(30.0f);
        textTyped = MainActivity.saveText;
        colorChoosen = MainActivity.colorChoosen;
        fontChooseName = getFontName(0);
        editText.setText(textTyped);
        editText.setTextColor(colorChoosen);
        editText.setBackgroundColor(Color.GRAY);
        hideSoftKeyboard(this, editText);
	}

    //use this to hide the keyboard on activity startup
    public static void hideSoftKeyboard(Activity activity, View view) {
        // Flag 0 asks the input method manager to hide the keyboard unconditionally for the window
        // that holds the view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
	
	public void prepareFonts() {
		
		FrameLayout.LayoutParams params,params2;
		Button itemButton, itemButton2;
		
		int itemIdx = 4000;
		
		// The button for font 0 has id 4001. If it already exists, the list was built earlier and
		// is not built again, so rows are never duplicated.
		itemButton = (Button)findViewById(itemIdx + 1);
		if (itemButton == null) {
        	// one row per font, each holding a single button
        	for (int row =0; row<MainActivity.CHIBI_FONT; row++) {
        		//row layout
	        	params = new FrameLayout.LayoutParams(0, 0);       
	            params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
	            // Rows are stacked by margin in fixed 200-pixel steps, so font row 3 starts 600
	            // pixels down, and each row spans the full screen width.
	            params.topMargin = row  * 200;         
	            params.height = 200;
	            params.width = screenW;
	            FrameLayout innerLayout = new FrameLayout(this);
	            innerLayout.setLayoutParams(params);	            
	            // The inner loop runs once, so item is always 0. Each row holds one centered
	            // button three quarters of the screen wide.
	            for (int item=0; item<1; item++) {

	            	itemButton2 = new Button(this);	
	                params2 = new FrameLayout.LayoutParams(0, 0);       
	                params2.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
	                params2.width =  screenW * 3/4;
	                params2.topMargin = 0;
	                params2.height = 200;	                
	                itemButton2.setLayoutParams(params2); 
	     		    
	     		    Typeface tf2;
	     		    // A font index with no asset name falls back to a bold default typeface
	     		    // instead of loading from assets.
	     		    if (getFontName(row)=="")
	     		    	tf2 = Typeface.create("", Typeface.BOLD);
	     		    else
	     		    	tf2 = Typeface.createFromAsset(getAssets(), getFontName(row));
	                itemButton2.setTextSize(30.0f);
	                itemButton2.setText(txtFontBtn);
	                itemButton2.setTypeface(tf2);
	                itemButton2.setOnClickListener(new View.OnClickListener() {
	                    public void onClick(View v) {
	                    	// button ids start at 4001 for font index 0
	                    	fontChosen = v.getId() - 4000 - 1;
	                    	fontChooseName = getFontName(fontChosen);
	                    	chooseItem(v);
	                    }
	                });
	                // The id is 4001 + row: font row 2 gets 4003, and the click handler maps 4003
	                // back to 4003 - 4000 - 1 = 2.
	                itemButton2.setId(item+4000+1+row);
		            innerLayout.addView(itemButton2);
	            }
	            fontView.addView(innerLayout);
        	}

        	FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams)fontList.getLayoutParams();
        	// The scroll list leaves 500 pixels for the rest of the layout, so a 1920-pixel-tall
        	// screen gives a 1420-pixel list.
        	params0.height = screenH - 500;    	
            fontList.setLayoutParams(params0);
		}
        
	}
	
	/**
	 * Maps font indexes 0 to 18 to their asset paths. Any other index returns an empty string,
	 * which callers check for so they can use a default typeface.
	 */
	public static String getFontName(int fontNum) {
		String font = "";
		switch (fontNum) {
		case 0: font = "fonts/14-10248-UVNButLong2.TTF";
			break;
		case 1: font = "fonts/14-10251-UVNBenXuan_B.TTF";
			break;
		case 2: font = "fonts/14-10254-UVNViVi.TTF";
			break;
		case 3: font = "fonts/14-10261-UVNMucCham.TTF";
			break;
		case 4: font = "fonts/14-10262-UVNBayBuomHep_B.TTF";
			break;
		case 5: font = "fonts/14-10263-UVNMuaThu.TTF";
			break;
		case 6: font = "fonts/14-10264-UVNConThuy.TTF";
			break;
		case 7: font = "fonts/14-10265-UVNMauTim2.TTF";
			break;
		case 8: font = "fonts/14-10266-UVNLYDO_.TTF";
			break;
		case 9: font = "fonts/14-10267-UVNThuTu.TTF";
			break;
		case 10: font = "fonts/14-10269-UVNButLong1.TTF";
			break;
		case 11: font = "fonts/14-10270-UVNBucThu.TTF";
			break;
		case 12: font = "fonts/14-10272-UVNGiayTrang_B.TTF";
			break;
		case 13: font = "fonts/14-10274-UVNMangTre.TTF";
			break;
		case 14: font = "fonts/14-10276-UVNKeChuyen1.TTF";
			break;
		case 15: font = "fonts/14-10278-UVNBayBuomHep_R.TTF";
			break;
		case 16: font = "fonts/14-10279-UVNThangVu.TTF";
			break;
		case 17: font = "fonts/14-10282-UVNMoiHong.TTF";
			break;
		case 18: font = "fonts/14-11714-amaze.TTF";
			break;
		}
		return font;
	}

	/**
	 * This only changes the preview's typeface. The activity stays open until chooseText or
	 * cancelChoose runs.
	 */
	public void chooseItem(View v) 
	{
		
		Typeface tf;
	    if (getFontName(fontChosen)=="")
	    	tf = Typeface.create("", Typeface.BOLD);
	    else
	    	tf = Typeface.createFromAsset(getAssets(), getFontName(fontChosen));
        editText.setTypeface(tf);
		
	}
    /**
     * Copies the checkbox state and the edited text into the static results, then returns the
     * launching intent unchanged with RESULT_OK.
     */
    public void chooseText(View v)
	{
		useWhiteBg = whiteBg.isChecked();
    	textTyped = editText.getText().toString();
		Intent intent=getIntent();
		setResult(RESULT_OK, intent);
		finish();
	}
    
    /**
     * fontChosen and colorChoosen keep any value already set by a click or color pick.
     */
    public void cancelChoose(View v)
    {

		Intent intent=getIntent();
		setResult(RESULT_CANCELED, intent);
		finish();
    }
    
    public void chooseColor(View v) 
	{
        // The dialog starts at the current color. Each selection updates the static colorChoosen
        // and the preview text immediately.
        HSVColorPickerDialog cpd = new HSVColorPickerDialog(this,colorChoosen,new HSVColorPickerDialog.OnColorSelectedListener() {
            public void colorSelected(Integer color) {
                colorChoosen = color;
                editText.setTextColor(color);
            }
        });
        // The dialog labels come from the static strings set by changeLanguage.
        cpd.setTitle(txtPickColor);
        cpd.setButtonNegative(txtCancel);
        cpd.setButtonPositive(txtChoose);
        cpd.show();
	}
    
    public void changeLanguage(String language) {
    	Button btnAdd = (Button)findViewById(R.id.btnFontChoose);
    	Button btnCancel = (Button)findViewById(R.id.btnFontCancel);
    	Button btnColor = (Button)findViewById(R.id.btnColorChoose);
    	// Any code other than "en" or "vn" leaves both the layout's button texts and the static
    	// labels as they were.
    	if (language == "en") {
    		btnAdd.setText(R.string.textadd_en);
    		btnCancel.setText(R.string.cancel_en);
    		btnColor.setText(R.string.textcolor_en);
    		txtFontBtn = this.getResources().getString(R.string.textchoosefont_en);
    		txtPickColor = this.getResources().getString(R.string.pickcolor_en);
    		txtCancel = this.getResources().getString(R.string.cancel_en);
    		txtChoose = this.getResources().getString(R.string.choose_en);
    	}
    	else if (language == "vn") {
    		btnAdd.setText(R.string.textadd_vn);
    		btnCancel.setText(R.string.cancel_vn);
    		btnColor.setText(R.string.textcolor_vn);
    		txtFontBtn = this.getResources().getString(R.string.textchoosefont_vn);
    		txtPickColor = this.getResources().getString(R.string.pickcolor_vn);
    		txtCancel = this.getResources().getString(R.string.cancel_vn);
    		txtChoose = this.getResources().getString(R.string.choose_vn);
    	}

    }
    
}

/*
 * A Button carrying two public flags, flip and whiteBg, both initially false.
 */
package com.pn.fs;

import android.content.Context;
import android.widget.Button;

public class FSTextView extends Button {

	public boolean flip=false;
	public boolean whiteBg=false;
	
	public FSTextView(Context context) {
		super(context);
	}
	

}

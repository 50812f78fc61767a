/*
 * Plain holder that pairs a title and an icon with an Intent to launch.
 */
package com.pn.fs;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {
	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
}

/*
 * Base for every screen test. It runs under Robolectric, installs the image-server replacement and
 * resets MainActivity's statics before each test, because statics would otherwise carry one test's
 * choices into the next. It also offers helpers to launch an activity, read the bitmap an
 * ImageView shows, and wait for asynchronous image loads.
 */
package com.pn.fs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.CdnDownloader;

/**
 * Starts each test with the image-server replacement and the app's statics as at a first start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenBase {

	@Before
	public void freshStart() {
		// This must run before any activity's onCreate so the app's own loader init is the one
		// that gets ignored.
		CdnDownloader.install(RuntimeEnvironment.getApplication());
		MainActivity.currentLang = "vn";
		MainActivity.saveText = "";
		MainActivity.colorChoosen = Color.RED;
		MainActivity.picture = null;
		MainActivity.fxPicture = null;
	}

	static <T extends Activity> T launch(Class<T> activity) {
		return Robolectric.buildActivity(activity, new Intent(RuntimeEnvironment.getApplication(), activity)).setup().get();
	}

	/** The bitmap a view shows, once the image loader has put it there, else null. */
	static Bitmap shown(ImageView view) {
		Drawable d = view.getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	/** Runs the main looper until the image loader's work has shown, for at most five seconds. */
	static void idleUntil(BooleanSupplier shown) throws InterruptedException {
		// 250 rounds of 20 ms give the five-second limit. The final assert turns a timeout into a
		// failure.
		for (int i = 0; i < 250 && !shown.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(shown.getAsBoolean());
	}
}

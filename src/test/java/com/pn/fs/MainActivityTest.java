/*
 * Checks the main screen's own behaviour: the launcher entry, each button starting its chooser for
 * a result, the language toggle, and the colour picker opened from the font chooser. The picker is
 * driven through its fields and buttons, and the result is read back from FontChooseActivity and
 * its editor.
 */
package com.pn.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ScreenBase {

	@Test
	public void launcherStartsMainWhoseButtonsStartEachChooserForAResult() {
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(MainActivity.class.getName(),
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		MainActivity main = launch(MainActivity.class);
		int[] buttons = { R.id.btnAddText, R.id.btnFrames, R.id.btnFx, R.id.btnItems };
		Class<?>[] choosers = { FontChooseActivity.class, FrameChooseActivity.class, FxChooseActivity.class, ItemChooseActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(choosers[i].getName(),
					shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
		}
	}

	@Test
	public void languageButtonSwitchesBetweenVnAndEn() {
		Button language = launch(MainActivity.class).findViewById(R.id.btnEnglish);
		language.performClick();
		// assertSame checks that the toggle stores these exact literals, because the choosers
		// compare the language with ==.
		assertSame("en", MainActivity.currentLang);
		assertEquals("en", language.getText().toString());
		language.performClick();
		assertSame("vn", MainActivity.currentLang);
	}

	@Test
	public void colourPickerHandsBackTheColourSetAndCancelHandsBackNothing() {
		FontChooseActivity font = launch(FontChooseActivity.class);
		font.findViewById(R.id.btnColorChoose).performClick();
		HSVColorPickerDialog picker = (HSVColorPickerDialog) ShadowDialog.getLatestDialog();
		// The picker starts at the colour kept from before, which is red after ScreenBase resets
		// it.
		assertEquals(Color.RED, Color.HSVToColor(picker.hsv));
		// A quarter across and halfway down: hue 90, saturation 0.5; the slider sets value 0.8.
		touch(picker.square, 0.25f, 0.5f);
		picker.valueBar.setProgress(80);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's listener and the dismissal are carried out through the main looper, so it
		// is drained before asserting.
		shadowOf(Looper.getMainLooper()).idle();
		int set = Color.HSVToColor(new float[] { 90f, 0.5f, 0.8f });
		assertEquals(set, FontChooseActivity.colorChoosen);
		assertEquals(set, ((EditText) font.findViewById(R.id.textEdit)).getCurrentTextColor());
		assertFalse(picker.isShowing());

		font.findViewById(R.id.btnColorChoose).performClick();
		picker = (HSVColorPickerDialog) ShadowDialog.getLatestDialog();
		// Reopening shows the colour set last time.
		assertEquals(set, Color.HSVToColor(picker.hsv));
		touch(picker.square, 0.9f, 0.1f);
		picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After a touch, cancelling leaves the chosen colour unchanged.
		assertEquals(set, FontChooseActivity.colorChoosen);
		assertFalse(picker.isShowing());
	}

	static void touch(View view, float across, float down) {
		// Draining the looper first lets the dialog lay out, so the view has a real size for the
		// fractions to map onto.
		shadowOf(Looper.getMainLooper()).idle();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, across * view.getWidth(), down * view.getHeight(), 0));
	}
}

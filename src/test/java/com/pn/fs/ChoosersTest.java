/*
 * Drives each chooser on its own, launched directly rather than from the main screen, and checks
 * what it lays out and what it leaves in its statics and result code when a button is tapped.
 * Buttons are found by numeric ids, a base plus a one-based index up to MainActivity's counts.
 * Each test also checks that the id one past the count is absent, so the number of buttons is
 * exact. Thumbnails come through the local image-server replacement, which is why idleUntil waits
 * for the loader to show them.
 */
package com.pn.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

public class ChoosersTest extends ScreenBase {

	static String fontOf(TextView view) {
		// Robolectric's shadow typeface records the name it was created from. For a typeface made
		// from an asset, that is the asset path, so it can be compared with fontChooseName
		// directly.
		return ((ShadowTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
	}

	static void assertFinished(Activity chooser, int resultCode) {
		assertTrue(chooser.isFinishing());
		// 0 is RESULT_CANCELED, and 11 and 12 are the choosers' camera and library codes.
		assertEquals(resultCode, shadowOf(chooser).getResultCode());
	}

	/** Each button in a fresh chooser: camera returns 11, library 12, cancel 0. */
	static void assertCameraLibraryAndCancelReturn(Class<? extends Activity> chooser, int... buttons) {
		// Buttons must be passed in the order camera, library, cancel to line up with these codes.
		int[] codes = { 11, 12, 0 };
		for (int i = 0; i < buttons.length; i++) {
			// Each click finishes the chooser, so every button gets a freshly launched one.
			Activity opened = launch(chooser);
			opened.findViewById(buttons[i]).performClick();
			assertFinished(opened, codes[i]);
		}
	}

	@Test
	public void fontChooserPreviewsTheTappedFontAndReturnsTheText() {
		// A chooser opens with the last text and colour kept in MainActivity.
		MainActivity.saveText = "Xin chào";
		MainActivity.colorChoosen = Color.BLUE;
		FontChooseActivity font = launch(FontChooseActivity.class);
		EditText editor = font.findViewById(R.id.textEdit);
		assertEquals("Xin chào", editor.getText().toString());
		assertEquals(Color.BLUE, editor.getCurrentTextColor());
		assertEquals(FontChooseActivity.getFontName(0), fontOf(editor));
		for (int i = 0; i < MainActivity.CHIBI_FONT; i++)
			assertEquals(FontChooseActivity.getFontName(i), fontOf((Button) font.findViewById(4001 + i)));
		assertNull(font.findViewById(4001 + MainActivity.CHIBI_FONT));

		// Ids are one-based, so button 4004 is font index 3. Picking it restyles the editor
		// straight away.
		font.findViewById(4004).performClick();
		assertEquals(3, FontChooseActivity.fontChosen);
		assertEquals("fonts/14-10261-UVNMucCham.TTF", FontChooseActivity.fontChooseName);
		assertEquals(FontChooseActivity.fontChooseName, fontOf(editor));

		editor.setText("Hello");
		((CheckBox) font.findViewById(R.id.whiteBg)).setChecked(true);
		font.findViewById(R.id.btnFontChoose).performClick();
		assertFinished(font, Activity.RESULT_OK);
		assertEquals("Hello", FontChooseActivity.textTyped);
		assertTrue(FontChooseActivity.useWhiteBg);

		font = launch(FontChooseActivity.class);
		font.findViewById(R.id.btnFontCancel).performClick();
		assertFinished(font, 0);
	}

	@Test
	public void frameChooserShowsTheServersThumbnailsAndReturnsTheChoice() throws Exception {
		FrameChooseActivity frames = launch(FrameChooseActivity.class);
		assertNull(frames.findViewById(3001 + MainActivity.CHIBI_F));
		ImageButton last = frames.findViewById(3000 + MainActivity.CHIBI_F);
		// The server's frame thumbnails are 120 by 160. The check waits until the last one has
		// arrived at that size.
		idleUntil(() -> shown(last) != null && shown(last).getWidth() == 120);
		assertEquals(160, shown(last).getHeight());

		// Id 3003 is frame index 2. Tapping a frame finishes the chooser at once with RESULT_OK.
		frames.findViewById(3003).performClick();
		assertEquals(2, FrameChooseActivity.frameChosen);
		assertFinished(frames, Activity.RESULT_OK);

		assertCameraLibraryAndCancelReturn(FrameChooseActivity.class, R.id.btnCameraFrame, R.id.btnLibFrame, R.id.btnFrameCancel);
		frames = launch(FrameChooseActivity.class);
		frames.findViewById(R.id.btnMoreTheme).performClick();
		// The more-themes button only starts a view intent. It doesn't finish the chooser.
		assertEquals(Intent.ACTION_VIEW, shadowOf(frames).getNextStartedActivity().getAction());
	}

	@Test
	public void fxChooserPreviewsEachEffectUnderItsNameAndReturnsTheChoice() {
		FxChooseActivity fx = launch(FxChooseActivity.class);
		for (int i = 0; i < MainActivity.CHIBI_FX; i++) {
			// Each effect button shows a bitmap preview, and the label with the same index shows
			// the effect's name.
			assertTrue(((ImageButton) fx.findViewById(6001 + i)).getDrawable() instanceof BitmapDrawable);
			assertEquals(FxChooseActivity.getFxName(i), ((TextView) fx.findViewById(7001 + i)).getText().toString());
		}
		assertNull(fx.findViewById(6001 + MainActivity.CHIBI_FX));
		// Id 6005 is effect index 4.
		fx.findViewById(6005).performClick();
		assertEquals(4, FxChooseActivity.fxChosen);
		assertFinished(fx, Activity.RESULT_OK);
	}

	@Test
	public void itemChooserShowsGirlsThenBoysAndReturnsTheChoice() throws Exception {
		ItemChooseActivity items = launch(ItemChooseActivity.class);
		View girls = items.findViewById(R.id.girlsScroll), boys = items.findViewById(R.id.boysScroll);
		assertEquals(View.VISIBLE, girls.getVisibility());
		assertEquals(View.INVISIBLE, boys.getVisibility());
		ImageButton girl = items.findViewById(1000 + MainActivity.CHIBI_G);
		// The girls come from the server, and the last one is waited for at its height of 120.
		idleUntil(() -> shown(girl) != null && shown(girl).getHeight() == 120);
		assertNull(items.findViewById(1001 + MainActivity.CHIBI_G));
		// Boy i shows the bundled drawable named a, then i, then t, so ids 2001 to 2004 map to
		// indexes 0 to 3.
		for (int i = 0; i < MainActivity.CHIBI_B; i++)
			assertEquals(items.getResources().getIdentifier("a" + i + "t", "drawable", items.getPackageName()),
					shadowOf(((ImageButton) items.findViewById(2001 + i)).getDrawable()).getCreatedFromResId());
		assertNull(items.findViewById(2001 + MainActivity.CHIBI_B));

		// The two buttons swap which list is visible.
		items.findViewById(R.id.btnBoys).performClick();
		assertEquals(View.VISIBLE, boys.getVisibility());
		assertEquals(View.INVISIBLE, girls.getVisibility());
		items.findViewById(R.id.btnGirl).performClick();
		assertEquals(View.VISIBLE, girls.getVisibility());
		assertEquals(View.INVISIBLE, boys.getVisibility());

		// Boy button 2002 gives index 1 with type 1. Girl button 1003 gives index 2 with type 0.
		items.findViewById(2002).performClick();
		assertEquals(1, ItemChooseActivity.chibiChosen);
		assertEquals(1, ItemChooseActivity.chibiChosenType);
		assertFinished(items, Activity.RESULT_OK);
		items = launch(ItemChooseActivity.class);
		items.findViewById(1003).performClick();
		assertEquals(2, ItemChooseActivity.chibiChosen);
		assertEquals(0, ItemChooseActivity.chibiChosenType);

		assertCameraLibraryAndCancelReturn(ItemChooseActivity.class, R.id.btnCameraItem, R.id.btnLibItem, R.id.btnItemChooseCancel);
	}

	@Test
	public void choosersSpeakTheCurrentLanguage() {
		String[] languages = { "en", "vn" };
		// Rows follow languages, and columns are the font button label, frame title, frame toast,
		// item title and item toast.
		int[][] strings = { { R.string.textadd_en, R.string.chooseframe_en, R.string.framenotif_en, R.string.additem_en, R.string.itemnotif_en },
				{ R.string.textadd_vn, R.string.chooseframe_vn, R.string.framenotif_vn, R.string.additem_vn, R.string.itemnotif_vn } };
		for (int i = 0; i < languages.length; i++) {
			MainActivity.currentLang = languages[i];
			FontChooseActivity font = launch(FontChooseActivity.class);
			assertEquals(font.getString(strings[i][0]), ((Button) font.findViewById(R.id.btnFontChoose)).getText().toString());
			FrameChooseActivity frames = launch(FrameChooseActivity.class);
			assertEquals(font.getString(strings[i][1]), ((TextView) frames.findViewById(R.id.txtFrameView)).getText().toString());
			// The frame and item choosers each show a toast when they open. Each toast is read
			// right after its launch, before the next launch replaces it.
			assertEquals(font.getString(strings[i][2]), ShadowToast.getTextOfLatestToast());
			ItemChooseActivity items = launch(ItemChooseActivity.class);
			assertEquals(font.getString(strings[i][3]), ((TextView) items.findViewById(R.id.txtItemView)).getText().toString());
			assertEquals(font.getString(strings[i][4]), ShadowToast.getTextOfLatestToast());
		}
	}
}

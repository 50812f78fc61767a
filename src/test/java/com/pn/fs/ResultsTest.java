/*
 * Runs each chooser's result back into a main screen and checks what appears there. A chooser is
 * started with the very intent the main screen sent and its result is delivered back, just as the
 * system would route it. Frames and server items load asynchronously through the local
 * image-server replacement, so the checks wait with idleUntil. Camera and gallery picks are
 * answered by hand with a bitmap extra or a registered content stream.
 */
package com.pn.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.FileInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

public class ResultsTest extends ScreenBase {

	/** Taps a main-screen button and starts the chooser with the intent that it sent. */
	static <T extends Activity> T open(MainActivity main, int button, Class<T> chooser) {
		main.findViewById(button).performClick();
		// Reusing the sent intent lets receiveResult in deliver match the pending request and
		// recover its request code.
		return Robolectric.buildActivity(chooser, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
	}

	/** Hands the finished chooser's result back to the main screen. */
	static void deliver(MainActivity main, Activity chooser) {
		shadowOf(main).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
	}

	/** A frame from the image server becomes the picture, as the user picks the third one. */
	static void chooseFrame(MainActivity main) throws InterruptedException {
		FrameChooseActivity frames = open(main, R.id.btnFrames, FrameChooseActivity.class);
		// Button 3003 is frame index 2. picture is set only when the image loader finishes, hence
		// the wait.
		frames.findViewById(3003).performClick();
		deliver(main, frames);
		idleUntil(() -> MainActivity.picture != null);
	}

	@Test
	public void chosenTextGoesOnThePictureInItsFontColourAndBackground() {
		MainActivity main = launch(MainActivity.class);
		FontChooseActivity font = open(main, R.id.btnAddText, FontChooseActivity.class);
		font.findViewById(4003).performClick();
		// This sets the colour directly, skipping the picker.
		FontChooseActivity.colorChoosen = Color.GREEN;
		((EditText) font.findViewById(R.id.textEdit)).setText("Xin chào");
		((CheckBox) font.findViewById(R.id.whiteBg)).setChecked(true);
		font.findViewById(R.id.btnFontChoose).performClick();
		deliver(main, font);

		FSTextView text = (FSTextView) main.itemView.getChildAt(0);
		assertEquals("Xin chào", text.getText().toString());
		assertEquals(FontChooseActivity.getFontName(2), ChoosersTest.fontOf(text));
		assertEquals(Color.GREEN, text.getCurrentTextColor());
		assertTrue(text.whiteBg);
		assertEquals(Color.WHITE, ((ColorDrawable) text.getBackground()).getColor());
		// A second text chooser opens with the saved text and colour.
		font = open(main, R.id.btnAddText, FontChooseActivity.class);
		assertEquals("Xin chào", ((EditText) font.findViewById(R.id.textEdit)).getText().toString());
		assertEquals(Color.GREEN, ((EditText) font.findViewById(R.id.textEdit)).getCurrentTextColor());
	}

	@Test
	public void chosenItemsGoOnThePictureAtTheirPicturesAspectRatio() throws Exception {
		MainActivity main = launch(MainActivity.class);
		ItemChooseActivity items = open(main, R.id.btnItems, ItemChooseActivity.class);
		items.findViewById(1003).performClick();
		deliver(main, items);
		items = open(main, R.id.btnItems, ItemChooseActivity.class);
		items.findViewById(R.id.btnBoys).performClick();
		items.findViewById(2002).performClick();
		deliver(main, items);

		ChibiItem girl = (ChibiItem) main.itemView.getChildAt(0), boy = (ChibiItem) main.itemView.getChildAt(1);
		assertEquals(0, girl.chibiType);
		assertEquals(2, girl.chibiIdx);
		assertEquals(1, boy.chibiType);
		assertEquals(1, boy.chibiIdx);
		// The server's girls are 96x120 and the bundled boys 96x128.
		int w = main.screenW / 3;
		// The width stays a third of the screen, and each height follows its picture's aspect
		// ratio. If w were 120, the girl's height would be 150 and the boy's 160.
		idleUntil(() -> girl.getLayoutParams().height == w * 120 / 96 && boy.getLayoutParams().height == w * 128 / 96);
		assertEquals(w, girl.getLayoutParams().width);
	}

	@Test
	public void chosenFrameBecomesThePicture() throws Exception {
		MainActivity main = launch(MainActivity.class);
		chooseFrame(main);
		assertSame(MainActivity.picture, shown(main.imageFrame));
		assertTrue(MemoryCacheUtils.findCachedBitmapsForImageUri("https://cdn.example/thumbnail/b2t.jpg",
				ImageLoader.getInstance().getMemoryCache()).contains(MainActivity.picture));
	}

	@Test
	public void cameraPictureBecomesThePictureAndLibraryPictureANewItem() throws Exception {
		MainActivity main = launch(MainActivity.class);
		FrameChooseActivity frames = open(main, R.id.btnFrames, FrameChooseActivity.class);
		frames.findViewById(R.id.btnCameraFrame).performClick();
		deliver(main, frames);
		// The camera answer needs a second delivery, to the relayed request.
		Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertEquals(40, MainActivity.picture.getWidth());
		assertSame(MainActivity.picture, shown(main.imageFrame));

		ItemChooseActivity items = open(main, R.id.btnItems, ItemChooseActivity.class);
		items.findViewById(R.id.btnLibItem).performClick();
		deliver(main, items);
		Intent library = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, library.getAction());
		assertEquals("image/*", library.getType());
		Uri uri = Uri.parse("content://media/external/images/media/1");
		// This file is one of the 120 by 160 frame thumbnails, so the item's height becomes
		// w*160/120.
		shadowOf(main.getContentResolver()).registerInputStream(uri, new FileInputStream("stubs/cdn/cdn.example/thumbnail/b0t.jpg"));
		shadowOf(main).receiveResult(library, Activity.RESULT_OK, new Intent().setData(uri));
		// It is the first child because the camera photo replaced the picture instead of adding an
		// item.
		ChibiItem item = (ChibiItem) main.itemView.getChildAt(0);
		assertEquals(main.screenW / 3 * 160 / 120, item.getLayoutParams().height);
	}

	@Test
	public void chosenEffectIsAppliedToThePictureAndNoFxShowsItUnfiltered() throws Exception {
		MainActivity main = launch(MainActivity.class);
		chooseFrame(main);
		FxChooseActivity fx = open(main, R.id.btnFx, FxChooseActivity.class);
		// Effect index 4 produces a new bitmap with the picture's height.
		fx.findViewById(6005).performClick();
		deliver(main, fx);
		Bitmap sepia = shown(main.imageFrame);
		assertNotSame(MainActivity.picture, sepia);
		assertEquals(MainActivity.picture.getHeight(), sepia.getHeight());

		fx = open(main, R.id.btnFx, FxChooseActivity.class);
		// Effect index 0 shows picture itself.
		fx.findViewById(6001).performClick();
		deliver(main, fx);
		assertSame(MainActivity.picture, shown(main.imageFrame));
	}

	@Test
	public void cancelFromAnyChooserChangesNothing() {
		MainActivity main = launch(MainActivity.class);
		int[] buttons = { R.id.btnAddText, R.id.btnFrames, R.id.btnFx, R.id.btnItems };
		Class<?>[] choosers = { FontChooseActivity.class, FrameChooseActivity.class, FxChooseActivity.class, ItemChooseActivity.class };
		int[] cancels = { R.id.btnFontCancel, R.id.btnFrameCancel, R.id.btnFxCancel, R.id.btnItemChooseCancel };
		for (int i = 0; i < buttons.length; i++) {
			Activity chooser = open(main, buttons[i], choosers[i].asSubclass(Activity.class));
			chooser.findViewById(cancels[i]).performClick();
			deliver(main, chooser);
		}
		assertEquals(0, main.itemView.getChildCount());
		assertNull(main.imageFrame.getDrawable());
		assertNull(shadowOf(main).getNextStartedActivityForResult());
		assertEquals("", MainActivity.saveText);
	}
}

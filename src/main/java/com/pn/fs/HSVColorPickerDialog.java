/*
 * Keeps the colour being picked in one shared hsv array. Touches on the square write hue and
 * saturation, and the slider writes value. Every change goes through update(), which recolours the
 * preview strip and asks the square to redraw. The colour is converted from the array only when
 * the positive button is pressed, so the listener gets the final state and none of the
 * intermediate ones.
 */
package com.pn.fs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker dialog: hue runs across a square and saturation down it (full at the top), a
 * slider sets the value, and a strip below shows the colour. The positive button hands the colour
 * to the listener; the negative one only closes the dialog.
 */
public class HSVColorPickerDialog extends AlertDialog {

	public interface OnColorSelectedListener {
		void colorSelected(Integer color);
	}

	/**
	 * Hue in degrees from 0 to 360, then saturation and value from 0 to 1. It is filled from
	 * initialColor by colorToHSV, so the picker opens at that colour.
	 */
	final float[] hsv = new float[3];
	final OnColorSelectedListener listener;
	final HSVSquare square;
	final SeekBar valueBar;
	final View preview;

	public HSVColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
		super(context);
		this.listener = listener;
		Color.colorToHSV(initialColor, hsv);
		float dp = context.getResources().getDisplayMetrics().density;

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		square = new HSVSquare(context);
		layout.addView(square, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * dp)));
		valueBar = new SeekBar(context);
		valueBar.setMax(100);
		// This runs before the listener is attached and before preview exists, so no update()
		// happens here. If it ran after the listener, the change callback would call update()
		// while preview is still null. For example, value 0.8 gives progress 80.
		valueBar.setProgress(Math.round(hsv[2] * 100));
		valueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress is an integer, so dragging the slider moves value in steps of 0.01.
				// Progress 80 gives 0.8.
				hsv[2] = progress / 100f;
				update();
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		layout.addView(valueBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
		preview = new View(context);
		layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
		setView(layout);
		// This is the first paint of the preview, now that every view update() touches exists.
		update();
	}

	public void setButtonPositive(String text) {
		setButton(BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The colour is boxed to Integer for the listener.
				listener.colorSelected(Color.HSVToColor(hsv));
			}
		});
	}

	public void setButtonNegative(String text) {
		// With a null listener, AlertDialog still dismisses the dialog when the button is tapped,
		// but nothing is reported and hsv is dropped.
		setButton(BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
	}

	void update() {
		preview.setBackgroundColor(Color.HSVToColor(hsv));
		// invalidate only schedules onDraw, which reads hsv again for the ring and the darkening.
		square.invalidate();
	}

	/**
	 * The hue and saturation square, darkened to the current value, with a ring at the colour.
	 */
	class HSVSquare extends View {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		HSVSquare(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int w = getWidth(), h = getHeight();
			// Seven stops at 0, 60, …, 360 degrees make the gradient start and end on red. This
			// makes hue grow linearly across the width, which matches the mapping in onTouchEvent.
			int[] hues = new int[7];
			for (int i = 0; i < hues.length; i++)
				hues[i] = Color.HSVToColor(new float[] { i * 60f, 1f, 1f });
			paint.setStyle(Paint.Style.FILL);
			paint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, w, h, paint);
			// Transparent at the top keeps full saturation, and white at the bottom washes the
			// colour to saturation 0.
			paint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, w, h, paint);
			paint.setShader(null);
			// This layer is black with alpha 255*(1-value). Value 1 adds nothing, value 0.2 gives
			// alpha 204, and value 0 gives solid black.
			paint.setColor(Color.argb(Math.round(255 * (1 - hsv[2])), 0, 0, 0));
			canvas.drawRect(0, 0, w, h, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			// The ring is black on bright squares and white on dark ones, so it stays visible.
			paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
			// This inverts the touch mapping. On a 400-pixel-wide square, hue 90 puts the centre
			// at x 100, and saturation 0.5 puts it halfway down.
			canvas.drawCircle(hsv[0] / 360f * w, (1 - hsv[1]) * h, 12, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Clamping keeps hue and saturation in range when a drag leaves the square. A finger
			// past the right edge gives hue 360, which is the same red as 0. Returning true claims
			// the gesture, so the move events that follow keep arriving.
			hsv[0] = 360f * Math.min(Math.max(event.getX() / getWidth(), 0f), 1f);
			hsv[1] = 1f - Math.min(Math.max(event.getY() / getHeight(), 0f), 1f);
			update();
			return true;
		}
	}
}

// Small stand-in for the colour picker library's ColorPickerDialogBuilder, written for this project
// from its callers. It shows a row of colour swatches instead of a wheel; the wheel type is
// accepted and ignored.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Builds an AlertDialog whose view is a HorizontalScrollView holding a horizontal LinearLayout of
 * swatches: child i has hue 360*i/density (full saturation and value), and if the initial colour
 * is none of these, one more swatch of it comes last. The selected swatch (the initial colour at
 * first) is full size and selected, the others smaller. Tapping a swatch selects it and tells the
 * OnColorSelectedListener; the positive button passes the selected colour on.
 */
public class ColorPickerDialogBuilder {

	private final AlertDialog.Builder builder;
	private int density = 8;
	private int selectedColor = Color.WHITE;
	private OnColorSelectedListener colorSelectedListener;

	private ColorPickerDialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public static ColorPickerDialogBuilder with(Context context) {
		return new ColorPickerDialogBuilder(context);
	}

	public ColorPickerDialogBuilder setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public ColorPickerDialogBuilder initialColor(int color) {
		selectedColor = color;
		return this;
	}

	/** Accepted and ignored: the stand-in always shows swatches. */
	public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
		return this;
	}

	public ColorPickerDialogBuilder density(int density) {
		this.density = density;
		return this;
	}

	public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
		colorSelectedListener = listener;
		return this;
	}

	public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener listener) {
		builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onClick(dialog, selectedColor, new Integer[] { selectedColor });
			}
		});
		return this;
	}

	public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	public AlertDialog build() {
		Context context = builder.getContext();
		final LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		boolean initialShown = false;
		for (int i = 0; i < density; i++) {
			int color = Color.HSVToColor(new float[] { 360f * i / density, 1f, 1f });
			addSwatch(row, color);
			initialShown |= color == selectedColor;
		}
		if (!initialShown) {
			addSwatch(row, selectedColor);
		}
		mark(row);
		HorizontalScrollView scroll = new HorizontalScrollView(context);
		scroll.addView(row);
		builder.setView(scroll);
		return builder.create();
	}

	private void addSwatch(final LinearLayout row, final int color) {
		int px = Math.round(row.getResources().getDisplayMetrics().density * 40);
		View swatch = new View(row.getContext());
		swatch.setBackgroundColor(color);
		swatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedColor = color;
				mark(row);
				if (colorSelectedListener != null) {
					colorSelectedListener.onColorSelected(color);
				}
			}
		});
		row.addView(swatch, new LinearLayout.LayoutParams(px, px));
	}

	/** Marks the swatch of the selected colour: full size and selected, the others smaller. */
	private void mark(LinearLayout row) {
		for (int i = 0; i < row.getChildCount(); i++) {
			View swatch = row.getChildAt(i);
			boolean selected = ((ColorDrawable) swatch.getBackground()).getColor() == selectedColor;
			swatch.setSelected(selected);
			swatch.setScaleX(selected ? 1f : 0.7f);
			swatch.setScaleY(selected ? 1f : 0.7f);
		}
	}
}

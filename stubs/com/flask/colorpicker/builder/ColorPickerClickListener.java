// Small stand-in for the colour picker library's ColorPickerClickListener, written for this project
// from its callers.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Called when the picker dialog's positive button is pressed. */
public interface ColorPickerClickListener {

	/**
	 * @param lastSelectedColor the colour selected when the button was pressed
	 * @param allColors the selected colours; in this stand-in just lastSelectedColor
	 */
	void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}

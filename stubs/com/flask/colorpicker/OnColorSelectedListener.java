// Small stand-in for the colour picker library's OnColorSelectedListener, written for this project
// from its callers.
package com.flask.colorpicker;

/** Told about each colour the user taps in the picker, before the dialog is confirmed. */
public interface OnColorSelectedListener {

	void onColorSelected(int selectedColor);
}

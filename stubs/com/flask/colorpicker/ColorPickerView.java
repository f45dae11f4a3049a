// Small stand-in for the colour picker library's ColorPickerView, written for this project from
// its callers. The project only uses its wheel type enum, so this is a plain class holding it.
package com.flask.colorpicker;

/**
 * Holds the wheel types the dialog builder accepts. The stand-in dialog shows a row of swatches
 * whatever the wheel type.
 */
public class ColorPickerView {

	public enum WHEEL_TYPE {
		FLOWER
	}
}

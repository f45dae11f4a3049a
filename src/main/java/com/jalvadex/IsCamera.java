/*
 * Keeps one static flag shared across the app, false until setCameraStart(true) is called.
 */
package com.jalvadex;

public class IsCamera {
	public static boolean isCameraStart=false;

	public static boolean getCameraStart() {
		return isCameraStart;
	}

	public static void setCameraStart(boolean isCameraStart) {
		IsCamera.isCameraStart = isCameraStart;
	}
	
	
}

/*
 * Holds a height and width as static values shared across screens; both read 0 until their setters
 * run.
 */
package com.jalvadex;

public class HeightWidth {
	
	public static int h=0,w=0;

	public static int getH() {
		return h;
	}

	public static void setH(int h) {
		HeightWidth.h = h;
	}

	public static int getW() {
		return w;
	}

	public static void setW(int w) {
		HeightWidth.w = w;
	}
	
}

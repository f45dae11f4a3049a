/*
 * Holds static font and text state shared between screens: setTypefaces applies an asset font to a
 * view, FontName is the chosen font file (font8.ttf until Font stores another), and TextName is
 * the text saved by GetText.
 */
package com.jalvadex;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TF {
     
    public static Typeface tf;
    public static String FontName="font8.ttf";
    public static String TextName="";
    public static void setTypefaces(Context c,TextView t,String font) {
      tf = Typeface.createFromAsset(c.getAssets(),font);
      t.setTypeface(tf);
        
    }
    
}

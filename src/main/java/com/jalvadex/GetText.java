/*
 * Reads a line of text and, on save, stores it in the static TF.TextName and closes; an empty
 * field keeps the screen open and leaves TF.TextName unchanged.
 */
package com.jalvadex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ad.photoeditor.R;

public class GetText extends Activity {
	Button save;
	EditText edt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gettext);
		save=(Button) findViewById(R.id.save);
		edt=(EditText) findViewById(R.id.edt);
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the length is checked, so a text of spaces alone is accepted.
				if(edt.getText().toString().length()!=0)
				{
				TF.TextName=edt.getText().toString();
				finish();
				}
			}
		});
	}
	
}

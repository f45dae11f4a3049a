package obdalio.picture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class PGalleryUpdate {

	//-----------------updates the Gallery----------------//
			//needs context and string a filepath with filename;
	
	public static void UpdatewithMediaScanner(Context context,String FileFullPathwithFileName){
		Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// The path is wrapped as a file URI, which is what the scan broadcast expects.
		i.setData(Uri.fromFile(new File(FileFullPathwithFileName)));
		context.sendBroadcast(i);
	}
}

/*
 * Writes each message to the error log under a tag numbered by a shared call count.
 */
package obdalio.extra;

import android.util.Log;

public class PLog {

	static int Counter=0;
	
	public static void print(String msg){
		Log.e("log"+Counter, msg);
		Counter++;
	}
	
	
}

package obdalio.secure;

public class PEncryptDecrypt {
	
	// Shifts every character of the text by the key
	public static String  Encrypt(String _plainText,int _key)
	{
			 char []chars= _plainText.toCharArray();
			 String cipherText="";
			 
			 for (int i = 0; i < _plainText.length(); i++) {
			      	chars[i]+=_key;
			      }
			 
		      for(int j=0;j<chars.length;j++)
			      {
		    	  cipherText+=chars[j];
			      }
	
	 return cipherText;
	}
	
	// Shifts every character of the text back by the key
	public static String  Decryption(String _cipherText,int _key)
	{
		 char []chars= _cipherText.toCharArray();
		 String plainText="";
			 
		 for (int i = 0; i < _cipherText.length(); i++) {
			      	// The same wrap applies, so the encrypting key restores the text exactly.
			      	chars[i]-=_key;
			      }
			 
		      for(int j=0;j<chars.length;j++)
			      {
			
		    	plainText+=chars[j];
			      }
	
	    return plainText;
	}
	
}

/*
 * Copies one stream into another in 1024-byte chunks, writing only the bytes each read returned,
 * until read gives -1.
 */
package valmeria.com.blogradio.files;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	public static void CopyStream(InputStream inputStream,
			OutputStream outputStream) {
		try {
			byte[] buffer = new byte[1024]; 
			int len;
			while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
				outputStream.write(buffer, 0, len);
			}
		} catch (Exception e) {			
		}
	}
}

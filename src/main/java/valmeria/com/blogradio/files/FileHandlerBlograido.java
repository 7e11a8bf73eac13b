/*
 * Declares an empty class with no fields or methods.
 */
package valmeria.com.blogradio.files;

public class FileHandlerBlograido {	
}

package colection.wallpaper.hd;

public final class BuildConfig {
	public static final boolean DEBUG = Boolean.parseBoolean("false");
	public static final String APPLICATION_ID = "com.galaxys8_egde.wallpapers";
	public static final String BUILD_TYPE = "release";
	public static final String VERSION_NAME = "2.0";
	public static final int VERSION_CODE = 11;
}

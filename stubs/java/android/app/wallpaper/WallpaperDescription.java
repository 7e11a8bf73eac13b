/*
 * Stand-in: Robolectric 4.18.1's WallpaperManager shadow on SDK 35 refers to this class, which
 * android-all 15 lacks (NoClassDefFoundError). An empty class of that name lets it run.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}

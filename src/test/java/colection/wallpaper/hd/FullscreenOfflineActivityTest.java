/*
 * Tests the offline gallery, which pages through images bundled under the assets folder natural/
 * with no network. Each check compares the shown bitmap, or the one set as wallpaper, with the
 * decoded asset. The tests cover paging, its end-of-list toasts, and setting each screen without
 * touching the other.
 */
package colection.wallpaper.hd;

import static colection.wallpaper.hd.StubHostTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FullscreenOfflineActivityTest {
    private FullscreenOfflineActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(FullscreenOfflineActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean isImage(Bitmap bitmap, int number) throws IOException {
        // sameAs compares pixels, so the test passes only if the bitmap matches the asset decoded
        // afresh.
        return bitmap.sameAs(BitmapFactory.decodeStream(activity.getAssets().open("natural/" + number + ".jpg")));
    }

    private boolean shows(int number) throws IOException {
        ImageView image = activity.findViewById(R.id.imageView);
        return isImage(((BitmapDrawable) image.getDrawable()).getBitmap(), number);
    }

    @Test
    public void nextAndPrevStepThroughTheBundledImagesAndSayWhenThereIsNoMore() throws Exception {
        assertTrue(shows(1));
        click(R.id.txtPrev);
        // Prev on the first image gives a hint toast and stays on image 1.
        assertEquals("Please click Next to view images !", toast());
        click(R.id.txtNext);
        assertTrue(shows(2));
        click(R.id.txtNext);
        assertTrue(shows(3));
        click(R.id.txtNext);
        // Next past the third image gives this toast and keeps image 3, so three images are
        // reachable.
        assertEquals("Null", toast());
        assertTrue(shows(3));
        click(R.id.txtPrev);
        assertTrue(shows(2));
        click(R.id.txtBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setsTheHomeAndLockScreenFromTheBundledImageEachOnItsOwn() throws Exception {
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        click(R.id.txtNext);
        click(R.id.txtSetBackground);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_group1).getVisibility());
        click(R.id.txtSetLockScreen);
        // Checked with no wait: setting from a bundled image finishes within the click.
        assertEquals("Set lock screen successful!", toast());
        assertTrue(isImage(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK), 2));
        click(R.id.txtNext);
        click(R.id.txtSetScreen);
        assertEquals("Set wallPaper successful!", toast());
        assertTrue(isImage(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM), 3));
        // The home screen was set from image 3 and the lock screen still holds image 2.
        assertTrue(isImage(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK), 2));
    }
}

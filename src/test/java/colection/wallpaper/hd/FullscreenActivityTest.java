/*
 * Robolectric tests of the full-screen wallpaper view, run against the host that StubHostTest
 * serves through the HTTP proxy. Each test starts the activity with the extras a list item passes,
 * clicks its controls and, where work runs in the background, polls with await until the expected
 * toast appears. They cover toggling the controls, setting the home and lock wallpapers
 * separately, images that can't be fetched, the storage-permission download, and liking and
 * unliking a favourite in the database.
 */
package colection.wallpaper.hd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import valmeria.com.blogradio.data.DatabaseHandlerBlogRadio;
import valmeria.com.blogradio.model.ModelBlogRadio;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest extends StubHostTest {
    private FullscreenActivity activity;

    /** Started with the extras that AdpterListView puts. */
    @Before
    public void start() {
        // The default image exists on the host; the failure test calls start again with a missing
        // path.
        start("nature/full/1.jpg");
    }

    private void start(String image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity.class)
                .putExtra("id", "1").putExtra("bgType", "nature").putExtra("tabView", "new")
                .putExtra("imgethumb", "nature/thumb/1.jpg").putExtra("imgeview", image)
                .putExtra("typeaudio", "hd").putExtra("like", "7").putExtra("countItemListView", "3");
        // setup() takes the activity through create, start and resume before any click.
        activity = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work the click posts has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheImageTogglesTheControlsAndGoesBack() throws Exception {
        ImageView image = activity.findViewById(R.id.imageView);
        // The image arrives asynchronously, so the test waits for a drawable before tapping it.
        await(() -> image.getDrawable() != null);
        View controls = activity.findViewById(R.id.fullscreen_content_controls);
        // The first tap hides the controls and the second shows them again.
        click(R.id.imageView);
        assertEquals(View.GONE, controls.getVisibility());
        click(R.id.imageView);
        assertEquals(View.VISIBLE, controls.getVisibility());
        click(R.id.txtBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setsTheHomeScreenWallpaperAndKeepsTheLockScreen() throws Exception {
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        Bitmap lock = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The lock screen is preset to its own 2x2 bitmap, so assertSame can prove that setting
        // the home screen left that exact object in place.
        wallpapers.setBitmap(lock, null, true, WallpaperManager.FLAG_LOCK);
        click(R.id.txtSetBackground);
        // Set background only reveals the button group holding the two targets; nothing is set
        // yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_group1).getVisibility());
        click(R.id.txtSetScreen);
        await(() -> "Set wallpaper successfully!".equals(toast()));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertSame(lock, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void setsTheLockScreenWallpaper() throws Exception {
        click(R.id.txtSetBackground);
        click(R.id.txtSetLockScreen);
        await(() -> "Set lock screen successfully!".equals(toast()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void anImageThatCannotBeFetchedIsNotSetAsWallpaper() throws Exception {
        start("nature/full/missing.jpg");
        click(R.id.txtSetBackground);
        click(R.id.txtSetScreen);
        await(() -> "Set wallpaper error!".equals(toast()));
        // Both targets report their own error when the image can't be fetched.
        click(R.id.txtSetLockScreen);
        await(() -> "Set lock screen error!".equals(toast()));
    }

    @Test
    public void downloadsOnceThePermissionIsGranted() throws Exception {
        click(R.id.txtDownload);
        // Request code 101 is the one the grant below is reported with.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> "Downloaded successful!".equals(toast()));
        // The file is expected in a folder named nature_new, matching the nature and new extras,
        // with the same bytes the host served.
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/Wallpapers/nature_new/1.jpg");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/host/background/nature/full/1.jpg")),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aDownloadThatCannotBeSavedSaysSo() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Wallpapers/nature_new");
        folder.getParentFile().mkdirs();
        // A plain file taking the folder's path keeps the directory from being made, so saving
        // fails and the error toast shows.
        assertTrue(folder.createNewFile());
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> "Download error!".equals(toast()));
    }

    @Test
    public void aRefusedPermissionSaysSo() throws Exception {
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Checked with no wait: the refusal toast is already up when the callback returns.
        assertEquals("Permission denied", toast());
    }

    @Test
    public void likeStoresTheFavouriteAndASecondLikeRemovesIt() throws Exception {
        DatabaseHandlerBlogRadio db = new DatabaseHandlerBlogRadio(activity);
        TextView like = activity.findViewById(R.id.txtLike);
        click(R.id.txtLike);
        // A row is keyed by id, category and tab; the check gives 1 after the first like and 0
        // after the second.
        assertEquals(1, db.checkBlogAudio("1", "nature", "new"));
        List<ModelBlogRadio> all = db.getAllBlogAudio();
        // The stored row keeps the typeaudio and like extras the activity was started with.
        assertEquals("hd", all.get(0).getTypeAudio());
        assertEquals("7", all.get(0).getImageLike());
        assertEquals("LIKED", like.getText().toString());
        click(R.id.txtLike);
        assertEquals(0, db.checkBlogAudio("1", "nature", "new"));
        assertEquals("LIKE", like.getText().toString());
    }
}

/*
 * Robolectric tests of the launcher screen against the host StubHostTest serves. They pick
 * categories through the list adapter, wait until the grid holds and lays out the expected number
 * of items, and tap items to inspect the intent each one starts. They cover the category rows,
 * tabs and grid layouts, the back path, favourites round-tripping through the full-screen view,
 * the offline gallery, and a list that can't be fetched.
 */
package colection.wallpaper.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.json.SPUlt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import valmeria.com.blogradio.adapter.AdpterListView;
import valmeria.com.blogradio.adapter.AdpterListViewTable;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StubHostTest {
    private MainActivity activity;
    private ListView categories;
    private LinearLayout tabs;
    private RecyclerView grid;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        categories = activity.findViewById(R.id.categories);
        tabs = activity.findViewById(R.id.tabs);
        grid = activity.findViewById(R.id.grid);
    }

    @SuppressWarnings("unchecked")
    private void pick(String name) {
        // The position comes from the adapter, so a name resolves to its row whatever the order.
        int position = ((ArrayAdapter<String>) categories.getAdapter()).getPosition(name);
        // Fires the activity's item listener with no row view, which is all open() needs.
        categories.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitItems(int count) throws InterruptedException {
        // Waits for both the adapter count and the laid-out children, so a tap at any position
        // hits a bound view.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count
                && grid.getChildCount() == count);
    }

    private Intent tap(int position) {
        grid.getChildAt(position).performClick();
        // The tapped item's click starts an activity; its intent is captured here and not actually
        // run.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithEveryCategoryAndSavesTheAdSettings() throws Exception {
        // 18 categories plus Favorites and Offline.
        assertEquals(20, categories.getCount());
        assertEquals("nature", categories.getItemAtPosition(0));
        assertEquals(MainActivity.FAVORITES, categories.getItemAtPosition(18));
        assertEquals(MainActivity.OFFLINE, categories.getItemAtPosition(19));
        SPUlt settings = new SPUlt(activity);
        // The update check that onCreate starts saves these settings in the background.
        await(() -> settings.getAds());
        assertEquals("More wallpapers", settings.getAdsTitle());
    }

    @Test
    public void aCategoryShowsItsListsAndATapOpensTheWallpaper() throws Exception {
        pick("nature");
        assertEquals("nature", Global.bgType);
        assertEquals(3, tabs.getChildCount());
        // The new list has three items, and the down tab's list has two.
        awaitItems(3);
        tabs.getChildAt(1).performClick();
        awaitItems(2);
        Intent intent = tap(0);
        assertEquals(FullscreenActivity.class.getName(), intent.getComponent().getClassName());
        // The extras come from the item's XML fields; countItemListView is 2, the size of the down
        // list it was tapped in.
        assertEquals("3", intent.getStringExtra("id"));
        assertEquals("nature", intent.getStringExtra("bgType"));
        assertEquals("down", intent.getStringExtra("tabView"));
        assertEquals("nature/thumb/3.jpg", intent.getStringExtra("imgethumb"));
        assertEquals("nature/full/3.jpg", intent.getStringExtra("imgeview"));
        assertEquals("hd", intent.getStringExtra("typeaudio"));
        assertEquals("21", intent.getStringExtra("like"));
        assertEquals("2", intent.getStringExtra("countItemListView"));
    }

    @Test
    public void tabletUsesTheTableGridAndPeopleHasManAndWoman() throws Exception {
        pick("tablet");
        awaitItems(3);
        assertTrue(grid.getAdapter() instanceof AdpterListViewTable);
        // Back returns to the categories before the next pick.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, categories.getVisibility());
        pick("people");
        assertEquals(2, tabs.getChildCount());
        assertEquals("man", ((Button) tabs.getChildAt(0)).getText().toString());
        awaitItems(2);
        assertTrue(grid.getAdapter() instanceof AdpterListView);
        tabs.getChildAt(1).performClick();
        // The tap is retried until the woman list has loaded, shown by its items carrying that tab
        // name.
        await(() -> grid.getChildCount() == 2 && "woman".equals(tap(0).getStringExtra("tabView")));
    }

    @Test
    public void aLikedWallpaperShowsUnderFavoritesAndOpens() throws Exception {
        pick("car");
        awaitItems(3);
        // Runs the intent from the second car item, likes it, and leaves, so one favourite is
        // stored.
        FullscreenActivity wallpaper = Robolectric.buildActivity(FullscreenActivity.class, tap(1)).setup().get();
        wallpaper.findViewById(R.id.txtLike).performClick();
        wallpaper.findViewById(R.id.txtBack).performClick();
        activity.onBackPressed();
        pick(MainActivity.FAVORITES);
        // Favorites has no tabs, and its single row is the car item with id 2.
        assertEquals(View.GONE, tabs.getVisibility());
        awaitItems(1);
        Intent intent = tap(0);
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("car", intent.getStringExtra("bgType"));
        FullscreenActivity again = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        // A favourite opened again shows as already liked.
        assertEquals("LIKED", ((TextView) again.findViewById(R.id.txtLike)).getText().toString());
    }

    @Test
    public void offlineStartsTheGallery() {
        pick(MainActivity.OFFLINE);
        assertEquals(FullscreenOfflineActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListThatCannotBeFetchedShowsTheNoInternetDialog() throws Exception {
        // The first abstract list isn't served by the host, so the failed fetch raises the dialog.
        pick("abstract");
        await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && "No internet".equals(shadowOf(dialog).getTitle().toString());
        });
    }
}

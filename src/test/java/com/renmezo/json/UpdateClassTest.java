/*
 * Tests the update check against the host StubHostTest serves, reading results back through SPUlt.
 * A good answer saves the ad address, title and image. An answer whose status is false keeps the
 * saved settings and shows no dialog. A missing answer, a body that isn't JSON, or no connection
 * brings up the No internet dialog. The tests reach the other answers by overriding updatesUrl
 * before calling handleUpdates.
 */
package com.renmezo.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import colection.wallpaper.hd.StubHostTest;

@RunWith(RobolectricTestRunner.class)
public class UpdateClassTest extends StubHostTest {
    private Activity activity;
    private SPUlt settings;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        settings = new SPUlt(activity);
    }

    private static boolean noInternetShows() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // True only when the latest alert is showing and titled No internet.
        return dialog != null && dialog.isShowing() && "No internet".equals(shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void savesTheAdSettingsFromTheUpdatesSite() throws Exception {
        new UpdateClass(activity).handleUpdates();
        await(() -> settings.getAds());
        assertEquals("http://ads.example/app/wallpapers", settings.getAdsUrl());
        assertEquals("More wallpapers", settings.getAdsTitle());
        assertEquals("http://ads.example/app/adsfiles/banner.jpg", settings.getAdsImg());
    }

    @Test
    public void checkInterNetAnswersForTheFetchItStarts() {
        assertTrue(new UpdateClass(activity).checkInterNet());
    }

    @Test
    public void anAnswerWithStatusFalseKeepsTheSavedSettings() throws Exception {
        settings.setAdsUrl("http://ads.example/kept");
        UpdateClass update = new UpdateClass(activity);
        // Points the check at an answer whose status is false.
        update.updatesUrl = "http://ads.example/app/adsfiles/closed.php";
        update.handleUpdates();
        // handleUpdates shows a progress dialog; waiting for it to close means the fetch is done.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        assertFalse(settings.getAds());
        assertEquals("http://ads.example/kept", settings.getAdsUrl());
        assertFalse(noInternetShows());
    }

    @Test
    public void withNoAnswerNoJsonOrNoConnectionTheNoInternetDialogShows() throws Exception {
        UpdateClass update = new UpdateClass(activity);
        update.updatesUrl = "http://ads.example/app/adsfiles/missing.php";
        update.handleUpdates();
        await(UpdateClassTest::noInternetShows);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        UpdateClass notJson = new UpdateClass(activity);
        // An XML list is served here, so the body can't be read as JSON.
        notJson.updatesUrl = "http://wallpaper-host.example/background/nature/xml/nature.xml";
        notJson.handleUpdates();
        await(UpdateClassTest::noInternetShows);
        assertFalse(settings.getAds());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the dialog is already showing when handleUpdates returns, so no
        // wait is needed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new UpdateClass(activity).handleUpdates();
        assertTrue(noInternetShows());
    }
}

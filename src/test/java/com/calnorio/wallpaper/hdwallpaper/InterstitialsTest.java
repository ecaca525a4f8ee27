package com.calnorio.wallpaper.hdwallpaper;

import static com.calnorio.wallpaper.hdwallpaper.Apps.config;
import static com.calnorio.wallpaper.hdwallpaper.Apps.launch;
import static com.calnorio.wallpaper.hdwallpaper.Apps.prefs;
import static com.calnorio.wallpaper.hdwallpaper.Apps.setting;
import static com.calnorio.wallpaper.hdwallpaper.Apps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InterstitialsTest {
    /** A placement setting that lets every load through: shows and clicks a day, wait 0, every load, no roll cap. */
    private static String placement(String network, String key, long countdown) {
        return network + "," + key + ",5,5,0,1,1000," + countdown;
    }

    private static long shows(String placement) {
        return prefs().getLong("vijay" + today() + placement, 0);
    }

    private static long clicks(String placement) {
        return prefs().getLong("funky" + today() + placement, 0);
    }

    @Test
    public void admobShowsTheStartAdAndThePreloadedAd() {
        tyson activity = launch(config(placement("AdMob", "start-unit", 0), placement("admob", "gallery-unit", 0)));
        String start = setting("undertaken"), gallery = setting("cummings");
        assertEquals(1, shows(start));
        assertEquals(setting("theory"), setting("partnering"));

        assertTrue(reversed.isPreloaded(activity));
        reversed.showPreloaded(activity, 0, gallery);
        assertEquals(1, shows(gallery));
        assertEquals(2, shows(setting("messages")));
        assertFalse(reversed.isPreloaded(activity));
    }

    @Test
    public void facebookShowsTheStartAdAndThePreloadedAdAndDestroyAdsFreesIt() {
        tyson activity = launch(config(placement("facebook", "start-placement", 0), placement("facebook", "gallery-placement", 0)));
        com.facebook.ads.InterstitialAd startAd = ReflectionHelpers.getStaticField(reversed.class, "facebookAd");
        assertFalse(startAd.isAdLoaded());

        assertTrue(reversed.isPreloaded(activity));
        reversed.showPreloaded(activity, 0, setting("cummings"));
        assertEquals(1, shows(setting("cummings")));
        assertFalse(reversed.isPreloaded(activity));

        reversed.preload("gallery-placement", activity, setting("cummings"));
        assertTrue(reversed.isPreloaded(activity));
        reversed.destroyAds(activity);
        assertFalse(reversed.isPreloaded(activity));
    }

    @Test
    public void unityCountsEachCompletionUnderTheShownPlacement() {
        tyson activity = launch(config(placement("unity", "game#start-unity", 0), placement("unity", "game#gallery-unity", 0)));
        String start = setting("undertaken"), gallery = setting("cummings");
        assertEquals(1, clicks(start));

        assertTrue(reversed.isPreloaded(activity));
        reversed.showPreloaded(activity, 0, gallery);
        assertEquals(1, shows(gallery));
        assertEquals(1, clicks(gallery));
        assertEquals(1, clicks(start));
        assertEquals(2, clicks(setting("messages")));
    }

    @Test
    public void countdownScreenShowsItsTextThenReturnsOkAndOnlyThatResultShowsTheAd() {
        tyson activity = launch(config("", placement("admob", "gallery-countdown", 1500)));
        reversed.showPreloaded(activity, 1500, setting("cummings"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(nicholas.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Integer.parseInt(setting("anyone")), started.requestCode);

        ActivityController<nicholas> countdown = Robolectric.buildActivity(nicholas.class, started.intent).setup();
        assertEquals(setting("ranch"), ((TextView) countdown.get().findViewById(R.id.outright)).getText().toString());
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertFalse(countdown.get().isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(countdown.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown.get()).getResultCode());

        activity.onActivityResult(started.requestCode + 1, Activity.RESULT_OK, null);
        activity.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(reversed.isPreloaded(activity));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertFalse(reversed.isPreloaded(activity));
        assertEquals(setting("theory"), setting("partnering"));
    }

    @Test
    public void galleryItemViewsPastTheConfigShowThePreloadedAd() {
        tyson activity = launch(config("", placement("admob", "gallery-views", 0)));
        Gallery gallery = activity.findViewById(R.id.surveyed);
        String placement = setting("cummings");
        activity.scrollCount = 0;
        for (int view = 1; view <= 9; view++) {
            assertEquals(0, shows(placement));
            gallery.getAdapter().getView(view % 3, null, gallery);
        }
        assertEquals(1, shows(placement));

        reversed.preload("gallery-views", activity, placement);
        for (int view = 1; view <= 7; view++) {
            assertEquals(1, shows(placement));
            gallery.getAdapter().getView(view % 3, null, gallery);
        }
        assertEquals(2, shows(placement));
    }

    @Test
    public void isShowingSlotLetsThroughOnlyTheLoadsItsNumbersAllow() {
        tyson activity = launch(config("", ""));
        String key = "spacing";
        StringBuilder allowed = new StringBuilder();
        for (int load = 1; load <= 9; load++) {
            allowed.append(reversed.isShowingSlot(activity, key, 2L, 3L, 10L) ? "y" : "n");
        }
        assertEquals("nnynnynny", allowed.toString());
        assertEquals(9, prefs().getLong("intriguing" + key, 0));

        prefs().edit().putLong("respondent" + key, 10).commit();
        for (int load = 10; load <= 12; load++) {
            assertFalse(reversed.isShowingSlot(activity, key, 2L, 3L, 10L));
        }
    }

    @Test
    public void aPlacementAtItsDayCapOfShowsOrClicksShowsNothing() {
        String start = "start_load";
        prefs().edit().putLong("vijay" + today() + start, 1).commit();
        launch(config("admob,capped-shows,1,5,0,1,1000,0", ""));
        assertEquals(1, shows(start));
        assertEquals(setting("oahu"), setting("partnering"));

        prefs().edit().putLong("funky" + today() + start, 1).commit();
        launch(config("admob,capped-clicks,5,1,0,1,1000,0", ""));
        assertEquals(1, shows(start));
    }

    @Test
    public void debugModeTurnsLoadErrorsAndUnknownNetworksIntoToasts() {
        tyson activity = launch(config("", ""));
        reversed.setNetwork("admob");
        reversed.loadAndShow("", activity, 0L, setting("undertaken"));
        assertNull(ShadowToast.getTextOfLatestToast());

        prefs().edit().putBoolean("modified", true).commit();
        reversed.loadAndShow("", activity, 0L, setting("undertaken"));
        assertEquals("1" + setting("playground"), ShadowToast.getTextOfLatestToast());
        reversed.setNetwork("facebook");
        reversed.preload("", activity, setting("cummings"));
        assertEquals("No placement id", ShadowToast.getTextOfLatestToast());
        reversed.setNetwork("another network");
        reversed.preload("unit", activity, setting("cummings"));
        assertEquals(setting("goggles"), ShadowToast.getTextOfLatestToast());
    }
}

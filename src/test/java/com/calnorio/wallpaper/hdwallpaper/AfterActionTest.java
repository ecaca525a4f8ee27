package com.calnorio.wallpaper.hdwallpaper;

import static com.calnorio.wallpaper.hdwallpaper.Apps.config;
import static com.calnorio.wallpaper.hdwallpaper.Apps.launch;
import static com.calnorio.wallpaper.hdwallpaper.Apps.prefs;
import static com.calnorio.wallpaper.hdwallpaper.Apps.setting;
import static com.calnorio.wallpaper.hdwallpaper.Apps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AfterActionTest {
    private static final String PRELOAD = "admob,after-action-unit,5,5,0,1,1000,0";
    private Intent opening;

    /** Sets as many wallpapers from a new gallery, then opens the after-action screen as the gallery asks. */
    private pransukh afterSets(int sets, infinite config) {
        tyson gallery = launch(config);
        for (int set = 0; set < sets; set++) {
            gallery.findViewById(R.id.artificial).performClick();
        }
        opening = shadowOf(gallery).getNextStartedActivity();
        return reopen().get();
    }

    private ActivityController<pransukh> reopen() {
        return Robolectric.buildActivity(pransukh.class, opening).setup();
    }

    private static String text(pransukh screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithItsTextsAndAsksForARatingUntilRatedShownFiveTimesOrAnAdRan() {
        pransukh screen = afterSets(1, config("", ""));
        assertEquals(setting("arivali"), text(screen, R.id.bookmarks));
        assertEquals(setting("oops"), text(screen, R.id.trailing));
        assertEquals(setting("expire"), text(screen, R.id.portal));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.continent).getVisibility());

        String[] keys = {"keeps", "nascar", "vijay" + today() + setting("messages")};
        long[] values = {1, 5, 1};
        for (int i = 0; i < keys.length; i++) {
            prefs().edit().putLong(keys[i], values[i]).commit();
            screen = reopen().get();
            assertEquals(setting("twinks"), text(screen, R.id.portal));
            assertEquals(View.GONE, screen.findViewById(R.id.continent).getVisibility());
            prefs().edit().remove(keys[i]).commit();
        }
    }

    @Test
    public void opensAndRatesWithNoStoredConfig() {
        afterSets(1, config("", ""));
        prefs().edit().remove("movable").putLong("keeps", 1).commit();
        pransukh screen = reopen().get();
        assertEquals(setting("twinks"), text(screen, R.id.portal));
        screen.findViewById(R.id.lexington).performClick();
        assertEquals(tyson.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        prefs().edit().putLong("keeps", 0).commit();
        assertEquals(setting("expire"), text(reopen().get(), R.id.portal));
    }

    @Test
    public void manyActionsHideTheSecondButtonAndCentreTheFirst() {
        assertEquals(View.VISIBLE, afterSets(3, config("", "")).findViewById(R.id.praying).getVisibility());

        pransukh screen = afterSets(4, config("", ""));
        assertEquals(View.GONE, screen.findViewById(R.id.praying).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.lexington).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("nascar", 0));

        prefs().edit().putLong("restoring", 14).commit();
        assertEquals(View.GONE, afterSets(2, config("", "")).findViewById(R.id.praying).getVisibility());
    }

    @Test
    public void rateButtonOpensTheStoreOrTheWebPageAndLaterTheLinkOrTheGallery() {
        pransukh screen = afterSets(1, config("", ""));
        String page = screen.getPackageName();
        screen.findViewById(R.id.lexington).performClick();
        assertEquals(setting("cabins") + page, shadowOf(screen).getNextStartedActivity().getDataString());
        assertEquals(1, prefs().getLong("keeps", 0));

        prefs().edit().putLong("keeps", 0).commit();
        screen = afterSets(1, config("", ""));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.findViewById(R.id.lexington).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, prefs().getLong("keeps", 0));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("pulastya");
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(setting("alice") + page)), store);
        prefs().edit().putLong("keeps", 0).commit();
        screen = afterSets(1, config("", ""));
        screen.findViewById(R.id.lexington).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("pulastya"), opened.getComponent().getPackageName());
        assertEquals(setting("alice") + page, opened.getDataString());

        prefs().edit().putLong("keeps", 1).commit();
        screen = afterSets(2, config("", ""));
        screen.findViewById(R.id.lexington).performClick();
        opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("emory") + setting("coleman"), opened.getDataString());
        assertEquals(Integer.parseInt(setting("woes")), opened.getFlags() & Integer.parseInt(setting("woes")));
        assertEquals(setting("clifford"), setting("partnering"));

        screen = afterSets(1, config("", ""));
        screen.findViewById(R.id.lexington).performClick();
        assertEquals(tyson.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondButtonShowsThePreloadedAdThenCloses() {
        infinite config = config("", "");
        config.greenberg32 = PRELOAD;
        pransukh screen = afterSets(1, config);
        screen.findViewById(R.id.praying).performClick();
        assertEquals(1, prefs().getLong("vijay" + today() + setting("doris"), 0));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.praying).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeButtonClosesTheScreen() {
        pransukh screen = afterSets(1, config("", ""));
        screen.findViewById(R.id.rahul).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returningStaysAndPreloadsOnlyForTheNamedMarkers() {
        infinite config = config("", "");
        config.greenberg32 = PRELOAD;
        afterSets(1, config);
        ActivityController<pransukh> screen = reopen();
        reversed.showPreloaded(screen.get(), 0, setting("doris"));
        assertFalse(reversed.isPreloaded(screen.get()));

        prefs().edit().putString("partnering", setting("paths")).commit();
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());
        assertTrue(reversed.isPreloaded(screen.get()));
        assertEquals(setting("sudden"), setting("partnering"));

        prefs().edit().putString("partnering", setting("clifford")).commit();
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }
}

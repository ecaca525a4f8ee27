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

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String ADMOB = "admob,remote-unit,5,5,0,1,1000,0";

    /** The database path of the settings harley and places. */
    private static DatabaseReference database() {
        return FirebaseDatabase.getInstance().getReference("configs/hdwallpaper");
    }

    private static venue venue(long version, infinite config) {
        venue venue = new venue();
        venue.stationery = version;
        venue.swan = config;
        return venue;
    }

    private static venue stored() {
        venue[] read = new venue[1];
        database().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(venue.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return read[0];
    }

    private static infinite local() {
        return new Gson().fromJson(setting("movable"), infinite.class);
    }

    @Before
    public void servicesPresentAndDatabaseEmpty() {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);
        database().setValue(null);
    }

    @Test
    public void firstLaunchStoresPushesAndAppliesTheDefaultConfig() {
        Robolectric.buildActivity(tyson.class).setup();
        long auditorium = Long.parseLong(setting("auditorium"));
        assertEquals(auditorium, prefs().getLong("quad", 0));
        assertEquals(setting("algorithms"), local().cctv);
        assertEquals("", local().greenberg21);

        venue pushed = stored();
        assertEquals(auditorium, pushed.stationery);
        assertEquals(setting("senior"), pushed.swan.unto);
        assertTrue(prefs().getBoolean("viewpoints", false));
        assertFalse(prefs().getBoolean("modified", true));
    }

    @Test
    public void theDatabaseVersionDecidesWhetherTheRemoteConfigIsFetched() {
        infinite localNoAds = config("", "");
        localNoAds.yajnarup = 0;
        for (long version : new long[] {100, 999}) {
            database().setValue(venue(version, config(ADMOB, ADMOB)));
            launch(localNoAds);
            assertEquals("", local().greenberg21);
            assertEquals(100, prefs().getLong("quad", 0));
            assertFalse(prefs().getBoolean("viewpoints", true));
        }

        database().setValue(venue(101, config(ADMOB, ADMOB)));
        tyson activity = launch(config("", ""));
        assertEquals(ADMOB, local().greenberg21);
        assertEquals(101, prefs().getLong("quad", 0));
        assertEquals(1, prefs().getLong("vijay" + today() + setting("undertaken"), 0));
        assertTrue(reversed.isPreloaded(activity));
    }

    @Test
    public void applyingRollsTheAdsAndTurnsOnDebugWithoutStartingAnAd() {
        infinite noAds = config(ADMOB, "");
        noAds.yajnarup = 0;
        database().setValue(venue(101, noAds));
        launch(config("", ""));
        assertFalse(prefs().getBoolean("viewpoints", true));

        infinite debug = config(ADMOB, "");
        debug.cctv = setting("mozilla");
        database().setValue(venue(102, debug));
        launch(config("", ""));
        assertTrue(prefs().getBoolean("modified", false));
        assertEquals(0, prefs().getLong("vijay" + today() + setting("undertaken"), 0));
    }

    @Test
    public void withoutNetworkOnlyACurrentLocalConfigIsApplied() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        infinite noAds = config("", "");
        noAds.yajnarup = 0;

        prefs().edit().putString("movable", new Gson().toJson(noAds)).putLong("quad", 99).commit();
        Robolectric.buildActivity(tyson.class).setup();
        assertTrue(prefs().getBoolean("viewpoints", false));

        launch(noAds);
        assertFalse(prefs().getBoolean("viewpoints", true));
        assertNull(stored());
    }
}

package com.calnorio.wallpaper.hdwallpaper;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helper: the app's preferences, and a launch of the gallery with a config stored before it. */
final class Apps {
    private Apps() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("excursion", 0);
    }

    /** The stored config as the app's first launch writes it, with the given greenberg21 and greenberg22. */
    static infinite config(String greenberg21, String greenberg22) {
        infinite config = new infinite();
        config.yajnarup = 100;
        config.piping = 3;
        config.honourable = 6;
        config.hostile = 3;
        config.unto = "compact";
        config.gerald = "Link";
        config.cctv = "release";
        config.greenberg21 = greenberg21;
        config.greenberg22 = greenberg22;
        return config;
    }

    static tyson launch(infinite config) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs().edit().putString("movable", new Gson().toJson(config)).putLong("quad", 100).commit();
        return Robolectric.buildActivity(tyson.class).setup().get();
    }

    /** The day part of the day-count keys. */
    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    static String setting(String key) {
        return prefs().getString(key, null);
    }
}

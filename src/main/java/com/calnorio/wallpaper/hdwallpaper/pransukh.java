package com.calnorio.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class pransukh extends Activity {

    String screenMarker, openingPlacement, buttonPlacement, countdownMarker, adShownMarker, linkMarker, allPlacementsKey, acceptable, hyperlink, storePackage,
            huthayfa, assay, irumporai, pakistan, barefoot, recall, elect, navrang, storeUriPrefix,
            webUriPrefix, linkPrefix, borrowers, defaultLinkFlags, fischer;
    infinite k;
    Button rateButton, secondButton;
    SharedPreferences prefs;
    long sessionSets, totalSets, totalSaves, launches, resumeCount, sessionSaves, rateCount, compactCount;
    SharedPreferences.Editor editor;
    private InterstitialAd nest;
    int linkFlags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        k = new infinite();
        prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
        screenMarker = prefs.getString("sudden", "");
        openingPlacement = prefs.getString("pity", "");
        buttonPlacement = prefs.getString("doris", "");
        countdownMarker = prefs.getString("paths", "");
        adShownMarker = prefs.getString("theory", "");
        linkMarker = prefs.getString("clifford", "");
        allPlacementsKey = prefs.getString("messages", "");
        acceptable = prefs.getString("comment", "");
        hyperlink = prefs.getString("gadget", "");
        storePackage = prefs.getString("pulastya", "");
        huthayfa = "";
        assay = prefs.getString("playground", "");
        irumporai = prefs.getString("jacob", "");
        pakistan = prefs.getString("ching", "");
        barefoot = prefs.getString("algorithm", "");
        recall = prefs.getString("ciara", "");
        elect = prefs.getString("robust", "");
        navrang = prefs.getString("doses", "");
        storeUriPrefix = prefs.getString("alice", "");
        webUriPrefix = prefs.getString("cabins", "");
        linkPrefix = prefs.getString("emory", "");
        borrowers = prefs.getString("basement", "");
        defaultLinkFlags = prefs.getString("woes", "");
        fischer = prefs.getString("enroll", "");
        // Integer.parseInt throws NumberFormatException if the stored "gesture" value, or "woes"
        // when "gesture" is absent, is not a plain decimal integer, and onCreate then fails.
        linkFlags = Integer.parseInt(prefs.getString("gesture", defaultLinkFlags));
        // Sets the "partnering" marker to screenMarker on every create, so onResume starts from a
        // known value.
        getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", screenMarker).apply();

        // "movable" holds the JSON for an infinite; the same key is parsed again below and in the
        // listeners instead of reusing this object. With none stored, an empty config is parsed.
        infinite config = new Gson().fromJson(prefs.getString("movable", "{}"), infinite.class);
        sessionSets = prefs.getLong("hyundai", 0);
        sessionSaves = prefs.getLong("displays", 0);
        totalSets = prefs.getLong("restoring", 0);
        totalSaves = prefs.getLong("equality", 0);
        launches = prefs.getLong("tennessee", 0);
        rateCount = prefs.getLong("keeps", 0);
        compactCount = prefs.getLong("nascar", 0);

        setContentView(R.layout.sink);
        rateButton = findViewById(R.id.lexington);
        rateButton.setText(prefs.getString("ednit", ""));
        secondButton = findViewById(R.id.praying);
        secondButton.setText(prefs.getString("roundup", ""));

        rateButton.setOnClickListener(new RateListener(this));

        secondButton.setOnClickListener(new SecondButtonListener(this));

        final Button closeButton = findViewById(R.id.rahul);
        final RatingBar ratingBar = findViewById(R.id.continent);
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseListener(this));

        // greenberg31 feeds the kitts constructor, so null is replaced by an empty string before
        // it is used.
        if (config.greenberg31 == null) {
            config.greenberg31 = "";
        }
        reversed.init(this);
        kitts setting = new kitts(config.greenberg31);
        boolean showOnOpen = false;
        // showOnOpen is true only when every count and flag check passes and isShowingSlot agrees last; the &&
        // chain stops early, so isShowingSlot is never called if an earlier check fails.
        if (((reversed.showsToday(this, openingPlacement) < setting.showsPerDay) && (reversed.clicksToday(this, openingPlacement) < setting.clicksPerDay) && (prefs.getLong("keeps", 0) < 1) && prefs.getBoolean("viewpoints", false)) && reversed.isShowingSlot(this, openingPlacement, setting.waitLoads, setting.loadsBetween, setting.maxAmount)) {
            showOnOpen = true;
        }
        // The "twinks" text is shown when any one of these holds, including compactCount reaching 5.
        // Otherwise the "expire" text and the rating bar are shown.
        if ((reversed.showsToday(this, allPlacementsKey) != 0) || showOnOpen || (rateCount >= 1) || (compactCount >= 5)) {
            ((TextView) findViewById(R.id.portal)).setText(prefs.getString("twinks", ""));
        } else {
            ((TextView) findViewById(R.id.portal)).setText(prefs.getString("expire", ""));
            ratingBar.setVisibility(View.VISIBLE);
            // The JSON is parsed again here, which replaces config, and kitts is rebuilt from
            // greenberg32 rather than greenberg31.
            config = new Gson().fromJson(prefs.getString("movable", "{}"), infinite.class);
            if (config.greenberg32 == null) {
                config.greenberg32 = "";
            }
            setting = new kitts(config.greenberg32);

            // The && binds inside each bracket, so the second clause alone is enough: totalSets +
            // totalSaves above 15 and sessionSets + sessionSaves above 1.
            if (((!prefs.getBoolean("viewpoints", false) || (reversed.showsToday(this, allPlacementsKey) == 0)) && ((sessionSets + sessionSaves) > config.hostile) && config.unto.equals(fischer)) ||
                    (((totalSets + totalSaves) > 15) && ((sessionSets + sessionSaves) > 1))) {

                // Hide the second button and center the remaining one
                findViewById(R.id.praying).setVisibility(View.GONE);
                Button remainingButton = findViewById(R.id.lexington);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) remainingButton.getLayoutParams();
                // A value of 0 removes the right-align rule, and RelativeLayout.TRUE turns on
                // centering, so the button no longer sits at the right edge.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                remainingButton.setLayoutParams(params);

                editor = prefs.edit();
                // The stored "nascar" count goes up by one each time this layout branch runs. It
                // is read back as compactCount, and the checks against 5 use that value.
                editor.putLong("nascar", prefs.getLong("nascar", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
                // Keeps the in-memory copy equal to the stored count, so later checks in this
                // instance see the new value without reading preferences again.
                compactCount += 1;
            }
        }
        ((TextView) findViewById(R.id.bookmarks)).setText(prefs.getString("arivali", ""));
        ((TextView) findViewById(R.id.trailing)).setText(prefs.getString("hampton", ""));

        // showOnOpen is only set by the greenberg31 check, while setting now comes from greenberg32.
        if (showOnOpen) {
            reversed.setNetwork(setting.network);
            reversed.loadAndShow(setting.adKey, this, setting.countdownMillis, openingPlacement);
        }
        if (config.greenberg32 == null) {
            config.greenberg32 = "";
        }
        setting = new kitts(config.greenberg32);

        // This is the same set of count and flag checks as before, but against buttonPlacement and without
        // isShowingSlot.
        if ((reversed.showsToday(this, buttonPlacement) < setting.showsPerDay) && (reversed.clicksToday(this, buttonPlacement) < setting.clicksPerDay) &&
                (prefs.getLong("keeps", 0) < 1) && prefs.getBoolean("viewpoints", false)) {
            reversed.setNetwork(setting.network);
            reversed.preload(setting.adKey, this, buttonPlacement);
        }

    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", screenMarker).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate resets resumeCount to 0, so the first onResume after a create does nothing. Only
        // returns to an existing instance run the checks below.
        ++resumeCount;
        if ((resumeCount > 1)) {
            boolean keepOpen = false;
            if (resumeCount > 1) {
                // "partnering" records what the activity last did: screenMarker is set in onCreate and
                // onDestroy, linkMarker just before the external link in RateListener. The screen stays open
                // only for countdownMarker, adShownMarker (when reversed.shownPlacement matches openingPlacement) or screenMarker.
                if (getSharedPreferences("excursion", Context.MODE_PRIVATE).getString("partnering", "").equals(countdownMarker)) {
                    keepOpen = true;
                } else if (getSharedPreferences("excursion", Context.MODE_PRIVATE).getString("partnering", "").equals
                        (adShownMarker)) {
                    if (reversed.shownPlacement.equals(openingPlacement)) {
                        keepOpen = true;
                    }
                } else if (getSharedPreferences("excursion", Context.MODE_PRIVATE).getString("partnering", "").
                        equals(screenMarker)) {
                    keepOpen = true;
                }
            }
            if (keepOpen) {
                infinite config = new Gson().fromJson(prefs.getString("movable", "{}"), infinite.class);
                if (config.greenberg32 == null) {
                    config.greenberg32 = "";
                }
                kitts setting = new kitts(config.greenberg32);
                if (((reversed.showsToday(this, buttonPlacement) < setting.showsPerDay) && (reversed.clicksToday(this, buttonPlacement) < setting.clicksPerDay) &&
                        (prefs.getLong("keeps", 0) < 1) && prefs.getBoolean("viewpoints", false))) {
                    if (reversed.isPreloaded(this)) {
                        if (!reversed.preloadPlacement.equals(buttonPlacement)) {
                            reversed.destroyAds(this);
                            reversed.setNetwork(setting.network);
                            reversed.preload(setting.adKey, this, buttonPlacement);
                        }
                    } else {
                        reversed.setNetwork(setting.network);
                        reversed.preload(setting.adKey, this, buttonPlacement);
                    }
                }
            }
            // Both branches reset the marker to screenMarker, so a later resume is judged on new
            // events only. Any other marker value closes the screen.
            if (!(keepOpen)) {
                getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", screenMarker).apply();
                finish();
            } else {
                getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", screenMarker).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to reversed.onActivityResult, and super.onActivityResult is not called.
        reversed.onActivityResult(requestCode, resultCode, data);
    }

    // Opens the link in the matching installed app if present, otherwise with the fallback URL
    public void openStorePage(Context context, String appPackageName) {

        // The URI is storeUriPrefix followed by the package name. Only a handler whose package equals
        // storePackage is launched directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUriPrefix + appPackageName));
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);

        boolean isValidTargetPackage = false;
        for (final ResolveInfo info : infos) {
            final String targetPackageName = info.activityInfo.applicationInfo.packageName;
            if (targetPackageName.equals(storePackage)) {
                final ActivityInfo activityInfo = info.activityInfo;
                final ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK is needed because context may not be an Activity. CLEAR_TOP and
                // RESET_TASK_IF_NEEDED bring an existing task of that app to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                isValidTargetPackage = true;
                break;
            }
        }

        // When no handler from storePackage is found, this falls back to the webUriPrefix-prefixed URI. It
        // can throw ActivityNotFoundException, which RateListener catches.
        if (!isValidTargetPackage) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUriPrefix + appPackageName)));
        }

    }

    class SecondButtonListener implements View.OnClickListener {
        final pransukh activity;

        SecondButtonListener(pransukh activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            infinite config = new Gson().fromJson(prefs.getString("movable", "{}"), infinite.class);
            if (config.greenberg32 == null) {
                config.greenberg32 = "";
            }
            kitts setting = new kitts(config.greenberg32);
            // The button closes the activity unless all checks pass and reversed.isPreloaded returns
            // true, in which case reversed.showPreloaded runs instead.
            if ((reversed.showsToday(activity, buttonPlacement) < setting.showsPerDay)
                    && (reversed.clicksToday(activity, buttonPlacement) <
                    setting.clicksPerDay) &&
                    (prefs.getLong("keeps", 0) < 1) &&
                    prefs.getBoolean("viewpoints", false) && reversed.isShowingSlot(activity, buttonPlacement, setting.waitLoads, setting.loadsBetween, setting.maxAmount)) {
                if (reversed.isPreloaded(activity)) {
                    reversed.showPreloaded(activity, setting.countdownMillis, buttonPlacement);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    class CloseListener implements View.OnClickListener {
        final pransukh activity;

        CloseListener(pransukh activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    class RateListener implements View.OnClickListener {
        final pransukh activity;
        /**
         * Parsed once when the listener is built in onCreate, so later changes to "movable" are
         * not seen by clicks.
         */
        infinite config;

        RateListener(pransukh activity) {
            this.activity = activity;
            config = new Gson().fromJson(prefs.getString("movable", "{}"), infinite.class);
        }

        @Override
        public void onClick(View view) {
            // The first branch applies only while allPlacementsKey's count is 0, fewer than one "keeps" and
            // fewer than five "nascar" have been recorded.
            if ((reversed.showsToday(activity, allPlacementsKey) == 0) && (activity.rateCount < 1) && (activity.compactCount < 5)) {
                try {
                    openStorePage(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // "keeps" is incremented only after openStorePage returns without throwing. Once it
                    // reaches 1, this branch and the buttonPlacement checks above stop applying.
                    activity.editor.putLong("keeps", activity.prefs.getLong("keeps", 0) + 1);
                    activity.editor.apply();
                    prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
                    // Mirrors the stored "keeps" value in rateCount for the rest of this instance.
                    activity.rateCount = activity.rateCount + 1;
                } catch (ActivityNotFoundException ex) {
                    activity.finish();
                }
            } else if (((activity.sessionSets + activity.sessionSaves) % 2 == 0) && (config.gerald.toLowerCase().equals(acceptable)) || config.gerald.toLowerCase().equals(hyperlink)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder(linkPrefix)
                        .append(activity.prefs.getString("coleman", "")).toString()));
                // The intent flags come from the stored "gesture" value parsed in onCreate.
                intent.addFlags(linkFlags);
                try {
                    // The marker is set to linkMarker before leaving, so onResume can tell this
                    // launch apart. With no special case for linkMarker, the activity finishes on
                    // return.
                    getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", linkMarker).apply();
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else {
                activity.startActivity(new Intent(activity, tyson.class));
            }
        }
    }
}

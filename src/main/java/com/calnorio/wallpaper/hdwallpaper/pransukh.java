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

    String conclude, heathrow, lobster, inns, skills, pleasing, workout, acceptable, hyperlink, tables,
            huthayfa, assay, irumporai, pakistan, barefoot, recall, elect, navrang, sofia,
            chaaruhaas, queer, borrowers, criminal, fischer;
    infinite k;
    Button budget, mailer;
    SharedPreferences carriers;
    long unleashed, urgent, tended, sarvesh, likewise, chunk, bronze, attachment;
    SharedPreferences.Editor avenues;
    private InterstitialAd nest;
    int quotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        likewise = 0;
        k = new infinite();
        carriers = getSharedPreferences("excursion", Context.MODE_PRIVATE);
        conclude = carriers.getString("sudden", "");
        heathrow = carriers.getString("pity", "");
        lobster = carriers.getString("doris", "");
        inns = carriers.getString("paths", "");
        skills = carriers.getString("theory", "");
        pleasing = carriers.getString("clifford", "");
        workout = carriers.getString("messages", "");
        acceptable = carriers.getString("comment", "");
        hyperlink = carriers.getString("gadget", "");
        tables = carriers.getString("pulastya", "");
        huthayfa = "";
        assay = carriers.getString("playground", "");
        irumporai = carriers.getString("jacob", "");
        pakistan = carriers.getString("ching", "");
        barefoot = carriers.getString("algorithm", "");
        recall = carriers.getString("ciara", "");
        elect = carriers.getString("robust", "");
        navrang = carriers.getString("doses", "");
        sofia = carriers.getString("alice", "");
        chaaruhaas = carriers.getString("cabins", "");
        queer = carriers.getString("emory", "");
        borrowers = carriers.getString("basement", "");
        criminal = carriers.getString("woes", "");
        fischer = carriers.getString("enroll", "");
        // Integer.parseInt throws NumberFormatException if the stored "gesture" value, or "woes"
        // when "gesture" is absent, is not a plain decimal integer, and onCreate then fails.
        quotes = Integer.parseInt(carriers.getString("gesture", criminal));
        // Sets the "partnering" marker to conclude on every create, so onResume starts from a
        // known value.
        getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", conclude).apply();

        // "movable" holds the JSON for an infinite; the same key is parsed again below and in the
        // listeners instead of reusing this object. With none stored, an empty config is parsed.
        infinite document = new Gson().fromJson(carriers.getString("movable", "{}"), infinite.class);
        unleashed = carriers.getLong("hyundai", 0);
        chunk = carriers.getLong("displays", 0);
        urgent = carriers.getLong("restoring", 0);
        tended = carriers.getLong("equality", 0);
        sarvesh = carriers.getLong("tennessee", 0);
        bronze = carriers.getLong("keeps", 0);
        attachment = carriers.getLong("nascar", 0);

        setContentView(R.layout.sink);
        budget = (Button) findViewById(R.id.lexington);
        budget.setText(carriers.getString("ednit", ""));
        mailer = (Button) findViewById(R.id.praying);
        mailer.setText(carriers.getString("roundup", ""));

        budget.setOnClickListener(new muze(this));

        mailer.setOnClickListener(new steele(this));

        final Button btn = (Button) findViewById(R.id.rahul);
        final RatingBar ratingBar = (RatingBar) findViewById(R.id.continent);
        ratingBar.setVisibility(View.GONE);
        btn.setOnClickListener(new recurrence(this));

        // greenberg31 feeds the kitts constructor, so null is replaced by an empty string before
        // it is used.
        if (document.greenberg31 == null) {
            document.greenberg31 = "";
        }
        reversed.init(this);
        kitts knowing = new kitts(document.greenberg31);
        boolean z = false;
        // z is true only when every count and flag check passes and isShowingSlot agrees last; the &&
        // chain stops early, so isShowingSlot is never called if an earlier check fails.
        if (((reversed.showsToday(this, heathrow) < knowing.showsPerDay) && (reversed.clicksToday(this, heathrow) < knowing.clicksPerDay) && (carriers.getLong("keeps", 0) < 1) && carriers.getBoolean("viewpoints", false)) && reversed.isShowingSlot(this, heathrow, knowing.waitLoads, knowing.loadsBetween, knowing.maxAmount)) {
            z = true;
        }
        // The "twinks" text is shown when any one of these holds, including attachment reaching 5.
        // Otherwise the "expire" text and the rating bar are shown.
        if ((reversed.showsToday(this, workout) != 0) || z || (bronze >= 1) || (attachment >= 5)) {
            ((TextView) findViewById(R.id.portal)).setText(carriers.getString("twinks", ""));
        } else {
            ((TextView) findViewById(R.id.portal)).setText(carriers.getString("expire", ""));
            ratingBar.setVisibility(View.VISIBLE);
            // The JSON is parsed again here, which replaces document, and kitts is rebuilt from
            // greenberg32 rather than greenberg31.
            document = new Gson().fromJson(carriers.getString("movable", "{}"), infinite.class);
            if (document.greenberg32 == null) {
                document.greenberg32 = "";
            }
            knowing = new kitts(document.greenberg32);

            // The && binds inside each bracket, so the second clause alone is enough: urgent +
            // tended above 15 and unleashed + chunk above 1.
            if (((!carriers.getBoolean("viewpoints", false) || (reversed.showsToday(this, workout) == 0)) && ((unleashed + chunk) > document.hostile) && document.unto.equals(fischer)) ||
                    (((urgent + tended) > 15) && ((unleashed + chunk) > 1))) {

                // Hide the second button and center the remaining one
                ((Button)findViewById(R.id.praying)).setVisibility(View.GONE);
                Button sun = (Button) findViewById(R.id.lexington);
                RelativeLayout.LayoutParams mn = (RelativeLayout.LayoutParams) sun.getLayoutParams();
                // A value of 0 removes the right-align rule, and -1 (RelativeLayout.TRUE) turns on
                // centering, so the button no longer sits at the right edge.
                mn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                mn.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                sun.setLayoutParams(mn);

                avenues = carriers.edit();
                // The stored "nascar" count goes up by one each time this layout branch runs. It
                // is read back as attachment, and the checks against 5 use that value.
                avenues.putLong("nascar", carriers.getLong("nascar", 0) + 1);
                avenues.apply();
                carriers = getSharedPreferences("excursion", Context.MODE_PRIVATE);
                // Keeps the in-memory copy equal to the stored count, so later checks in this
                // instance see the new value without reading preferences again.
                attachment += +1;
            }
        }
        ((TextView) findViewById(R.id.bookmarks)).setText(carriers.getString("arivali", ""));
        ((TextView) findViewById(R.id.trailing)).setText(carriers.getString("hampton", ""));

        // z is only set by the greenberg31 check, while knowing now comes from greenberg32.
        if (z) {
            reversed.setNetwork(knowing.network);
            reversed.loadAndShow(knowing.adKey, this, knowing.countdownMillis, heathrow);
        }
        if (document.greenberg32 == null) {
            document.greenberg32 = "";
        }
        knowing = new kitts(document.greenberg32);

        // This is the same set of count and flag checks as before, but against lobster and without
        // isShowingSlot.
        if ((reversed.showsToday(this, lobster) < knowing.showsPerDay) && (reversed.clicksToday(this, lobster) < knowing.clicksPerDay) &&
                (carriers.getLong("keeps", 0) < 1) && carriers.getBoolean("viewpoints", false)) {
            reversed.setNetwork(knowing.network);
            reversed.preload(knowing.adKey, this, lobster);
        }

    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", conclude).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate resets likewise to 0, so the first onResume after a create does nothing. Only
        // returns to an existing instance run the checks below.
        ++likewise;
        if ((likewise > 1)) {
            boolean sir = false;
            if (likewise > 1) {
                // "partnering" records what the activity last did: conclude is set in onCreate and
                // onDestroy, pleasing just before the external link in muze. The screen stays open
                // only for inns, skills (when reversed.shownPlacement matches heathrow) or conclude.
                if (getSharedPreferences("excursion", Context.MODE_PRIVATE).getString("partnering", "").equals(inns)) {
                    sir = true;
                } else if (getSharedPreferences("excursion", Context.MODE_PRIVATE).getString("partnering", "").equals
                        (skills)) {
                    if (reversed.shownPlacement.equals(heathrow)) {
                        sir = true;
                    }
                } else if (getSharedPreferences("excursion", Context.MODE_PRIVATE).getString("partnering", "").
                        equals(conclude)) {
                    sir = true;
                }
            }
            if (sir) {
                infinite document = new Gson().fromJson(carriers.getString("movable", "{}"), infinite.class);
                if (document.greenberg32 == null) {
                    document.greenberg32 = "";
                }
                kitts knowing = new kitts(document.greenberg32);
                if (((reversed.showsToday(this, lobster) < knowing.showsPerDay) && (reversed.clicksToday(this, lobster) < knowing.clicksPerDay) &&
                        (carriers.getLong("keeps", 0) < 1) && carriers.getBoolean("viewpoints", false))) {
                    if (reversed.isPreloaded(this)) {
                        if (!reversed.preloadPlacement.equals(lobster)) {
                            reversed.destroyAds(this);
                            reversed.setNetwork(knowing.network);
                            reversed.preload(knowing.adKey, this, lobster);
                        }
                    } else {
                        reversed.setNetwork(knowing.network);
                        reversed.preload(knowing.adKey, this, lobster);
                    }
                }
            }
            // Both branches reset the marker to conclude, so a later resume is judged on new
            // events only. Any other marker value closes the screen.
            if (!(sir)) {
                getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", conclude).apply();
                finish();
            } else {
                getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", conclude).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int req, int res, Intent dc) {
        // Results are handed to reversed.onActivityResult, and super.onActivityResult is not called.
        reversed.onActivityResult(req, res, dc);
    }

    // Opens the link in the matching installed app if present, otherwise with the fallback URL
    public void rockford(Context context, String appPackageName) {

        // The URI is sofia followed by the package name. Only a handler whose package equals
        // tables is launched directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sofia + appPackageName));
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);

        boolean isValidTargetPackage = false;
        for (final ResolveInfo info : infos) {
            final String targetPackageName = info.activityInfo.applicationInfo.packageName;
            if (targetPackageName.equals(tables)) {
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

        // When no handler from tables is found, this falls back to the chaaruhaas-prefixed URI. It
        // can throw ActivityNotFoundException, which muze catches.
        if (!isValidTargetPackage) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(chaaruhaas + appPackageName)));
        }

    }

    class steele implements View.OnClickListener {
        final pransukh joyce;

        steele(pransukh joyce) {
            this.joyce = joyce;
        }

        @Override
        public void onClick(View view) {
            infinite document = new Gson().fromJson(carriers.getString("movable", "{}"), infinite.class);
            if (document.greenberg32 == null) {
                document.greenberg32 = "";
            }
            kitts knowing = new kitts(document.greenberg32);
            // The button closes the activity unless all checks pass and reversed.isPreloaded returns
            // true, in which case reversed.showPreloaded runs instead.
            if ((reversed.showsToday(joyce, lobster) < knowing.showsPerDay)
                    && (reversed.clicksToday(joyce, lobster) <
                    knowing.clicksPerDay) &&
                    (carriers.getLong("keeps", 0) < 1) &&
                    carriers.getBoolean("viewpoints", false) && reversed.isShowingSlot(joyce, lobster, knowing.waitLoads, knowing.loadsBetween, knowing.maxAmount)) {
                if (reversed.isPreloaded(joyce)) {
                    reversed.showPreloaded(joyce, knowing.countdownMillis, lobster);
                } else {
                    joyce.finish();
                }
            } else {
                joyce.finish();
            }
        }
    }

    class recurrence implements View.OnClickListener {
        final pransukh joyce;

        recurrence(pransukh joyce) {
            this.joyce = joyce;
        }

        @Override
        public void onClick(View view) {
            joyce.finish();
        }
    }

    class muze implements View.OnClickListener {
        final pransukh theater;
        /**
         * Parsed once when the listener is built in onCreate, so later changes to "movable" are
         * not seen by clicks.
         */
        infinite document;

        muze(pransukh theater) {
            this.theater = theater;
            document = new Gson().fromJson(carriers.getString("movable", "{}"), infinite.class);
        }

        @Override
        public void onClick(View view) {
            // The first branch applies only while workout's count is 0, fewer than one "keeps" and
            // fewer than five "nascar" have been recorded.
            if ((reversed.showsToday(theater, workout) == 0) && (theater.bronze < 1) && (theater.attachment < 5)) {
                try {
                    rockford(theater, theater.getPackageName());
                    theater.avenues = theater.carriers.edit();
                    // "keeps" is incremented only after rockford returns without throwing. Once it
                    // reaches 1, this branch and the lobster checks above stop applying.
                    theater.avenues.putLong("keeps", theater.carriers.getLong("keeps", 0) + 1);
                    theater.avenues.apply();
                    carriers = getSharedPreferences("excursion", Context.MODE_PRIVATE);
                    // Mirrors the stored "keeps" value in bronze for the rest of this instance.
                    theater.bronze = theater.bronze + 1;
                } catch (ActivityNotFoundException ex) {
                    theater.finish();
                }
            } else if (((theater.unleashed + theater.chunk) % 2 == 0) && (document.gerald.toLowerCase().equals(acceptable)) || document.gerald.toLowerCase().equals(hyperlink)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder(queer)
                        .append(theater.carriers.getString("coleman", "")).toString()));
                // The intent flags come from the stored "gesture" value parsed in onCreate.
                intent.addFlags(quotes);
                try {
                    // The marker is set to pleasing before leaving, so onResume can tell this
                    // launch apart. With no special case for pleasing, the activity finishes on
                    // return.
                    getSharedPreferences("excursion", Context.MODE_PRIVATE).edit().putString("partnering", pleasing).apply();
                    theater.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    theater.finish();
                }
            } else {
                theater.startActivity(new Intent(theater, tyson.class));
            }
        }
    }
}

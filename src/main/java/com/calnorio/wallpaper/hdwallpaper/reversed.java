/*
 * Static helper that loads and shows full-screen interstitial ads from one of three ad SDKs:
 * AdMob, Facebook ads or Unity Ads. The SDK is picked by comparing the value given to setNetwork
 * with keys that init reads. init must run first, because it fills the keys, the request code and
 * the dash and empty strings that the other methods use. loadAndShow shows an ad as soon as it
 * loads, while preload keeps an ad that isPreloaded tests and showPreloaded shows later. Both show
 * paths reach showAd, either directly or after the nicholas screen returns through
 * onActivityResult. All state lives in static fields shared by these calls, and daily show and
 * click counters are kept in the excursion SharedPreferences store, which showsToday, clicksToday
 * and isShowingSlot read.
 */
package com.calnorio.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class reversed {

    /**
     * Preloaded Facebook interstitial, set by preload; showAd shows it when fromLoad is false.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Facebook interstitial made by loadAndShow and shown by its own load callback.
     */
    private static com.facebook.ads.InterstitialAd facebookAd;

    /**
     * Preloaded AdMob interstitial, set by preload and tested by isPreloaded.
     */
    public static InterstitialAd adMobInterstitial;
    /**
     * AdMob interstitial made by loadAndShow; showAd shows it when fromLoad is true.
     */
    private static InterstitialAd adMobAd;
    private static AdRequest adRequest;

    /**
     * Activity that last called loadAndShow or preload. showPreloaded and isPreloaded compare its
     * local class name with the caller's, and the Unity and stats callbacks use it when they fire.
     */
    private static Activity currentActivity;
    /**
     * Activity passed to showPreloaded; it starts the nicholas screen in that path.
     */
    private static Activity pausedActivity;

    /**
     * Placement named in the last loadAndShow call. The click callbacks read it when they fire, so
     * a newer call changes which placement an older ad is counted under.
     */
    public static String loadPlacement;
    /**
     * Placement of the last preload, read the same way by the preload click callbacks.
     */
    public static String preloadPlacement;
    public static String lastPlacement;

    /**
     * Set to the calling activity by loadAndShow and preload, and used for their toasts and for
     * the showLoaded intent.
     */
    private static Context context;
    /**
     * Application context taken in showPreloaded; isPreloaded and showAd toast with it, and it
     * stays null until showPreloaded runs.
     */
    private static Context appContext;

    /**
     * Lower-cased network name from setNetwork; every dispatch compares it with equals against the
     * three keys below.
     */
    private static String network;
    /**
     * Read in init, and also serves as the init-done flag: init reads the store only while this is
     * null.
     */
    private static String facebookKey;
    private static String admobKey;
    private static String unityKey;
    /**
     * Text appended to logged and toasted AdMob error codes.
     */
    private static String errorSuffix;
    /**
     * Fallback used by init when no request code is stored.
     */
    private static String requestCodeDefault;

    private static SharedPreferences prefs;
    /**
     * Request code for the nicholas screen, parsed in init; onActivityResult reacts only to this
     * code.
     */
    private static int activityRequestCode;
    /**
     * Counts loadAndShow and preload calls since the first init; zero makes isPreloaded report
     * false.
     */
    private static int loadCount;

    /**
     * Set to true by showLoaded and to false by showPreloaded; showAd uses it to pick which ad to
     * show.
     */
    private static boolean fromLoad = false;
    /**
     * Placement of the last show, used to build the show counter key.
     */
    public static String shownPlacement;
    /**
     * dash and empty are set in init. They strip dashes from the date and serve as every getString
     * default, so nothing that uses them works before init.
     */
    private static String dash;
    private static String empty;

    /**
     * Unity game and placement ids split from the loadAndShow key; showAd shows this placement
     * when fromLoad is true.
     */
    public static String unityPlacementId = "";
    public static String unityGameId = "";

    /**
     * The same id pair for preload; isPreloaded asks whether this placement is ready.
     */
    public static String preloadPlacementId = "";
    public static String preloadGameId = "";

    /**
     * Lower-cases the name, so a match needs the stored key to be lower-case too. A null argument
     * throws here.
     */
    public static void setNetwork(String networkValue) {
        network = networkValue.toLowerCase();
    }

    /**
     * Reads the configuration once. Later calls do nothing because facebookKey is then non-null,
     * since getString falls back to empty.
     */
    public static void init(Activity _activity) {
        // Get preferences
        if (facebookKey == null) {
            prefs = _activity.getSharedPreferences("excursion", Context.MODE_PRIVATE);
            // loadCount is reset only on this first pass.
            loadCount = 0;
            empty = "";
            // Every lookup defaults to the empty string, so missing entries become empty keys
            // rather than null.
            errorSuffix = prefs.getString("playground", empty);
            requestCodeDefault = prefs.getString("november", empty);
            facebookKey = prefs.getString("andre", empty);
            admobKey = prefs.getString("joanne", empty);
            unityKey = prefs.getString("unisex", empty);
            // The value stored under anyone, or the november fallback, must parse as an int, or
            // init throws.
            activityRequestCode = Integer.parseInt(prefs.getString("anyone", requestCodeDefault));
            dash = "-";
        }
    }

    public static long showsToday(Activity activity, String key) {
        // Builds the key under which showPreloaded and showLoaded count requests per day, for example "vijay"
        // + "20240105" + key. java.sql.Date prints yyyy-mm-dd, and the dashes are stripped out.
        String dated = "vijay" + new Date(System.currentTimeMillis()).toString().replace(dash, empty) + key;
        // Also reassigns the shared prefs field to this activity's store.
        prefs = activity.getSharedPreferences("excursion",
                Context.MODE_PRIVATE);
        // Returns 0 when nothing was counted for this key today; a new day starts at 0 because the
        // date is part of the key.
        return prefs.getLong(dated,0L);
    }

    /**
     * The same lookup for the funky counters, which the ad callbacks raise on AdMob
     * leave-application, Facebook clicks and Unity finishes. It needs init to have set dash and
     * empty.
     */
    public static long clicksToday(Activity activity, String key) {
        String dated = "funky" + new Date(System.currentTimeMillis()).toString().replace(dash, empty) + key;
        prefs = activity.getSharedPreferences("excursion",
                Context.MODE_PRIVATE);
        return prefs.getLong(dated,0L);
    }

    /**
     * Counts this call under intriguing+key, then allows a show once more than numberWaitLoads
     * calls have been counted. After that it allows every numberLoadsBetween-th call, while the
     * respondent+key count stays below maxAmount. For example, with 2, 3 and 5, calls 3, 6 and 9
     * give calc 0, 3 and 6 and return true, while call 4 gives 1 and returns false.
     * numberLoadsBetween must be non-zero because it is a divisor, and the boxed arguments must
     * not be null.
     */
    public static Boolean isShowingSlot(Activity activity,String key,Long numberWaitLoads, Long numberLoadsBetween, Long maxAmount) {
        prefs = activity.getSharedPreferences("excursion",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = reversed.prefs.edit();
        // The counter grows on every call, whether the result is true or false, and this method
        // never resets it by date.
        Long loadedAmount = prefs.getLong("intriguing"+key, 0L);
        loadedAmount += 1;
        editor.putLong("intriguing"+key,loadedAmount);
        editor.apply();

        prefs = activity.getSharedPreferences("excursion",
                Context.MODE_PRIVATE);
        // Read here as the number of shows already made, which is compared with maxAmount.
        Long shownAmount = prefs.getLong("respondent"+key, 0L);

        // calc is the number of calls past the waiting period, minus one, so 0 marks the first
        // eligible call.
        Long calc = loadedAmount - numberWaitLoads - 1;
        if ((loadedAmount > numberWaitLoads)
                && (calc % numberLoadsBetween == 0)
                && (shownAmount < maxAmount))
            return true;
        else
            return false;
    }

    /**
     * Loads an interstitial and shows it as soon as it loads, through showLoaded or a direct show.
     * preload loads without showing. The network is chosen by matching the setNetwork() value
     * against the keys loaded in init.
     */
    public static void loadAndShow(String key, Activity _activity, Long interval, String placementName) {
        // Reassigns the shared prefs field; the callbacks below read that field when they fire,
        // not when they are created.
        prefs = _activity.getSharedPreferences("excursion",
                Context.MODE_PRIVATE);
        // Any failure lands in the catch, including a null network before setNetwork. The catch
        // prints the message and toasts it when the modified flag is set.
        try {
            // These shared fields are overwritten on each call, so the callbacks of an earlier ad
            // see the newest activity and placement.
            reversed.currentActivity = _activity;
            context = _activity;
            loadPlacement = placementName;
            lastPlacement = placementName;

            // isPreloaded treats a loadCount of 0 as "nothing requested", so every load path must bump
            // it.
            loadCount = loadCount + 1;

            // AdMob, Facebook, Unity
            if (network.equals(admobKey)) {

                // AdMob
                adMobAd = new InterstitialAd(_activity);
                // Here key is the AdMob ad unit id.
                adMobAd.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Shows through showLoaded, so the show is counted and interval decides
                        // whether the nicholas screen runs first. currentActivity is read when the
                        // ad loads, not when it was requested.
                        if (adMobAd != null)
                            showLoaded(currentActivity,  interval, placementName);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // The toast appears only when the modified flag in the store is true;
                        // otherwise the code goes only to standard output.
                        if (prefs.getBoolean("modified",false) == true)
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Stats
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();

                        // Counts a click for today twice: once under the placement, and once under
                        // the string stored in messages as a combined funky counter.
                        String dated = "funky" + today.replace(dash, empty) + loadPlacement;
                        Long amount = prefs.getLong(dated, 0L);
                        amount += 1;
                        editor.putLong(dated, amount);

                        dated = "funky" + today.replace(dash, empty) + prefs.getString("messages", empty);
                        amount = prefs.getLong(dated, 0L);
                        amount += 1;
                        editor.putLong(dated, amount);

                        editor.apply();

                        // Points the shared field back at the current activity's store after
                        // writing.
                        reversed.prefs = currentActivity.getSharedPreferences("excursion",
                                Context.MODE_PRIVATE);
                    }

                    // Closing and opening need no handling in this path.
                    @Override
                    public void onAdClosed() {}

                    @Override
                    public void onAdOpened() {}
                });
                // Loading starts only after the listener is set, so the load result reaches it.
                adMobAd.loadAd(adRequest);
            }
            else if (network.equals(facebookKey)) {

                // Facebook
                facebookAd = new com.facebook.ads.InterstitialAd(_activity, key);
                // Builds the ad with key as its placement id and shows it straight from
                // onAdLoaded, bypassing showLoaded. So this path makes no vijay show count, no
                // partnering write and no nicholas screen.
                facebookAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        System.out.println(error.getErrorMessage());
                        if (prefs.getBoolean("modified",false) == true)
                           Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAd != null)
                            facebookAd.show();

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Stats
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();

                        // Raises the same two funky counters as the AdMob leave-application
                        // callback.
                        String dated = "funky" + today.replace(dash, empty) + loadPlacement;
                        Long amount = prefs.getLong(dated, 0L);
                        amount += 1;
                        editor.putLong(dated, amount);

                        dated = "funky" + today.replace(dash, empty) + prefs.getString("messages", empty);
                        amount = prefs.getLong(dated, 0L);
                        amount += 1;
                        editor.putLong(dated, amount);

                        editor.apply();

                        reversed.prefs = currentActivity.getSharedPreferences("excursion",
                                Context.MODE_PRIVATE);
                    }

                    // Impression, display and dismissal events are ignored.
                    @Override
                    public void onLoggingImpression(Ad ad) {}

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}

                    @Override
                    public void onInterstitialDismissed(Ad ad) {}
                });
                facebookAd.loadAd();
            }
            else if (network.equals(unityKey)) {

                // Unity Ads
                String[] bits = key.split("#");
                // Both ids are cleared before parsing, so a malformed key leaves them empty.
                unityGameId = "";
                unityPlacementId = "";
                // The key must be gameId#placementId with exactly one #. For example, a#b gives
                // game a and placement b, while a or a#b#c takes the else branch, which toasts the
                // goggles message.
                if (bits.length == 2) {
                    unityGameId = bits[0];
                    unityPlacementId = bits[1];

                    // Initializes only when the placement is not ready yet; if it is already
                    // ready, nothing is shown by this call.
                    if (!UnityAds.isReady(unityPlacementId))
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Shows directly once the wanted placement reports ready, again
                                // without showLoaded; ready events for other placements are
                                // ignored.
                                if (s.equals(unityPlacementId))
                                    UnityAds.show(currentActivity, unityPlacementId);
                            }

                            @Override
                            public void onUnityAdsStart(String s) {}

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Completed and errored plays both raise the funky counters;
                                // skipped plays count nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    // Stats
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();

                                    String dated = "funky" + today.replace(dash, empty) + loadPlacement;
                                    Long amount = prefs.getLong(dated, 0L);
                                        amount += 1;
                                    editor.putLong(dated, amount);

                                    dated = "funky" + today.replace(dash, empty) + prefs.getString("messages", empty);
                                    amount = prefs.getLong(dated, 0L);
                                    amount += 1;
                                    editor.putLong(dated, amount);

                                    editor.apply();

                                    reversed.prefs = currentActivity.getSharedPreferences("excursion",
                                            Context.MODE_PRIVATE);
                                }
                                else if (finishState == UnityAds.FinishState.SKIPPED) {
                                }
                                else if (finishState == UnityAds.FinishState.ERROR) {
                                    // Stats
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();

                                    String dated = "funky" + today.replace(dash, empty) + loadPlacement;
                                    Long amount = prefs.getLong(dated, 0L);
                                    amount += 1;
                                    editor.putLong(dated, amount);

                                    dated = "funky" + today.replace(dash, empty) + prefs.getString("messages", empty);
                                    amount = prefs.getLong(dated, 0L);
                                    amount += 1;
                                    editor.putLong(dated, amount);

                                    editor.apply();

                                    reversed.prefs = currentActivity.getSharedPreferences("excursion",
                                            Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                // Prints the Unity error text and toasts it only under the
                                // modified flag.
                                System.out.println(s);
                                if (prefs.getBoolean("modified",false) == true)
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("modified",false));
                }
                else
                   if ( prefs.getBoolean("modified",false) == true)
                        Toast.makeText(context, prefs.getString("goggles", empty), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            // Messages from this path go to standard output only, not to Log.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("modified",false) == true)
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Preload counterpart of loadAndShow. It keeps its ad in adMobInterstitial, facebookInterstitial or preloadPlacementId,
     * which showPreloaded and isPreloaded read later. The load callbacks deliberately show nothing.
     */
    public static void preload(String key, Activity _activity, String placementName) {
        // A null activity throws here, outside the try, so the exception reaches the caller.
        prefs = _activity.getSharedPreferences("excursion",
                Context.MODE_PRIVATE);
        try {
            reversed.currentActivity = _activity;
            context = _activity;

            // preloadPlacement is what the preload click callbacks count under.
            preloadPlacement = placementName;
            lastPlacement = placementName;
            // Counted like a loadAndShow call, so either kind of load moves isPreloaded past its
            // zero check.
            loadCount = loadCount + 1;

            // AdMob, Facebook, Unity
            if (network.equals(admobKey)) {

                // AdMob
                adMobInterstitial = new InterstitialAd(_activity);
                // Each call replaces adMobInterstitial, so only the newest preload can be shown.
                adMobInterstitial.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Errors are logged under the euro tag with the suffix.
                        Log.e("euro", errorCode + errorSuffix);
                        if (prefs.getBoolean("modified", false) == true)
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Stats
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();

                        // Counts under preloadPlacement as it stands when the click happens.
                        String dated = "funky" + today.replace(dash, empty) + preloadPlacement;
                        Long amount = prefs.getLong(dated, 0L);
                        amount += 1;
                        editor.putLong(dated, amount);

                        dated = "funky" + today.replace(dash, empty) + prefs.getString("messages", empty);
                        amount = prefs.getLong(dated, 0L);
                        amount += 1;
                        editor.putLong(dated, amount);

                        editor.apply();
                        reversed.prefs = currentActivity.getSharedPreferences("excursion",
                                Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                // The listener is attached before loading starts.
                adMobInterstitial.loadAd(adRequest);
            } else if (network.equals(facebookKey)) {

                // Facebook
                facebookInterstitial = new com.facebook.ads.InterstitialAd(_activity, key);
                // Each call replaces facebookInterstitial with a new ad.
                facebookInterstitial.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        Log.e("euro", error.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("modified", false) == true)
                            Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Stats
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();

                        String dated = "funky" + today.replace(dash, empty) + preloadPlacement;
                        Long amount = prefs.getLong(dated, 0L);
                        amount += 1;
                        editor.putLong(dated, amount);

                        dated = "funky" + today.replace(dash, empty) + prefs.getString("messages", empty);
                        amount = prefs.getLong(dated, 0L);
                        amount += 1;
                        editor.putLong(dated, amount);

                        editor.apply();
                        reversed.prefs = currentActivity.getSharedPreferences("excursion",
                                Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                facebookInterstitial.loadAd();
            } else if (network.equals(unityKey)) {

                // Unity Ads
                String[] bits = key.split("#");
                // Cleared first, so after a malformed key isPreloaded asks about an empty
                // placement.
                preloadGameId = "";
                preloadPlacementId = "";
                // Uses the same gameId#placementId format, but a malformed key here is skipped
                // with no message.
                if (bits.length == 2) {
                    preloadGameId = bits[0];
                    preloadPlacementId = bits[1];

                    // Initializes with this listener only when the placement is not yet ready;
                    // isPreloaded later polls readiness.
                    if (!UnityAds.isReady(preloadPlacementId))
                        UnityAds.initialize(currentActivity, preloadGameId, new IUnityAdsListener() {
                            // Readiness is not acted on here; showPreloaded shows the ad later.
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Does not check which placement finished, so any completed or
                                // errored play reported here counts under preloadPlacement.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    // Stats
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();

                                    String dated = "funky" + today.replace(dash, empty) + preloadPlacement;
                                    Long amount = prefs.getLong(dated, 0L);
                                    amount += 1;
                                    editor.putLong(dated, amount);

                                    dated = "funky" + today.replace(dash, empty) + prefs.getString("messages", empty);
                                    amount = prefs.getLong(dated, 0L);
                                    amount += 1;
                                    editor.putLong(dated, amount);

                                    editor.apply();
                                    reversed.prefs = currentActivity.getSharedPreferences("excursion",
                                            Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    // Stats
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();

                                    String dated = "funky" + today.replace(dash, empty) + preloadPlacement;
                                    Long amount = prefs.getLong(dated, 0L);
                                    amount += 1;
                                    editor.putLong(dated, amount);

                                    dated = "funky" + today.replace(dash, empty) + prefs.getString("messages", empty);
                                    amount = prefs.getLong(dated, 0L);
                                    amount += 1;
                                    editor.putLong(dated, amount);

                                    editor.apply();
                                    reversed.prefs = currentActivity.getSharedPreferences("excursion",
                                            Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("modified", false) == true)
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("modified",false));
                }
            }
            else
                if (prefs.getBoolean("modified",false) == true)
                    Toast.makeText(context, _activity.getSharedPreferences("excursion",Context.MODE_PRIVATE).getString("goggles",empty), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Failures are logged to both standard output and the euro tag.
            System.out.println(e.getMessage());
            Log.e("euro", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("modified", false) == true)
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Reports whether the preloaded ad from preload is ready for this activity. It returns false
     * when there was no load yet, when the activity differs by local class name, or on any
     * exception.
     */
    public static boolean isPreloaded(Activity _activity) {
        // currentActivity is set only by loadAndShow and preload, so this returns false until one
        // of them runs.
        if (reversed.currentActivity == null)
            return false;

        if (_activity == null)
            return false;

        prefs = _activity.getSharedPreferences("excursion",
                        Context.MODE_PRIVATE);
        // The match is by local class name, so another instance of the same activity class passes.
        if (!reversed.currentActivity.getLocalClassName().equals(_activity.getLocalClassName()))
            return false;


        try {
            // loadCount counts calls, not successful loads; the per-network checks below decide
            // readiness.
            if (loadCount == 0)
                return false;
            else {
                if (network.equals(admobKey)) {
                    // Readiness comes from the AdMob SDK's own isLoaded.
                    if (adMobInterstitial == null)
                        return false;
                    else
                        return adMobInterstitial.isLoaded();
                }
                else if (network.equals(facebookKey)) {
                    // A destroyed or never-created Facebook ad depends on the SDK's isAdLoaded
                    // result.
                    if (facebookInterstitial == null)
                        return false;
                    else
                        return facebookInterstitial.isAdLoaded();
                }
                else if (network.equals(unityKey)) {
                    // Clears loadAndShow's Unity ids as a side effect, so a later fromLoad show uses an
                    // empty placement.
                    unityGameId = "";
                    unityPlacementId = "";
                    // Only the preload placement is asked about.
                    return UnityAds.isReady(preloadPlacementId);
                }
                else {
                    // For an unknown network, toasts the goggles message with appContext, which
                    // exists only after showPreloaded has run.
                    if (prefs.getBoolean("modified",false) == true)
                        Toast.makeText(appContext, prefs.getString("goggles", empty), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        catch (Exception e) {
            Log.e("euro", e.getMessage()+errorSuffix);
            if (prefs.getBoolean("modified",false) == true)
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Shows the preloaded ad for the activity that called preload. It either goes straight to
     * showAd or, when duration is non-zero, first opens nicholas and waits for onActivityResult.
     */
    public static void showPreloaded(Activity _activity, long duration, String placementName) {
        // A null activity throws here, before the try.
        prefs = _activity.getSharedPreferences("excursion",
                Context.MODE_PRIVATE);
        // Tells showAd to show the preloaded ad rather than the loadAndShow one.
        fromLoad = false;
        try {
            // pausedActivity is the activity that starts the nicholas screen below.
            reversed.pausedActivity = _activity;
            appContext = _activity.getApplicationContext();

            // A null currentActivity, meaning no earlier load, throws here and is caught. A
            // different activity class returns after an optional joints toast, with nothing
            // counted.
            if (!reversed.currentActivity.getLocalClassName().equals(reversed.pausedActivity.getLocalClassName())) {
                if (prefs.getBoolean("modified",false) == true)
                    Toast.makeText(appContext, prefs.getString("joints", empty), Toast.LENGTH_LONG).show();
                return;
            }
            shownPlacement = placementName;

            // Stats
            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();

            // Counts the show before it happens, under vijay plus the date plus the placement,
            // then again under the messages suffix. It counts even when no ad turns out to be
            // ready.
            String dated = "vijay" + today.replace(dash, empty) + shownPlacement;
            Long amount = prefs.getLong(dated, 0L);
            amount += 1;
            editor.putLong(dated, amount);

            dated = "vijay" + today.replace(dash, empty) + prefs.getString("messages", empty);
            amount = prefs.getLong(dated, 0L);
            amount += 1;
            editor.putLong(dated, amount);

            editor.apply();
            prefs = _activity.getSharedPreferences("excursion",
                    Context.MODE_PRIVATE);

            // Any non-zero duration, including a negative one, goes through the nicholas screen.
            if (duration != 0) {
                // Open the nicholas screen with the duration; the ad is shown on its result
                Intent intent = new Intent(appContext, nicholas.class);
                // ageing carries the duration, and outright carries a stored string for the
                // nicholas screen.
                intent.putExtra("ageing", duration);
                intent.putExtra("outright", prefs.getString("outright", empty));
                // The request code must match activityRequestCode, or onActivityResult ignores the
                // result and the ad is never shown.
                pausedActivity.startActivityForResult(intent, activityRequestCode);
            } else
                showAd();
        }
        catch (Exception e){
            // Failures are logged under the euro tag and toasted only under the modified flag.
            Log.e("euro", e.getMessage()+errorSuffix);
            if (prefs.getBoolean("modified",false) == true)
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reached from the AdMob load callback with loadAndShow's interval, or called directly. It
     * counts a show under the placement, then shows the loadAndShow ad at once or after the
     * nicholas screen. Unlike showPreloaded, it compares no activities and starts nicholas from
     * currentActivity and context rather than from the activity passed in.
     */
    public static void showLoaded(Activity _activity, long duration, String placementName) {
        prefs = _activity.getSharedPreferences("excursion",
                Context.MODE_PRIVATE);
        // Marks the ad from loadAndShow as the one showAd should show.
        fromLoad = true;
        try {
            shownPlacement = placementName;

            // Stats
            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();

            // Raises the same vijay counters as showPreloaded.
            String dated = "vijay" + today.replace(dash, empty) + shownPlacement;
            Long amount = prefs.getLong(dated, 0L);
            amount += 1;
            editor.putLong(dated, amount);

            dated = "vijay" + today.replace(dash, empty) + prefs.getString("messages", empty);
            amount = prefs.getLong(dated, 0L);
            amount += 1;
            editor.putLong(dated, amount);

            editor.apply();
            prefs = _activity.getSharedPreferences("excursion",
                    Context.MODE_PRIVATE);

            if (duration != 0) {
                SharedPreferences.Editor prefsEditor = prefs.edit();
                // "partnering" is written here from "paths", and again in showAd from
                // "theory" just before the show.
                prefsEditor.putString("partnering", prefs.getString("paths",empty)).apply();

                // Open the nicholas screen with the duration; the ad is shown on its result
                Intent intent = new Intent(context, nicholas.class);
                intent.putExtra("ageing", duration);
                intent.putExtra("outright", prefs.getString("outright", empty));
                // Needs an earlier loadAndShow or preload, since currentActivity and context come
                // from them.
                currentActivity.startActivityForResult(intent, activityRequestCode);
            } else
                showAd();
        }
        catch (Exception e){
           // Failures here are only toasted under the modified flag; nothing is logged or printed.
           if (prefs.getBoolean("modified",false) == true)
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releases the ads of the current network. AdMob references are set to null, Facebook ads are
     * destroyed through their SDK, and Unity needs nothing. A null network skips everything, and
     * an unrecognised one toasts the goggles message.
     */
    public static void destroyAds(Activity activity) {
        try {
            if (network != null) {
                if (network.equals(admobKey)) {
                    if (adMobInterstitial != null)
                        adMobInterstitial = null;
                    if (adMobAd != null)
                        adMobAd = null;
                } else if (network.equals(facebookKey)) {
                    if (facebookInterstitial != null)
                        facebookInterstitial.destroy();
                    if (facebookAd != null)
                        facebookAd.destroy();
                } else if (network.equals(unityKey)) {

                }
                else
                if (prefs.getBoolean("modified",false) == true)
                        Toast.makeText(activity, prefs.getString("goggles",empty), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            // Logged under the euro tag without the suffix.
            Log.e("euro", e.getMessage());
            if (prefs.getBoolean("modified",false) == true)
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Acts only when a host activity forwards its result here. It shows the ad only for the
     * request code from init together with RESULT_OK, so a cancelled nicholas screen shows
     * nothing.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == activityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Shows the loadAndShow ad or the preload ad, selected by fromLoad. Relies on prefs and empty
     * having been set by an earlier call.
     */
    static void showAd() {
        try {
            // Reads theory once; each branch stores it under partnering just before showing.
            String paths = prefs.getString("theory",empty);

            if (network.equals(admobKey)) {
                if (fromLoad == true) {
                    // A null ad shows nothing, and no isLoaded check is made before show.
                    if (adMobAd != null) {
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        prefsEditor.putString("partnering", paths).apply();

                        adMobAd.show();
                    }
                }
                else {
                    if (adMobInterstitial != null) {
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        prefsEditor.putString("partnering", paths).apply();

                        adMobInterstitial.show();
                    }
                }
            }
            else if (network.equals(facebookKey)) {
                if (fromLoad == true) {
                    // Mirrors the AdMob branch: the loadAndShow ad when fromLoad is true,
                    // otherwise the preloaded one.
                    if (facebookAd != null) {
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        prefsEditor.putString("partnering", paths).apply();

                        facebookAd.show();
                    }
                }
                else {
                    if (facebookInterstitial != null) {
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        prefsEditor.putString("partnering", paths).apply();

                        facebookInterstitial.show();
                    }
                }
            }
            else if (network.equals(unityKey)) {
                // Unity shows whichever placement id the chosen path last stored, with no
                // readiness check.
                if (fromLoad == true) {
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putString("partnering", paths).apply();

                    UnityAds.show(currentActivity, unityPlacementId);
                }
                else {
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putString("partnering", paths).apply();

                    UnityAds.show(currentActivity, preloadPlacementId);
                }
            }
            else
                if (prefs.getBoolean("modified",false) == true)
                    Toast.makeText(appContext, prefs.getString("goggles",empty), Toast.LENGTH_LONG).show();
        }
        catch (Exception e) {
            // The message is logged without the suffix, and the toast uses appContext.
            Log.e("euro",e.getMessage());
            if (prefs.getBoolean("modified",false) == true)
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}

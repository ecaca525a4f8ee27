/*
 * Runs a wallpaper gallery screen that can apply, save or share bundled images and that gates ad
 * placements by a JSON settings object. On creation it loads key/value pairs from an encoded raw
 * resource into the "excursion" preferences and reads its string constants from there. It then
 * picks between the cached settings and the copy in Firebase Realtime Database by comparing
 * version numbers, and caches the winner under "movable" and "quad" before applyConfig reads it.
 * The gallery adapter, the click handlers and onResume re-read that cached JSON to decide when ads
 * from the reversed helper are preloaded or shown. Full-size images decode on a background task as
 * the selection settles.
 */
package com.calnorio.wallpaper.hdwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class tyson extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Handle on the "excursion" preferences; it is re-fetched after each apply so later reads go
     * through a fresh instance.
     */
    SharedPreferences prefs;
	String cobb, undertaken, palanimurugan, partnering, doris, harley, jacob,
    charles, woes, doses, playground,
    mozilla, ching, sudden, talent,
    tragic, enroll, algorithm, cummings,
    himadri, ciara,
    pity, pdfs, layouts, manasyu, administer, november, diggs;
	SharedPreferences.Editor editor;
	/**
	 * Baseline settings version parsed from the "auditorium" key; a cached or remote version below
	 * it counts as stale.
	 */
	long configVersion = 0;
	long supratik = 0;
	String resName;
	/**
	 * Ads already triggered from gallery scrolling; zero selects the first-ad threshold in
	 * getView, anything higher selects the repeat threshold.
	 */
	long shownCount = 0;
	boolean offence;
	boolean noah;
	private ArrayList<Integer> resourceIds;
	/**
	 * Version of the settings cached on the device, taken from "quad"; zero means nothing usable
	 * is cached yet.
	 */
	Long localQuad;
	private ArrayList<Integer> thumbnailIds;
	private ImageLoader loadTask;
	/**
	 * Remembers which button asked for storage permission (1 = save, 2 = share) so
	 * onRequestPermissionsResult can replay it.
	 */
	int pendingAction;
	private Gallery gallery;
	/**
	 * Parsed from the same "auditorium" key as configVersion; used as the exclusive bound for the
	 * random draws and as the PNG quality hint.
	 */
	int randomBound;
	String resType;
	/**
	 * scrollCount counts adapter getView calls since the last scroll-triggered ad; requestCode is
	 * passed unchanged to the permission request.
	 */
	int scrollCount = 0, requestCode;
	String tyrosine;
	String robust;
	String theory;
	String paths;
	venue localVenue, remoteVenue;
	FirebaseDatabase database;
	DatabaseReference stationeryRef;
	String algorithms;
	private Bitmap currentBitmap;
	private ImageView imageView;
	venue needles;
	/**
	 * Random draw in 1..randomBound made once per creation; applyConfig compares it with the
	 * settings' yajnarup to decide whether ads stay enabled for this run.
	 */
	long randomIndex;
	/**
	 * Counts onResume calls since creation; the call that follows onCreate makes it 1.
	 */
	long resumeCount;
	infinite config,draft;
    String emptyString ;
	Long remoteStationery;
	boolean listenerDone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Every step below reads the preferences, so the raw resource must be decoded into them
		// first (loadPreferencesFromRaw) before any getString call.
		super.onCreate(savedInstanceState);

        resumeCount = 0;
        shownCount = 0;
        prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
        editor = prefs.edit();
        loadPreferencesFromRaw();
        emptyString = "";
        november = prefs.getString("november", emptyString);
        woes = prefs.getString("woes", emptyString);
        himadri = prefs.getString("himadri", emptyString);
        diggs = prefs.getString("diggs", emptyString);
        cobb = prefs.getString("cobb", emptyString);
        partnering = prefs.getString("oahu", emptyString);
        undertaken = prefs.getString("undertaken", emptyString);
        cummings = prefs.getString("cummings", emptyString);
        sudden = prefs.getString("sudden", emptyString);
        pity = prefs.getString("pity", emptyString);
        doris = prefs.getString("doris", emptyString);
        administer = prefs.getString("administer", emptyString);
        pdfs = prefs.getString("pdfs", emptyString);
        palanimurugan = prefs.getString("palanimurugan", emptyString);
        harley= prefs.getString("harley", emptyString);
        theory = prefs.getString("theory", emptyString);
        paths = prefs.getString("paths", emptyString);
        mozilla = prefs.getString("mozilla", emptyString);
        algorithms = prefs.getString("algorithms", emptyString);
        playground = prefs.getString("playground", emptyString);
        jacob = prefs.getString("jacob", emptyString);

        tyrosine = prefs.getString("tyrosine", emptyString);
        ching = prefs.getString("ching", emptyString);
        talent = prefs.getString("talent", emptyString);
        algorithm = prefs.getString("algorithm", emptyString);
        ciara = prefs.getString("ciara", emptyString);
        robust = prefs.getString("robust", emptyString);
        doses = prefs.getString("doses", emptyString);
        layouts = prefs.getString("layouts", emptyString);
        manasyu = prefs.getString("manasyu", emptyString);
        charles = prefs.getString("charles", emptyString);
        enroll = prefs.getString("enroll", emptyString);
        resType = prefs.getString("mccartney", emptyString);
        tragic = prefs.getString("tragic", emptyString);

        // Long.parseLong throws NumberFormatException if the stored value (or the "november"
        // fallback) is not a number, so these keys must hold digits.
        configVersion = Long.parseLong(prefs.getString("auditorium", november));
        supratik = Long.parseLong(prefs.getString("supratik", november));


try {
    getPackageManager().getPackageInfo(getPackageName(), 0);
}catch(PackageManager.NameNotFoundException e){e.printStackTrace();}

        randomBound = Integer.parseInt(prefs.getString("auditorium", november));
        scrollCount = 0;
        // The ad helper must be initialised before applyConfig or the gallery ask it for counts or
        // ads.
        reversed.init(this);



        Random random = new Random();
        // nextInt needs a positive bound; with randomBound 100 the draw lands in 1..100.
        randomIndex = random.nextInt(randomBound) + 1;
        editor = prefs.edit();
        editor.putString("partnering",partnering);
        // "tennessee" is a lifetime launch counter, while the three keys reset below are
        // per-launch counters that openNextScreen and openNextScreenAfterSave increment.
        long launches = prefs.getLong("tennessee",0);
        editor.putLong("tennessee",launches+1);
        editor.putLong("hyundai",0);
        editor.putLong("displays",0);
        editor.putLong("nascar",0);
        // Each placement gets its own random value stored under "respondent" plus the placement
        // string, drawn from the same 1..randomBound range.
        editor.putLong("respondent" + diggs, random.nextInt(randomBound) + 1);
        editor.putLong("respondent" + cobb, random.nextInt(randomBound) + 1);
        editor.putLong("respondent" + undertaken, random.nextInt(randomBound) + 1);

        editor.putLong("respondent" + cummings, random.nextInt(randomBound) + 1);

        editor.putLong("respondent" + pity, random.nextInt(randomBound) + 1);

        editor.putLong("respondent" + doris, random.nextInt(randomBound) + 1);
        editor.putLong("respondent" + pdfs, random.nextInt(randomBound) + 1);
        editor.putLong("respondent" + palanimurugan, random.nextInt(randomBound) + 1);

		// Ads start enabled on every launch; applyConfig may turn this flag off once the settings
		// are known.
		editor.putBoolean("viewpoints", true);
        editor.putBoolean("modified",false);
        editor.putString("outright",prefs.getString("ranch",emptyString));
        editor.apply();
        prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
        // The gallery is built before the settings are resolved, so adapter callbacks can run
        // while "movable" still holds only the draft or older settings.
        initViews();

        Gson gson = new Gson();
        String configJson = prefs.getString("movable", emptyString);
        localVenue = new venue();
		localQuad = 0l;
		// A cached settings string means an earlier run stored settings; its version is then taken
		// from "quad".
		if (!configJson.equals(emptyString)) {
			localVenue.swan = gson.fromJson(configJson, infinite.class);
			localQuad = prefs.getLong("quad",0);
			localVenue.stationery = localQuad;
		}

        // With no cached settings, a draft built from the local preferences is stored and treated
        // as being at the baseline version.
        if (localQuad == 0) {
				saveDraftConfig();
				localQuad = configVersion;
		}

		if (isNetworkAvailable()) {
            try {
                    if(isGooglePlayAvailable(this)){
                        remoteStationery = null;

                        database = FirebaseDatabase.getInstance();

                        // The remote node path is the harley prefix joined with the "places"
                        // value; only its "stationery" child (the version) is read first, to avoid
                        // loading the full object.
                        stationeryRef = database.getReference(harley + prefs.getString("places",emptyString)).child("stationery");
                        listenerDone = false;
                        ValueEventListener listener = new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot ds) {
                                listenerDone = true;
                                remoteStationery = ds.getValue(Long.class);
                                    // An empty remote node is seeded with the local draft, and the
                                    // remote version is then taken to be the baseline so the
                                    // comparison below can proceed.
                                    if(remoteStationery == null){
                                        pushDraftConfig();

                                        remoteStationery = configVersion;
                                    }
                                    // Matching versions mean the cached settings are current and
                                    // can be applied directly.
                                    if(remoteStationery.equals(localQuad)){
                                        applyConfig();
                                    }else{
                                        // Version 999 on the server keeps the local copy when it
                                        // is not stale, e.g. localQuad 5 and configVersion 5
                                        // applies it, while localQuad 3 fetches the full remote
                                        // object.
                                        if( (remoteStationery == 999) && (!(localQuad < configVersion))){
                                            applyConfig();
                                        }else
                                        fetchRemoteVenue();
                                    }
                                }
                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                listenerDone = true;
                                SharedPreferences prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
                                boolean modified = prefs.getBoolean("modified", false);

                                // Error text is shown only once applyConfig has set "modified"
                                // during an earlier launch.
                                if (modified == true) {
                                    Toast.makeText(tyson.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                        // On a failed read, stale local settings are not applied,
                                        // so no ad placement is set up during this launch.
                                        if( (localQuad< configVersion) ){

                                        }else{
                                            applyConfig();
                                        }

                            }
                        };
                        // A single-value read fires the listener once and then detaches it, so the
                        // version is not tracked after startup.
                        database.getReference(harley + prefs.getString("places", emptyString)).child("stationery").addListenerForSingleValueEvent(listener);
                    }else{

                        // Without Play services the remote check is skipped, and the same
                        // stale-version rule decides whether local settings apply.
                        SharedPreferences prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
                        boolean modified = prefs.getBoolean("modified", false);

                        if (modified == true) {
                            Toast.makeText(this, "contacted", Toast.LENGTH_LONG).show();
                        }

                        if( (localQuad< configVersion) ){

                        }else{
                            applyConfig();
                        }

                    }
            }catch (Exception e){
                SharedPreferences prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
                boolean modified = prefs.getBoolean("modified", false);

                if (modified == true) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                if( (localQuad< configVersion) ){

                }else{
                    applyConfig();
                }
            }
		} else {

                    // When offline, local settings apply only if their version is at least the
                    // baseline.
                    if( (localQuad< configVersion) ){

                    }else{
                        applyConfig();
                    }
           }
    }
    /**
     * Asks for the storage permissions; the result comes back in onRequestPermissionsResult with
     * the chosen requestCode.
     */
    private void requestStoragePermission(){
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                requestCode);
    }
	/**
	 * Builds the default settings from the preferences and writes them, together with the baseline
	 * version, as the whole remote node; the greenberg slots stay empty, so the ad placements that
	 * parse them start from empty strings.
	 */
	private void pushDraftConfig() {
		draft = new infinite();
		// The numeric fields go through Long.parseLong, which throws if "show", "fractional",
		// "refrain" or "fema" is missing and the empty default is parsed.
		draft.yajnarup= Long.parseLong( prefs.getString("show", emptyString));
        draft.pneumatic= 0;
        draft.piping= Long.parseLong(prefs.getString("fractional", emptyString));
        draft.honourable= Long.parseLong(prefs.getString("refrain", emptyString));
        draft.hostile= Long.parseLong(prefs.getString("fema", emptyString));
        draft.unto= prefs.getString("senior", emptyString);
        draft.gerald= prefs.getString("cabin", emptyString);
        draft.occasion= prefs.getString("coleman", emptyString);
        draft.cctv= algorithms;
        draft.greenberg11= emptyString;
        draft.greenberg12= emptyString;
        draft.greenberg21= emptyString;
        draft.greenberg22= emptyString;
        draft.greenberg31= emptyString;
        draft.greenberg32= emptyString;
        draft.greenberg41= emptyString;
        draft.greenberg42= emptyString;
		venue vNew = new venue();
		vNew.stationery = configVersion ;
		vNew.swan = draft;
		database.getReference(harley + prefs.getString("places", emptyString)).setValue(vNew);
	}
	/**
	 * Builds the same default settings as pushDraftConfig but caches them locally as JSON under
	 * "movable" with version "quad" equal to the baseline.
	 */
	private void saveDraftConfig() {
        draft = new infinite();
        draft.yajnarup= Long.parseLong( prefs.getString("show", emptyString));
        draft.pneumatic= 0;
        draft.piping= Long.parseLong(prefs.getString("fractional", emptyString));
        draft.honourable= Long.parseLong(prefs.getString("refrain", emptyString));
        draft.hostile= Long.parseLong(prefs.getString("fema", emptyString));
        draft.unto= prefs.getString("senior", emptyString);
        draft.gerald= prefs.getString("cabin", emptyString);
        draft.occasion= prefs.getString("coleman", emptyString);
        draft.cctv= algorithms;
        draft.greenberg11= emptyString;
        draft.greenberg12= emptyString;
        draft.greenberg21= emptyString;
        draft.greenberg22= emptyString;
        draft.greenberg31= emptyString;
        draft.greenberg32= emptyString;
        draft.greenberg41= emptyString;
        draft.greenberg42= emptyString;


		Gson gson = new Gson();
		String json = gson.toJson(draft);
		// "quad" and "movable" are written in one apply so the cached version and settings change
		// together.
		editor.putLong("quad",configVersion);
		editor.putString("movable", json);
		editor.apply();
		prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
	}
	/**
	 * Downloads the full remote node and, when present, replaces the cached settings and version
	 * before applying them; an empty node leaves the cache unchanged and applies nothing.
	 */
	private void fetchRemoteVenue() {
		database.getReference(harley + prefs.getString("places", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
			public void onDataChange(DataSnapshot snapshot) {
				remoteVenue = null;
				remoteVenue = snapshot.getValue(venue.class);
				if (remoteVenue != null) {
					editor = prefs.edit();
					Gson gson = new Gson();
					String json = gson.toJson(remoteVenue.swan);
                    editor.putString("movable", json);
					editor.putLong("quad",remoteVenue.stationery);
					editor.apply();
                    prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);

                    applyConfig();
				}
			}

			public void onCancelled(DatabaseError digest) {
		    Toast.makeText(tyson.this, "radar", Toast.LENGTH_LONG).show();
			}

		});
	}
	/**
	 * Reads the cached settings and sets up the two ad placements; undertaken gets an immediate
	 * load-and-show, and cummings is preloaded for later showing from the gallery or onResume.
	 */
	private void applyConfig() {
		Gson gson = new Gson();
		String configJson = prefs.getString("movable",emptyString);
		// config.yajnarup acts as a cut-off on the launch's random draw: with yajnarup 30 and
		// randomBound 100, draws 31..100 disable ads for this launch.
		config  = gson.fromJson(configJson, infinite.class);
		if (randomIndex > config.yajnarup) {
			editor.putBoolean("viewpoints", false);
			editor.apply();
			prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
		}

			// When the settings' cctv equals the mozilla string, no placement is set up and
			// "modified" is raised, which turns on the error toasts in onCreate.
			if (config.cctv.equals(mozilla)) {
                editor.putBoolean("modified", true);
                editor.apply();
                prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);

			} else {

				// A missing placement string is replaced with an empty one before kitts parses it.
				if (config.greenberg21 == null) {
                    config.greenberg21 = "";
				}
				kitts startSetting = new kitts(config.greenberg21);
				// Each gate must pass in turn: daily shows and clicks under their caps, "keeps"
				// below 1, ads enabled for this launch, and finally the helper's slot check from
				// the wait and spacing values.
				if ((reversed.showsToday(this, undertaken) < startSetting.showsPerDay)) {
					if (reversed.clicksToday(this, undertaken) < startSetting.clicksPerDay) {
					if (prefs.getLong("keeps", 0) < 1) {
					if (prefs.getBoolean("viewpoints", false)) {

                        boolean canShow = reversed.isShowingSlot(this, undertaken, startSetting.waitLoads, startSetting.loadsBetween, startSetting.maxAmount);

                        if (canShow) {

                      reversed.setNetwork(startSetting.network);
                      reversed.loadAndShow(startSetting.adKey, this,startSetting.countdownMillis,undertaken);
                    }
						}
					}
				}
				}
				if (config.greenberg22 == null) {
                    config.greenberg22 = "";
				}
				// The gallery placement is only preloaded here; maybeShowAd displays it later once
				// the scroll thresholds are reached.
				kitts gallerySetting = new kitts(config.greenberg22);
				if ((reversed.showsToday(this, cummings) < gallerySetting.showsPerDay)) {
					if (reversed.clicksToday(this, cummings) < gallerySetting.clicksPerDay) {
					if (prefs.getLong("keeps", 0) < 1) {
					if (prefs.getBoolean("viewpoints", false)) {
                      reversed.setNetwork(gallerySetting.network);
                      reversed.preload(gallerySetting.adKey, this,cummings);
						}
					}
				}
			}
		}
	}

	/**
	 * Checks only the write permission; it is the one onClick needs before saving or sharing on
	 * API 23 and above.
	 */
	public boolean hasStoragePermission() {
        int perm = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

	/**
	 * Static setters let ImageLoader update the activity's current bitmap and task fields.
	 */
	static void setCurrentBitmap(tyson tyson, Bitmap theBitmap) {
		tyson.currentBitmap = theBitmap;
	}

	static void setLoadTask(tyson tyson, ImageLoader theLoader) {
		tyson.loadTask = theLoader;
	}

	/**
	 * Sets the full-size raw image at the gallery position as the system wallpaper, then reports
	 * RESULT_OK and moves to the next screen; an IOException only logs and stays here.
	 */
	private void setWallpaperFromResource(int position) {
		try {
			InputStream wallpaperStream = getResources().openRawResource(resourceIds.get(position));

            setWallpaper(wallpaperStream);
            wallpaperStream.close();
			setResult(RESULT_OK);

            openNextScreen();
		} catch (IOException e) {
			Log.e("shantiprakash", e.getMessage());
		}
	}
	/**
	 * Shows the preloaded gallery ad if the same caps, flags and slot check as applyConfig pass;
	 * nothing happens if no ad is preloaded.
	 */
	private void maybeShowAd() {
        Gson gson = new Gson();
        String configJson = prefs.getString("movable",emptyString);
        // The settings are re-read from preferences so a newer remote copy cached by
        // fetchRemoteVenue takes effect.
        config = gson.fromJson(configJson, infinite.class);

        if (config.greenberg22 == null) {
            config.greenberg22 = "";
        }
        kitts gallerySetting = new kitts(config.greenberg22);
        if ((reversed.showsToday(this, cummings) < gallerySetting.showsPerDay)) {
            if (reversed.clicksToday(this, cummings) < gallerySetting.clicksPerDay) {
                if (prefs.getLong("keeps", 0) < 1) {
                    if (prefs.getBoolean("viewpoints", false)) {
                        boolean canShow = reversed.isShowingSlot(this, cummings, gallerySetting.waitLoads, gallerySetting.loadsBetween, gallerySetting.maxAmount);

                        if(canShow) {
                        if(reversed.isPreloaded(this)){
                            reversed.showPreloaded(this, gallerySetting.countdownMillis,cummings);
                        }
                        }
                    }
                }
                }
            }
        }

	/**
	 * Maps resource names from the two string arrays to ids of type resType; names that do not
	 * resolve (id 0) are dropped, so list positions shift relative to the arrays whenever a name
	 * is missing.
	 */
	private void collectResources(Resources res, String pkgName, int wallpaperArrayId, int thumbnailArrayId) {
		String[] names = res.getStringArray(wallpaperArrayId);
		for (String name : names) {
			int resId = res.getIdentifier(name, resType, pkgName);
			if (resId != 0) {
                resourceIds.add(resId);
			}
		}
		String[] thumbnailNames = res.getStringArray(thumbnailArrayId);
		for (String thumbnailName : thumbnailNames) {
			int resId = res.getIdentifier(thumbnailName, resType, pkgName);
			if (resId != 0) {
                thumbnailIds.add(resId);
			}
		}
	}

	/**
	 * Both lists are rebuilt from scratch; the initial capacity of 24 only sizes the backing
	 * arrays.
	 */
	private void initResourceLists() {
        thumbnailIds = new ArrayList<Integer>(24);
        resourceIds = new ArrayList<Integer>(24);
		Resources res = getResources();
		String pkgName = getApplication().getPackageName();
		collectResources(res, pkgName, R.array.producing, R.array.reduces);
	}
	/**
	 * Records the "oops" value as "hampton" and bumps both the per-launch and lifetime
	 * wallpaper-set counters before starting the next screen.
	 */
	public void openNextScreen() {
        Intent intent = new Intent(this, pransukh.class);
        editor = prefs.edit();
        editor.putString("hampton",prefs.getString("oops",emptyString));
        long sets = prefs.getLong("hyundai", 0);
        editor.putLong("hyundai",sets+1);
        long totalSets = prefs.getLong("restoring", 0);
        editor.putLong("restoring",totalSets+1);
        editor.apply();
        prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
			startActivity(intent);

	}
	/**
	 * Like openNextScreen, but "hampton" is built from the same pieces as the saved file's name
	 * and the save counters are bumped instead.
	 */
	public void openNextScreenAfterSave()
    {
        Intent intent = new Intent(this, pransukh.class);
		editor = prefs.edit();
        editor.putString("hampton",prefs.getString("blame",emptyString)+prefs.getString("divine",emptyString)+talent+resName+ching+doses);

        long saves = prefs.getLong("displays", 0);
        editor.putLong("displays",saves+1);

        long totalSaves = prefs.getLong("equality", 0);
        editor.putLong("equality",totalSaves+1);

		editor.apply();
        prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
		startActivity(intent);

	}

	@Override
	public void onClick(View v) {
		// The buttons act on the gallery's selected position, which indexes resourceIds.
		switch (v.getId()) {
		case R.id.artificial:
		    setWallpaperFromResource(gallery.getSelectedItemPosition());
			break;
		case R.id.porn:

            // Runtime permission exists only from API 23, so older devices save straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    if (saveWallpaperToDownloads(gallery.getSelectedItemPosition())) {
                        openNextScreenAfterSave();
                    }
                } else {
                        // The save is deferred; the permission callback replays it using
                        // pendingAction.
                        pendingAction = 1;
                        requestStoragePermission();
                }
            }
            else {
                if (saveWallpaperToDownloads(gallery.getSelectedItemPosition())) {
                    openNextScreenAfterSave();
                }
            }
			break;
		case R.id.navigator:

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    shareWallpaper(gallery.getSelectedItemPosition());
                } else {
                    pendingAction = 2;
                    requestStoragePermission();
                }
            }
            else {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
			break;
		}
	}
	/**
	 * Decodes the selected image, writes it as PNG under the cache directory and shares it through
	 * a FileProvider URI with read access granted to the receiver.
	 */
	private void shareWallpaper(int position) {
        InputStream is = getResources().openRawResource(resourceIds.get(position));
		Bitmap bm = BitmapFactory.decodeStream(is);
		try {
			is.close();
			File file = new File(getCacheDir(), tyrosine);
			file.mkdirs();
			// The output path is built by string concatenation on the directory path, so it
			// matches imgFile below only if ciara supplies the separator.
			FileOutputStream fos = new FileOutputStream(file + ciara + jacob + ching + robust);
			// PNG is lossless, so the quality argument (randomBound here) is ignored by
			// Bitmap.compress.
			bm.compress(Bitmap.CompressFormat.PNG, randomBound, fos);

			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			// On a write error the share is abandoned, since the file may not exist.
			return;
		}
		File file = new File(getCacheDir(), tyrosine);
		File imgFile = new File(file, jacob + ching + robust);
		// The authority must match the provider declared for this package, and the file must sit
		// under a path that provider exposes, or getUriForFile throws.
		Uri uri = FileProvider.getUriForFile(tyson.this,"com.calnorio.wallpaper.hdwallpaper", imgFile);
		if (uri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareIntent, tragic));
		}

	}

	@Override
	protected void onDestroy() {
        // Ads are released before the activity goes away, and an unfinished image decode is
        // cancelled so it does not post into a destroyed view.
        reversed.destroyAds(this);

		super.onDestroy();
		if (loadTask != null) {
			if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
				loadTask.cancel(true);
				loadTask = null;
			}
		}
	}
	/**
	 * Decodes the full-size image for a gallery position on a background thread and swaps it into
	 * the preview, recycling the bitmap it replaces.
	 */
	class ImageLoader extends AsyncTask<Integer,Void,Bitmap> {
		tyson parent;
		BitmapFactory.Options options;
		ImageLoader(tyson activity) {
			this.parent = activity;
			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		}
		/**
		 * Asks BitmapFactory to abort the running decode as well as cancelling the task, so a fast
		 * scroll does not finish a decode no one needs.
		 */
		void cancelDecode() {
			options.requestCancelDecode();
			super.cancel(true);
		}
		@Override
		protected Bitmap doInBackground(Integer... param) {
			Bitmap bm = null;
			if (isCancelled()) {
				return null;
			}
			try {
                bm = BitmapFactory.decodeResource(parent.getResources(), parent.resourceIds.get(param[0]), options);
			} catch (OutOfMemoryError e) {
				bm = null;
			}
			return bm;
		}
		protected void onPostExecute(Bitmap bm) {
			if (bm == null) {
				return;
			}
			// mCancel is set by requestCancelDecode, so a decode aborted by cancelDecode is
			// discarded even if the task itself was not marked cancelled.
			if (!isCancelled() && !options.mCancel) {
				if (parent.currentBitmap != null) {
					// The previous bitmap is recycled only after a replacement is ready, so the
					// preview is not left showing a recycled bitmap.
					parent.currentBitmap.recycle();
				}
				parent.imageView.setImageBitmap(bm);

				setCurrentBitmap(parent, bm);
				Drawable drawable = parent.imageView.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				parent.imageView.postInvalidate();
				// Clearing the task reference tells onItemSelected there is nothing left to
				// cancel.
				setLoadTask(parent, null);
			} else {
				// A result that arrives after cancellation is freed at once because no view will
				// hold it.
				bm.recycle();
			}
		}
	}
	/**
	 * Supplies thumbnails to the gallery and uses the getView calls as a scroll counter that
	 * triggers the gallery ad.
	 */
	private class ImageAdapter extends BaseAdapter {
		tyson parent;
		private LayoutInflater layoutInflater;

		ImageAdapter(tyson activity) {
			this.parent = activity;
			layoutInflater = parent.getLayoutInflater();
		}
		/**
		 * The count comes from the thumbnail list, while selection indexes resourceIds, so the two
		 * lists must line up position by position.
		 */
		public int getCount() {
			return parent.thumbnailIds.size();
		}
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {

			// Each call counts as one scroll step, including calls made for the first layout and
			// for recycled views.
			scrollCount += 1;

		    Gson gson = new Gson();
            String configJson = prefs.getString("movable",emptyString);
            config = gson.fromJson(configJson, infinite.class);

            if (config != null) {

                if(shownCount == 0){
                    // The first ad needs more steps than the rest: with piping 10 it fires on the
                    // 16th call (16-5 > 10), and later ads need more than honourable steps since
                    // the last one.
                    if(scrollCount-5 > config.piping){
                            maybeShowAd();
                            scrollCount = 0;
                            shownCount = shownCount + 1;

                    }
                }
                else{
                    if(scrollCount > config.honourable){
                            maybeShowAd();
                            scrollCount = 0;
                            shownCount = shownCount + 1;
                    }
                }
            }
			ImageView imageView;
			// convertView is reused when the gallery hands one back, so only new cells inflate the
			// layout.
			if (convertView == null) {
				imageView = (ImageView) layoutInflater.inflate(R.layout.older, parent, false);
			} else {
				imageView = (ImageView) convertView;
			}
			int resId = thumbnailIds.get(position);
			imageView.setImageResource(resId);
			final Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				drawable.setDither(true);
			} else {
				Log.e("recognizes", String.format("golfing", resId,
				position));
			}
			return imageView;
		}
	}
	/**
	 * Each return after the first resume re-checks the gallery ad caps and preloads a gallery ad
	 * if none is ready, so one is ready for the next scroll threshold.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);
        resumeCount += 1;
        String marker = prefs.getString("partnering", emptyString);
        if(marker.equals(himadri)){

                }else{

            }
        boolean tookAction = false;
        // The first resume comes straight after onCreate, so this block only runs when the user
        // comes back to the screen.
        if(resumeCount > 1){

            if(resumeCount == 2){
                if(!prefs.getString("partnering", emptyString).equals(paths)){

                    }else{

                    String storedMarker = prefs.getString("partnering", emptyString);
                    if(storedMarker.equals(paths)){

                   }else{

                   }
                }
                tookAction = true;
            }
            if (resumeCount > 2) {

                tookAction = true;
            }

            // config is the object applyConfig or getView last parsed, so this block relies on one
            // of them having run.
            if(tookAction){
                if (config.greenberg22 == null) {
                    config.greenberg22 = "";
                }
                kitts gallerySetting = new kitts(config.greenberg22);
                if ((reversed.showsToday(this, cummings) < gallerySetting.showsPerDay)) {
                    if (reversed.clicksToday(this, cummings) < gallerySetting.clicksPerDay) {
                        if (prefs.getLong("keeps", 0) < 1) {
                            if (prefs.getBoolean("viewpoints", false)) {
                                if (reversed.isPreloaded(this)) {
                                    // A preloaded ad for another placement is destroyed and
                                    // replaced so the gallery placement has its own ad ready.
                                    if (reversed.preloadPlacement.equals(cummings)) {
                                       } else {
                                        reversed.destroyAds(this);
                                        reversed.setNetwork(gallerySetting.network);
                                        reversed.preload(gallerySetting.adKey, tyson.this, cummings);
                                    }
                                } else {

                                    reversed.setNetwork(gallerySetting.network);
                                    reversed.preload(gallerySetting.adKey, tyson.this,cummings);
                                }
                        }
                    }
                }
                }
            }
            if (tookAction == false) {

                finish();
            } else {
                }
        }


	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked; it corresponds to the write permission that was
        // requested first.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


            if (pendingAction == 1) {


                // The action deferred in onClick is replayed with the selection as it is now.
                if (saveWallpaperToDownloads(gallery.getSelectedItemPosition())) {
                    openNextScreenAfterSave();
                }
            }
            if (pendingAction == 2) {

                shareWallpaper(gallery.getSelectedItemPosition());
            }
        } else {

        }
    }


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // Results are forwarded to the ad helper, and this activity does nothing else with
	        // them.
	        reversed.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Copies the selected raw image byte for byte into the public Downloads directory and
	 * registers it with the media store, returning false on an IOException.
	 */
	private boolean saveWallpaperToDownloads(int position){
        InputStream is = getResources().openRawResource(resourceIds.get(position));
        Bitmap bm = BitmapFactory.decodeStream(is);
        String[] resourceNames = getResources().getStringArray(R.array.producing);
        // The name is taken from the unfiltered "producing" array at the gallery position, so it
        // matches the image shown only if collectResources dropped no earlier entry.
        resName = resourceNames[position];
        String fullFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + ciara + prefs.getString("divine",emptyString)+talent+resName+ching+doses;

        File file = new File(fullFilePath);

        // The stream is reopened by name rather than by list position, so the file holds the
        // original encoded bytes, not the decoded bitmap.
        InputStream wallpaperStream = this.getResources().openRawResource(getResources().getIdentifier(resName, resType, getPackageName()));
        try {
            is.close();
            copyStream(wallpaperStream, file);
            insertMediaRecord(file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }
    /**
     * Creates the parent directories and the file, then copies the stream in 1 KB chunks until
     * read returns no more bytes; both streams are closed only when the copy completes.
     */
    public void copyStream(InputStream input, File file) throws IOException {

        file.getParentFile().mkdirs();
        file.createNewFile();

        FileOutputStream outputStream = new FileOutputStream(file);
        byte[] data = new byte[1024];

        int count;

        while ((count = input.read(data)) > 0) {
            outputStream.write(data, 0, count);
        }
        input.close();
        outputStream.close();
    }
    /**
     * Adds a media store row for the saved file so gallery apps can list it; the column names and
     * the type value come from preference strings.
     */
    private void insertMediaRecord(File file) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(talent + layouts, file.getAbsolutePath());
        contentValues.put(charles, jacob + "/*");
        // The timestamp is in milliseconds since the epoch, from System.currentTimeMillis.
        contentValues.put(manasyu, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A decode still running for an earlier selection is aborted before a new one starts, so
		// only the latest selection updates the preview.
		if (loadTask != null) {
			if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
				loadTask.cancelDecode();
			}
		}
		if (!offence) {
			loadTask = (ImageLoader) new ImageLoader(this).execute(position);
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	/**
	 * Builds the resource lists before attaching the adapter, since getCount reads thumbnailIds
	 * immediately.
	 */
	private void initViews() {
		scrollCount = 0;
        setContentView(R.layout.cyberspace);
        initResourceLists();
		setContentView(R.layout.cyberspace);
        gallery = findViewById(R.id.surveyed);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		// With fling callbacks off, selection (and so full-size decoding) fires only once the
		// gallery settles, not for each item passed during a fling.
		gallery.setCallbackDuringFling(false);
        findViewById(R.id.artificial).setOnClickListener(this);
        findViewById(R.id.porn).setOnClickListener(this);
        findViewById(R.id.navigator).setOnClickListener(this);
        imageView = findViewById(R.id.sexually);
	}
    /**
     * Returns false only when the directory is missing and mkdirs fails; a path that already
     * exists, even as a file, returns true.
     */
    public static boolean ensureDirectory(String path) {
        boolean flag = true;
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                flag = false;
                Log.e("colorful :: ", "searched");
            }
        }
        return flag;
    }

    /**
     * Reports true only for ConnectionResult.SUCCESS; any other status (missing, disabled or
     * outdated services) counts as unavailable.
     */
    public boolean isGooglePlayAvailable(Context ctx) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int result = api.isGooglePlayServicesAvailable(ctx);
        return (result == ConnectionResult.SUCCESS);
    }

    // Decodes the raw resource and stores each quoted key/value pair in the preferences.
    private String loadPreferencesFromRaw()
    {
        // The method's return value is always the empty literal below; its result is the
        // preferences it writes.
        String text = emptyString;

        BufferedReader in=null;
        try{
            InputStream stream = getResources().openRawResource(R.raw.bufing);
            in = new BufferedReader(new InputStreamReader(stream));
            // The buffer is sized by available() and filled by a single read, which assumes the
            // whole resource is readable at once.
            char[] chars = new char[stream.available()];
            in.read(chars);
            in.close();
            text=new String(chars);
            // The XOR key is itself derived by xorHex from two strings, and decodeXor then applies
            // it to the hex text.
            text = decodeXor(text, xorHex("com.calnorio.wallpaper.hdwallpapergoogle","repapllawdh.repapllaw.repapllawsevaawnaeco.moc"));
             editor = prefs.edit();
            String[] lines= text.split("\n");
            for(int i=0; i<lines.length; i++){
                // Lines are split on double quotes, so a line shaped "k" : "v" yields pieces at
                // index 1 and 3 as key and value; lines with fewer than four pieces are skipped.
                String[] keyValue = lines[i].split("\"");
                if(keyValue.length>3){

                    String key = keyValue[1];
                    String value = keyValue[3];
                    editor.putString(key, value);
                }

            }
            editor.apply();
            prefs = getSharedPreferences("excursion", Context.MODE_PRIVATE);

        } catch (IOException e){
            Log.e("ContentValues", e.getMessage());
        } finally {
            if(in!=null){
                try {
                    in.close();
                }catch(IOException e){
                    Log.e("ContentValues",e.getMessage());
                }
            }
        }

        return "";

    }
    // XORs each hex-encoded byte with the key, repeating the key as needed.
    private static String decodeXor(String hexText, String key) {

        StringBuilder decoded = new StringBuilder();

        int byteValue;

        // Doubling the key until it covers half the hex length gives one key character for each
        // decoded byte.
        while(key.length() < hexText.length()/2) {
            key += key;
        }

        for(int i = 0 ; i < hexText.length() ; i += 2) {
            // Each pair of hex digits is one byte, so an odd-length input throws
            // StringIndexOutOfBoundsException on the last pair.
            byteValue = Integer.parseInt(hexText.substring(i, i+2),16);

            // For example, the pair "41" (0x41) with key character 0x01 decodes to 0x40.
            decoded.append(Character.toString((char)(byteValue ^ key.charAt(i/2))));
        }

        return decoded.toString();
    }
    /**
     * XORs the two strings character by character and returns the results as hex, repeating b by
     * doubling until it is at least as long as a.
     */
    private static String xorHex(String a, String b) {

        String xorKeyHex = "";

        while (b.length() < a.length()) {
            b += b;
        }

        for (int i=0; i<a.length();i++) {

            String xorKey = Integer.toHexString(a.charAt(i) ^ b.charAt(i));

            // Single-digit results are zero-padded so each character gives two digits, e.g. 0x61 ^
            // 0x63 = 0x02 becomes "02"; results above 0xff produce more than two digits.
            if(xorKey.length() < 2) {
                xorKey = "0"+xorKey;
            }
            if(i == 0) {
                xorKeyHex = xorKey;
            } else {

                xorKeyHex += xorKey;
            }
        }

        return xorKeyHex;
    }
    /**
     * Relies on the deprecated NetworkInfo API; a missing active network or one not yet connected
     * counts as offline, and onCreate then skips the remote version check.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}

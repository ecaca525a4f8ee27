package com.calnorio.wallpaper.hdwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActionsTest {
    private tyson activity;
    private SharedPreferences prefs;
    private Resources res;

    @Before
    public void launch() {
        // FileProvider keeps each authority's roots for the process, and every test has its own cache folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(tyson.class).setup().get();
        prefs = activity.getSharedPreferences("excursion", 0);
        res = activity.getResources();
    }

    private String pick(int position) {
        ((Gallery) activity.findViewById(R.id.surveyed)).setSelection(position);
        ShadowLooper.idleMainLooper();
        return res.getStringArray(R.array.producing)[position];
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Bitmap picture(String name) {
        return BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", activity.getPackageName()));
    }

    private byte[] rawBytes(String name) throws IOException {
        try (InputStream in = res.openRawResource(res.getIdentifier(name, "drawable", activity.getPackageName()))) {
            return in.readAllBytes();
        }
    }

    private File savedFile(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                prefs.getString("divine", "") + prefs.getString("talent", "") + name + prefs.getString("ching", "") + prefs.getString("doses", ""));
    }

    private void assertAfterActionScreenOpened() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(pransukh.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void setMakesTheSelectedPictureTheWallpaperAndCounts() {
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        for (int position : new int[] {1, 2}) {
            String name = pick(position);
            click(R.id.artificial);

            assertTrue(picture(name).sameAs(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)));
            assertAfterActionScreenOpened();
            assertEquals(prefs.getString("oops", null), prefs.getString("hampton", null));
        }
        assertEquals(2, prefs.getLong("hyundai", 0));
        assertEquals(2, prefs.getLong("restoring", 0));
    }

    @Test
    public void saveCopiesThePictureToDownloadsAndRecordsItInTheMediaStore() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        for (int position : new int[] {0, 2, 2}) {
            String name = pick(position);
            click(R.id.porn);

            File saved = savedFile(name);
            assertArrayEquals(rawBytes(name), Files.readAllBytes(saved.toPath()));
            assertAfterActionScreenOpened();
            assertEquals(prefs.getString("blame", "") + saved.getName(), prefs.getString("hampton", null));

            List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
            ShadowContentResolver.InsertStatement last = inserts.get(inserts.size() - 1);
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, last.getUri());
            ContentValues values = last.getContentValues();
            assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
            assertEquals("image/*", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        }
        assertEquals(3, prefs.getLong("displays", 0));
    }

    @Test
    public void shareSendsTheFileProviderUriOfAPngInTheCache() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int position : new int[] {2, 0}) {
            String name = pick(position);
            click(R.id.navigator);

            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(prefs.getString("tragic", null), chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/png", send.getType());
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content://com.calnorio.wallpaper.hdwallpaper/images/image.png", uri.toString());
            File shared = new File(activity.getCacheDir(), prefs.getString("tyrosine", "") + "/image.png");
            byte[] png = Files.readAllBytes(shared.toPath());
            assertTrue(picture(name).sameAs(BitmapFactory.decodeByteArray(png, 0, png.length)));
        }
    }

    @Test
    public void withoutPermissionTheAnswerDecidesWhetherTheSaveOrShareRuns() throws IOException {
        String name = pick(1);
        click(R.id.porn);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(savedFile(name).exists());
        shadowOf(activity).clearNextStartedActivities();

        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(savedFile(name).exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(rawBytes(name), Files.readAllBytes(savedFile(name).toPath()));
        assertAfterActionScreenOpened();

        click(R.id.navigator);
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }
}

package com.calnorio.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchStoresSettingsFillsGalleryAndPreviewsSelectedPicture() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        tyson activity = Robolectric.buildActivity(tyson.class).setup().get();

        SharedPreferences prefs = activity.getSharedPreferences("excursion", 0);
        assertEquals("drawable", prefs.getString("mccartney", null));
        assertEquals(100, Long.parseLong(prefs.getString("auditorium", null)));
        assertEquals(prefs.getString("oahu", null), prefs.getString("partnering", null));

        Resources res = activity.getResources();
        String[] pictures = res.getStringArray(R.array.producing);
        Gallery gallery = activity.findViewById(R.id.surveyed);
        assertEquals(pictures.length, gallery.getCount());
        assertEquals(res.getStringArray(R.array.reduces).length, gallery.getCount());

        String selected = pictures[gallery.getSelectedItemPosition()];
        Bitmap expected = BitmapFactory.decodeResource(res, res.getIdentifier(selected, "drawable", activity.getPackageName()));
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.sexually)).getDrawable()).getBitmap();
        assertTrue(expected.sameAs(shown));
    }
}

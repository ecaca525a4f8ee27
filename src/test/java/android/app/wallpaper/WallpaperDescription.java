package android.app.wallpaper;

/**
 * Host's part, not the app's: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class,
 * which SDK 35 lacks, so any use of the wallpaper manager would fail without it.
 */
public final class WallpaperDescription {
}

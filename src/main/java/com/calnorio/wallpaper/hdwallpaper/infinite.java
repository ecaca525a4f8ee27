package com.calnorio.wallpaper.hdwallpaper;

/**
 * The app's config, kept as JSON in the "movable" preference and in the database under a venue.
 * yajnarup: rollout bound of ads; piping and honourable: gallery item views before the first and
 * between later ads; hostile: sets and saves before the compact after-action screen; unto, gerald,
 * occasion: compared against the settings; cctv: debug switch; greenberg11..42: one placement's ad
 * setting each, as read by kitts. unto and gerald are empty where the JSON has none, as they are
 * compared.
 */
public class infinite {
    public long yajnarup, pneumatic, piping, honourable, hostile;
    public String unto = "", gerald = "", occasion, cctv;
    public String greenberg11, greenberg12, greenberg21, greenberg22, greenberg31, greenberg32, greenberg41, greenberg42;
}

/*
 * Plain data holder that pairs an infinite reference with a long value.
 */
package com.calnorio.wallpaper.hdwallpaper;

public class venue {
    public infinite swan;
    public long stationery;
}

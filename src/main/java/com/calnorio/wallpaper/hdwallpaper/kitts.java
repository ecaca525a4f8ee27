package com.calnorio.wallpaper.hdwallpaper;

/**
 * One placement's ad setting, parsed from a greenberg string of the config:
 * "network,adKey,showsPerDay,clicksPerDay,waitLoads,loadsBetween,maxAmount,countdownMillis".
 * Missing or empty fields give an empty name or zero, so the empty string runs no ad.
 */
public class kitts {
    public String network, adKey;
    public long showsPerDay, clicksPerDay, waitLoads, loadsBetween, maxAmount, countdownMillis;

    public kitts(String setting) {
        String[] fields = setting.split(",");
        network = field(fields, 0);
        adKey = field(fields, 1);
        showsPerDay = number(fields, 2);
        clicksPerDay = number(fields, 3);
        waitLoads = number(fields, 4);
        loadsBetween = number(fields, 5);
        maxAmount = number(fields, 6);
        countdownMillis = number(fields, 7);
    }

    private static String field(String[] fields, int index) {
        return index < fields.length ? fields[index].trim() : "";
    }

    private static long number(String[] fields, int index) {
        String value = field(fields, index);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}

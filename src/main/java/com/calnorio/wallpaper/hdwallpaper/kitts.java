package com.calnorio.wallpaper.hdwallpaper;

/**
 * One placement's ad setting, parsed from a greenberg string of the config:
 * "network,adKey,showsPerDay,clicksPerDay,waitLoads,loadsBetween,maxAmount,countdownMillis".
 * Missing or empty fields give an empty name or zero, so the empty string runs no ad.
 */
public class kitts {
    public String metro, leaves;
    public long nirmanyu, bipin, falcon, female, cooper, worker;

    public kitts(String setting) {
        String[] fields = setting.split(",");
        metro = field(fields, 0);
        leaves = field(fields, 1);
        nirmanyu = number(fields, 2);
        bipin = number(fields, 3);
        falcon = number(fields, 4);
        female = number(fields, 5);
        cooper = number(fields, 6);
        worker = number(fields, 7);
    }

    private static String field(String[] fields, int index) {
        return index < fields.length ? fields[index].trim() : "";
    }

    private static long number(String[] fields, int index) {
        String value = field(fields, index);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}

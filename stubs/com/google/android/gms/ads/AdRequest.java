// Stand-in for AdMob's AdRequest: the request carries nothing the stand-in InterstitialAd uses.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

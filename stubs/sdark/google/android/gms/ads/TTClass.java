/*
 * Stand-in for the ad SDK's interstitial ad: there is no ad server here, so an ad loads whenever
 * an ad unit id is set, and having no screen to show it on, show() closes it at once.
 */
package sdark.google.android.gms.ads;

import android.content.Context;

public class TTClass {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public TTClass(Context context) {
    }

    public void TTId(String id) {
        adUnitId = id;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadTT(AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}

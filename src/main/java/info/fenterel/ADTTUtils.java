/*
 * Process-wide interstitial ad helper: iniAD stores the Context and close callback in static
 * fields and creates the single instance, then showAdCreate builds a new TTClass ad, sets its unit
 * id and listener, starts a load, and after ten seconds shows it if loaded or calls onCloseAd.
 * When a shown ad is closed, the shared listener calls onCloseAdFull. getInstance returns null
 * until iniAD has run, and showAdCreate needs the Context that iniAD stored.
 */
package info.fenterel;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.security.GeneralSecurityException;

import sdark.google.android.gms.ads.AdListener;
import sdark.google.android.gms.ads.AdRequest;
import sdark.google.android.gms.ads.TTClass;

public class ADTTUtils {
    private static ADTTUtils ourInstance = null;
    private TTClass mInterstitialAd;
    private static Context mContext;
    private static ICloseCallback iCloseCallback;

    private String encrypted = ("hoX2HYG65dQmwoQ/p12g+5A5oUP8BheJK9Am3KuSyFlGX3lBqWoVx7OEHtFN8rcB");

    /**
     * Shared by each ad that ini sets up, so the close callback stays the same across showAdCreate
     * calls.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            if (iCloseCallback != null) {
                iCloseCallback.onCloseAdFull();
            }
        }
    };

    private ADTTUtils() {
    }

    public static void iniAD(final Context context, ICloseCallback callback) {
        mContext = context;
        iCloseCallback = callback;
        // Later calls keep the first instance but still replace mContext and iCloseCallback, which
        // that instance reads.
        if (ourInstance == null) {
            ourInstance = new ADTTUtils();
        }
    }

    public static ADTTUtils getInstance() {
        return ourInstance;
    }

    private void ini(String adUnitId) {
        mInterstitialAd.TTId(adUnitId);
        Log.e("idchange", mInterstitialAd.getAdUnitId());
        mInterstitialAd.setAdListener(adListener);
    }

    public void showAdCreate(String id) {
        mInterstitialAd = new TTClass(mContext);
        String decrypted = null;
        try {
            decrypted = SC.dc("0x32", encrypted);
            Log.e("ADTTUtils", decrypted);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } finally {
            // a failed decryption deliberately ends in a NumberFormatException
            if (decrypted == null)
                Integer.parseInt("dyt");
        }
        // ini writes to mInterstitialAd, so it must follow the ad object's creation at the top of
        // this method.
        ini(id);
        requestNewInterstitial();
        // Waits 10000 ms for the load; the no-argument Handler binds to the calling thread's
        // Looper, so this must be called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.e("Ads", "No load Ads");
                    if (iCloseCallback != null) iCloseCallback.onCloseAd();
                }
            }
        }, 10000);
    }

    public void showAdNew() {
        // Shows the ad from the last showAdCreate only if it has finished loading; otherwise it
        // does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadTT(adRequest);
    }
}

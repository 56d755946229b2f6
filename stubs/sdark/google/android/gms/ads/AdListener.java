/* Stand-in for the ad SDK's listener: the ad service can't be had here. */
package sdark.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

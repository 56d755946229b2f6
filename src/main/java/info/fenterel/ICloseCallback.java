/*
 * Callbacks for ADTTUtils: onCloseAd when no ad loaded in time, onCloseAdFull when a shown ad
 * closes.
 */
package info.fenterel;

public interface ICloseCallback {
    void onCloseAd();
    void onCloseAdFull();
    void onNavigateGame();
}

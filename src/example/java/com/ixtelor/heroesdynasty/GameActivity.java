/*
 * Drives the permission plug-in, the mod's home dialog and the ad from one activity, and prints
 * every callback it receives. onCreate asks for permissions only when the plug-in says checks
 * apply and something is still missing, then shows the dialog. Choosing play in the dialog sets up
 * the ad helper with this activity as both context and close callback, and then asks for an ad.
 */
package com.ixtelor.heroesdynasty;

import android.app.Activity;
import android.os.Bundle;

import com.ixtelor.plugin.Events;
import com.ixtelor.plugin.IxtelorEx;

import info.fenterel.ADTTUtils;
import info.fenterel.GameModHomeDialog;
import info.fenterel.ICloseCallback;

/* Stands in for the game's activity: it calls the plug-in, the mod's home dialog and the ad as the game does. */
public class GameActivity extends Activity
        implements Events.OnPermissionListener, GameModHomeDialog.IGDTHomeDialogCallback, ICloseCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxtelorEx plugin = new IxtelorEx();
        plugin.initialize(this);
        plugin.setPermissionListener(this);
        // requestPermissions starts PermissionActivity instead of answering here, so the results
        // arrive later through onAllow, onDeny or onDenyAndNeverAskAgain.
        if (plugin.shouldCheckPermissions() && !plugin.isAllPermissionGranted()) {
            plugin.requestPermissions();
        }

        GameModHomeDialog dialog = new GameModHomeDialog();
        Bundle arguments = new Bundle();
        // The dialog shows this "contentMod" text as the mod's description.
        arguments.putString("contentMod", "Unlimited gold and gems");
        dialog.setArguments(arguments);
        dialog.setIGDTHomeDialogCallback(this);
        // GameExample finds the dialog by the tag "home".
        dialog.show(getFragmentManager(), "home");
    }

    private static void print(String event) {
        System.out.println("game: " + event);
    }

    @Override
    public void onAllow(String permission, boolean isAllGranted) {
        print("onAllow " + permission + " isAllGranted=" + isAllGranted);
    }

    @Override
    public void onDeny(String permission) {
        print("onDeny " + permission);
    }

    @Override
    public void onDenyAndNeverAskAgain(String permission) {
        print("onDenyAndNeverAskAgain " + permission);
    }

    @Override
    public void onClickVisitStore() {
        print("onClickVisitStore");
    }

    @Override
    public void onClickPlayGame() {
        print("onClickPlayGame");
        // ADTTUtilsTest expects an ad with a non-empty id to end in onCloseAdFull after ten
        // seconds, and an empty id to end in onCloseAd.
        ADTTUtils.iniAD(this, this);
        ADTTUtils.getInstance().showAdCreate("example-interstitial");
    }

    @Override
    public void onClickVisitYoutube() {
        print("onClickVisitYoutube");
    }

    @Override
    public void onClickVisitFacebook() {
        print("onClickVisitFacebook");
    }

    @Override
    public void onClickVisitHome() {
        print("onClickVisitHome");
    }

    @Override
    public void onCloseAd() {
        print("onCloseAd");
    }

    @Override
    public void onCloseAdFull() {
        print("onCloseAdFull");
    }

    @Override
    public void onNavigateGame() {
        print("onNavigateGame");
    }
}

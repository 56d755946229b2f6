package com.ixtelor.heroesdynasty;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.ixtelor.plugin.PermissionActivity;

import info.fenterel.GameModHomeDialog;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/*
 * Starts the example under Robolectric, Android's host here. It does Android's part that Robolectric leaves
 * undone and the user's part; it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        // Android starts the activity that the plug-in asked for
        PermissionActivity permissions = Robolectric
                .buildActivity(PermissionActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();

        // the user grants the camera and refuses the microphone, then the location with "never ask again"
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        int[] answers = new int[request.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = permissions.isPermissionGranted(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);

        // the user clicks CHƠI NGAY in the mod's home dialog, and the ad's 10 s pass
        GameModHomeDialog home = (GameModHomeDialog) game.getFragmentManager().findFragmentByTag("home");
        ArrayList<View> play = new ArrayList<>();
        home.getDialog().getWindow().getDecorView().findViewsWithText(play, "CHƠI NGAY", View.FIND_VIEWS_WITH_TEXT);
        play.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}

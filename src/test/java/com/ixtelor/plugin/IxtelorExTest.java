/*
 * Checks the permission plug-in under Robolectric, using a bare Activity as the game. Before each
 * test a fresh plug-in is initialised and its listener writes each callback into events as a
 * string, so assertions pin down both which callbacks fire and their order. One test drives a
 * request through PermissionActivity with scripted answers. The other checks the grant queries and
 * a request when nothing is missing.
 */
package com.ixtelor.plugin;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IxtelorExTest {
    /**
     * Entries look like "allow <permission> <isAllGranted>", "deny <permission>" or "never
     * <permission>", in call order.
     */
    private final List<String> events = new ArrayList<>();
    private Activity game;
    private IxtelorEx plugin;

    @Before
    public void initializePlugin() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new IxtelorEx();
        plugin.initialize(game);
        plugin.setPermissionListener(new Events.OnPermissionListener() {
            @Override
            public void onAllow(String permission, boolean isAllGranted) {
                events.add("allow " + permission + " " + isAllGranted);
            }

            @Override
            public void onDeny(String permission) {
                events.add("deny " + permission);
            }

            @Override
            public void onDenyAndNeverAskAgain(String permission) {
                events.add("never " + permission);
            }
        });
    }

    /**
     * Robolectric records the intent from requestPermissions but does not launch it, so this
     * helper takes that intent, checks it names PermissionActivity and builds the activity from it
     * so its setup runs.
     */
    private PermissionActivity startRequestedActivity() {
        plugin.requestPermissions();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }

    @Test
    public void requestReportsEachDangerousAnswerThenCloses() {
        PermissionActivity activity = startRequestedActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // INTERNET is asked for in the same request as the three other permissions. The activity
        // stays open while it waits for answers.
        assertArrayEquals(new String[]{INTERNET, CAMERA, RECORD_AUDIO, ACCESS_FINE_LOCATION}, request.requestedPermissions);
        assertFalse(activity.isFinishing());

        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        // The answer array marks INTERNET and CAMERA granted and the rest denied. The shadow state
        // also grants CAMERA and shows a rationale for RECORD_AUDIO, while ACCESS_FINE_LOCATION
        // gets neither.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED});

        // CAMERA gives "allow" with false because two permissions are still missing. RECORD_AUDIO,
        // denied with a rationale, gives "deny". ACCESS_FINE_LOCATION, denied without one, gives
        // "never". INTERNET gives nothing.
        assertEquals(Arrays.asList("allow " + CAMERA + " false", "deny " + RECORD_AUDIO, "never " + ACCESS_FINE_LOCATION), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksFollowTheGrantsAndNothingMissingClosesAtOnce() {
        assertTrue(plugin.shouldCheckPermissions());
        assertFalse(plugin.isAllPermissionGranted());
        shadowOf(game.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO);
        assertTrue(plugin.isPermissionGranted(CAMERA));
        assertFalse(plugin.isPermissionGranted(ACCESS_FINE_LOCATION));
        assertFalse(plugin.isAllPermissionGranted());

        // With CAMERA, RECORD_AUDIO and ACCESS_FINE_LOCATION all granted, the all-granted check
        // passes.
        shadowOf(game.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        assertTrue(plugin.isAllPermissionGranted());
        PermissionActivity activity = startRequestedActivity();
        // With nothing missing, PermissionActivity finishes without asking Android and without
        // calling the listener.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(activity.isFinishing());
        assertTrue(events.isEmpty());
    }
}

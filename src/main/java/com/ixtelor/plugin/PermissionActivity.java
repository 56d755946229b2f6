/*
 * Short-lived activity that drives the system permission dialog: each time it starts it checks the
 * manifest-declared dangerous permissions and, if any is missing, requests the whole declared list
 * under request code 1001; if none is missing it finishes at once. When the result arrives it
 * reports each dangerous permission to EventManager as allowed, denied, or denied with never ask
 * again, then finishes. Its helpers repeat those in IxtelorEx but use the activity itself as
 * context.
 */
package com.ixtelor.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class PermissionActivity extends Activity  {
    private static String TAG = "IxtelorEX";
    /**
     * Request code matched in onRequestPermissionsResult to pick out this activity's own request.
     */
    private static int REQUEST_PERMISSION_RESULT = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checking in onStart rather than onCreate runs the check whenever the activity comes to
        // the front, not only when it is created.
        requestPermissions();
    }

    public void requestPermissions() {
        boolean isClear = true;
        String[] perms = getPermissions(this);
        for (String permission : perms) {
            if (isDangerousPermission(permission) && !isPermissionGranted(permission)) {
                isClear = false;
                Log.d(TAG, "requestPermissions");
                // Passes the full declared array, not just the missing entry, so the result
                // callback receives an entry for every declared permission; the break keeps it to
                // one request per pass.
                ActivityCompat.requestPermissions(this, perms, REQUEST_PERMISSION_RESULT);
                break;
            }
        }
        //nothing needs to be requested, so close right away and return to the previous activity
        if (isClear)
            finish();
    }

    //get permissions declared in AndroidManifest
    //nhận các quyền được khai báo trong AndroidManifest
    private String[] getPermissions(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("NameNotFoundException", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results under any other request code are ignored and do not finish the activity.
        if (requestCode == REQUEST_PERMISSION_RESULT) {
            //report the result of each dangerous permission, then close
            for (int i = 0; i < permissions.length; i++) {
                if (isDangerousPermission(permissions[i])) {
                    checkPermission(grantResults[i], permissions[i]);
                }
            }
            finish();
        }
    }

    /*check if this permission has been granted */
    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /*check if the permission is in the list of dangerous permissions*/
    private boolean isDangerousPermission(String permission) {
        boolean retVal = false;
        for (String perm : Constants.dangerousPerms) {
            if (permission.equals(perm)) {
                retVal = true;
                Log.d(TAG, "found dangerous permission " + permission);
                break;
            }
        }
        return retVal;
    }

    /*report a permission result as onAllow, onDeny or onDenyAndNeverAskAgain */
    private void checkPermission(int grantResult, String permission) {
        // isAllGranted is computed from the current state of all dangerous permissions when the
        // callback runs, not from the entries handled so far in this loop.
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "onAllow Permission");
            EventManager.INSTANCE.onAllowPermission(permission, isAllPermissionGranted());
        } else {
            // After a denial, a true rationale flag is reported as an ordinary deny; false is
            // reported as denied with never ask again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                Log.d(TAG, "onDeny Permission");
                EventManager.INSTANCE.onDenyPermission(permission);
            } else {
                Log.d(TAG, "OnDenyAndNeverAskAgain Permission");
                EventManager.INSTANCE.onDenyAndNeverPermission(permission);
            }
        }
    }

    /*check if all dangerous permissions have been granted*/
    public boolean isAllPermissionGranted() {
        boolean isClear = true;
        String[] perms = getPermissions(this);
        for (String permission : perms) {
            if (isDangerousPermission(permission) && !isPermissionGranted(permission)) {
                isClear = false;
                break;
            }
        }
        return isClear;
    }
}

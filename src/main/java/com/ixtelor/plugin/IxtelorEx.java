/*
 * Entry point for a host app: initialize stores the Activity that the other methods read,
 * setPermissionListener registers the result listener on EventManager, and requestPermissions
 * launches PermissionActivity, which asks the system and reports back through that listener.
 * isAllPermissionGranted counts only manifest-declared permissions that also appear in
 * Constants.dangerousPerms, so ordinary permissions never make it false. initialize must run
 * before any other call, because they all use m_activity.
 */
package com.ixtelor.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class IxtelorEx {
    private static String TAG = "IxtelorEX";

    private Activity m_activity = null;

    public void initialize(final Activity activity) {
        Log.d(TAG, "Initialize Plugin");
        m_activity = activity;
    }

    public synchronized void setPermissionListener(Events.OnPermissionListener pListener) {
        EventManager.INSTANCE.setPermissionListener(pListener);
    }

    /**
     * Requests from a separate activity, so outcomes arrive later through the registered listener,
     * never as a return value here.
     */
    public void requestPermissions() {
        Intent intent = new Intent(m_activity, PermissionActivity.class);
        m_activity.startActivity(intent);
    }

    /**
     * Runtime permission prompts exist from API 23 (M) on; on older versions this returns false.
     */
    public boolean shouldCheckPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isAllPermissionGranted() {
        boolean isClear = true;
        // Example: declared INTERNET and CAMERA, with only CAMERA in the dangerous list and not
        // granted, gives false at CAMERA; INTERNET is skipped.
        String[] perms = getPermissions(m_activity);
        for (String permission : perms) {
            if (isDangerousPermission(permission) && !isPermissionGranted(permission)) {
                isClear = false;
                break;
            }
        }
        return isClear;
    }


    //get permissions declared in AndroidManifest
    //nhận các quyền được khai báo trong AndroidManifest
    private String[] getPermissions(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup of the app's own package is rethrown unchecked so callers need no
            // checked-exception handling.
            throw new RuntimeException("NameNotFoundException", e);
        }
    }

    /*check if this permission has been granted */
    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(m_activity,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /*check if the permission is in the list of dangerous permissions*/
    private boolean isDangerousPermission(String permission) {
        boolean retVal = false;
        for (String perm : Constants.dangerousPerms) {
            if (permission.equals(perm)) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }
}

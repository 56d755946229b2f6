/*
 * Enum singleton that relays the three permission outcomes from PermissionActivity to one
 * Events.OnPermissionListener registered through IxtelorEx. Every relay is skipped while no
 * listener is set, so results that arrive before registration are dropped.
 */
package com.ixtelor.plugin;

public enum EventManager implements PermissionEvents {
    INSTANCE;
    /**
     * Holds one listener at most; each setPermissionListener call replaces it, and passing null
     * stops delivery.
     */
    private Events.OnPermissionListener mDelegate = null;

    void setPermissionListener(Events.OnPermissionListener newDelegate)
    {
        mDelegate = newDelegate;
    }

    @Override
    public void onAllowPermission(String permission, boolean isAllGranted) {
        if (mDelegate != null) {
            mDelegate.onAllow(permission, isAllGranted);
        }
    }

    @Override
    public void onDenyPermission(String permission) {
        if (mDelegate != null) {
            mDelegate.onDeny(permission);
        }
    }

    @Override
    public void onDenyAndNeverPermission(String permission) {
        if (mDelegate != null) {
            mDelegate.onDenyAndNeverAskAgain(permission);
        }
    }
}

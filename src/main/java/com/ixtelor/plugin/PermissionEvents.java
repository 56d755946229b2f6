/*
 * Package-private contract through which EventManager receives the three permission outcomes.
 */
package com.ixtelor.plugin;

interface PermissionEvents {
    void onAllowPermission(String permission, boolean isAllGranted);
    void onDenyPermission(String permission);
    void onDenyAndNeverPermission(String permission);
}

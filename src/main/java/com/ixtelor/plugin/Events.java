package com.ixtelor.plugin;

/**
 *  Android events for calls to permission such as onAllow, onDeny and onDenyAndNeverAskAgain
 */
public class Events {
    /**
     * PermissionListener interface.
     */
    public interface OnPermissionListener{
        /**
         Here we know if permission has been allowed and if all permission is granted.
         For example if you request 2 permissions and permission1 is granted, onAllow(permission1, false)
         will be called. If permission1 and permission2 is granted, onAllow(permission2, true) will be called
         @param permission  one permission of the required permissions is allowed
         @param isAllGranted is true if all required permissions are allowed
         */
        void onAllow(String permission, boolean isAllGranted);

        /**
         Here we know which permission is denied
         @param permission  one permission of the required permissions is denied
         */
        void onDeny(String permission);

        /**
         Here we know which permission is denied with never ask again.
         @param permission  one permission of the required permissions is declined
         */
        void onDenyAndNeverAskAgain(String permission);
    }
}

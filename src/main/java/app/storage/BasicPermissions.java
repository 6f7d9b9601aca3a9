/*
 * Stores the user's answers for three settings through AppStore, so the keys land in MMKV as
 * "app/basic/he_gui", "app/basic/contact" and "app/basic/location". Location and contact each keep
 * a three-way int state. HeGuiSetting keeps a boolean that can only be switched on.
 */
package app.storage;

public class BasicPermissions {

    /**
     * Gives the int values that are stored. 0 means never set, because getState returns it when no
     * key exists.
     */
    public @interface PermissionState {
        int STATE_UNSET = 0;
        int STATE_ALLOWED = 1;
        int STATE_DENIED = 2;
    }

    private static final String HE_GUI_KEY = "basic/he_gui";
    private static final String CONTACT_KEY = "basic/contact";
    private static final String LOCATION_KEY = "basic/location";

    public static class HeGuiSetting {

        public static void enable() {
            AppStore.getInstance().putBoolean(BasicPermissions.HE_GUI_KEY, true);
        }

        public static boolean isEnabled() {
            return AppStore.getInstance().getBoolean(BasicPermissions.HE_GUI_KEY, false);
        }
    }

    public static class LocationPermission {

        /**
         * true stores 1 and false stores 2, so a refusal stays distinct from the unset 0.
         */
        public static void setState(boolean allow) {
            AppStore.getInstance().putInt(BasicPermissions.LOCATION_KEY, allow ? PermissionState.STATE_ALLOWED : PermissionState.STATE_DENIED);
        }

        @PermissionState
        public static int getState() {
            return AppStore.getInstance().getInt(BasicPermissions.LOCATION_KEY, PermissionState.STATE_UNSET);
        }
    }

    public static class ContactPermission {

        public static void setState(boolean allow) {
            AppStore.getInstance().putInt(BasicPermissions.CONTACT_KEY, allow ? PermissionState.STATE_ALLOWED : PermissionState.STATE_DENIED);
        }

        @PermissionState
        public static int getState() {
            return AppStore.getInstance().getInt(BasicPermissions.CONTACT_KEY, PermissionState.STATE_UNSET);
        }
    }
}

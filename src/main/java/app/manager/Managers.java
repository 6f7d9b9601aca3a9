/*
 * Central access point for the managers: the local and remote config managers are created on first
 * request, while the member and kid-mode managers are built when the class loads.
 */
package app.manager;

public class Managers {
    private static LocalConfigManager localConfigManager;
    private static RemoteConfigManager remoteConfigManager;
    /**
     * Eager construction reads the stored member and kid-mode data as soon as Managers is first
     * used.
     */
    private static final MemberManager memberManager = new MemberManager();
    private static final KidModeManager kidModeManager = new KidModeManager();

    public static synchronized LocalConfigManager getLocalConfigManager() {
        if (localConfigManager == null) {
            localConfigManager = new LocalConfigManager();
        }
        return localConfigManager;
    }

    public static synchronized RemoteConfigManager getRemoteConfigManager() {
        if (remoteConfigManager == null) {
            remoteConfigManager = new RemoteConfigManager();
        }
        return remoteConfigManager;
    }

    public static synchronized KidModeManager getKidModeManager() {
        return kidModeManager;
    }

    /**
     * 单例
     */
    public static synchronized MemberManager getMemberManager() {
        return memberManager;
    }
}

package app.base;

public interface AccessChecker {

    boolean hasKidPassword();

    /**
     * 权限检测
     *
     * @return true 已获取权限  false 未获取权限
     */
    boolean checkPermission(String permission, boolean request);

    boolean checkLogin(boolean showLoginActivity);

    /**
     * With no host callback, BaseFragment always returns false for this.
     */
    boolean checkPermissions(String... permissions);
}

/*
 * Keeps the kid-mode password in memory, loads it from AppStore on construction and writes it back
 * on each set or clear; a password counts as present only when it is non-empty.
 */
package app.manager;

import android.text.TextUtils;

import app.storage.AppStore;

public class KidModeManager {

    private static final String PASSWORD_KEY = "kidpwd";
    // 孩子模式控制
    public static final String CONFIG_KEY = "kidcfg";
    public static final String TIME_KEY = "kidstime";

    private String password;

    public KidModeManager() {
        password = AppStore.getInstance().getString(PASSWORD_KEY, "");
    }

    public void clearPassword() {
        AppStore.getInstance().remove(PASSWORD_KEY);
        // Null and the empty string both make hasPassword return false.
        password = null;
    }

    public String getPassword() {
        return password;
    }

    public boolean hasPassword() {
        return TextUtils.isEmpty(password) == false;
    }

    public void setPassword(String password) {
        this.password = password;
        AppStore.getInstance().putString(PASSWORD_KEY, password);
    }

}

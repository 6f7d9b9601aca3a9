/*
 * Holds the current member, the free token and the member config in static fields, saving member
 * data and config to UserStore and the free token to AppStore. Construction restores these and
 * sets the request access token. Later saves, logouts and free-token updates keep the access token
 * in AppState.deviceInfo in step: the member token while logged in, otherwise the free token.
 */
package app.manager;

import android.text.TextUtils;

import com.yixia.module.common.bean.MemberBean;
import com.yixia.module.common.bean.MemberTokenBean;
import com.yixia.module.common.bean.UserBean;

import app.feed.model.AbTestWrapper;
import app.json.adapter.GsonFactory;
import app.lifecycle.AppState;
import app.storage.AppStore;
import app.storage.UserStore;

/**
 * 用户管理
 */
public class MemberManager {

    private static MemberBean member;
    private static final String FREE_TOKEN_KEY = "user/freeToken";
    private static String freeToken;
    private static AbTestWrapper memberConfig;

    public AbTestWrapper getMemberConfig() {
        // Double-checked lazy load from UserStore; a parse failure or a null result falls back to
        // an empty AbTestWrapper, so this never returns null.
        if (memberConfig == null) {
            synchronized (MemberManager.class) {
                if (memberConfig == null) {
                    String jsonString = UserStore.getInstance().getString("member_config", "{}");
                    try {
                        memberConfig = GsonFactory.createGson()
                                .fromJson(jsonString, AbTestWrapper.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (memberConfig == null) {
                        memberConfig = new AbTestWrapper();
                    }
                }
            }
        }
        return memberConfig;
    }

    public MemberManager() {
        freeToken = AppStore.getInstance().getString(FREE_TOKEN_KEY, null);
        String jsonString = UserStore.getInstance().getString("member", "{}");
        try {
            // Bad JSON leaves member unset, and the check below then supplies an empty MemberBean
            // with an empty UserBean.
            member = GsonFactory.createGson().fromJson(jsonString, MemberBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (member == null) {
            member = new MemberBean();
        }
        if (member.getUser() == null) {
            member.setUser(new UserBean());
        }
        // Requests carry the stored member's token, or the free token when logged out.
        AppState.deviceInfo.setAccessToken(isLoggedIn() ? getAccessToken() : freeToken);
    }

    public String getFreeToken() {
        return freeToken;
    }

    public UserBean getUser() {
        return member.getUser();
    }

    public MemberBean getMember() {
        return member;
    }

    public boolean isLoggedIn() {
        // An empty user ID, or the literal text "null", counts as logged out; a stored ID of
        // "null" gives false.
        return getUser() != null && !TextUtils.isEmpty(getUser().getUserId()) && !getUser()
                .getUserId()
                .equals("null");
    }

    public void saveMember(MemberBean member) {
        // A member without a passport token is ignored: nothing is stored and the access token
        // stays as it was.
        if (member == null || member.getPassport() == null || TextUtils.isEmpty(member
                .getPassport()
                .getToken())) {
            return;
        }
        member.setUpdateTime(System.currentTimeMillis());
        MemberManager.member = member;
        AppState.deviceInfo.setAccessToken(member.getPassport().getToken());
        UserStore.getInstance().putString("member", GsonFactory.createGson().toJson(member));
    }

    public void logout() {
        // The free token becomes the request token again, and both the stored member and the
        // stored config are removed.
        member = new MemberBean();
        member.setUser(new UserBean());
        memberConfig = new AbTestWrapper();
        AppState.deviceInfo.setAccessToken(freeToken);
        UserStore.getInstance().remove("member");
        UserStore.getInstance().remove("member_config");
    }

    public String getAccessToken() {
        if (member.getPassport() == null) {
            return null;
        } else {
            return member.getPassport().getToken();
        }
    }

    public void updateAccessToken(String accessToken) {
        if (member == null) {
            return;
        }
        if (member.getPassport() == null) {
            member.setPassport(new MemberTokenBean());
        }
        // Unlike saveMember, this does not update the access token in AppState.deviceInfo.
        member.getPassport().setToken(accessToken);
        member.setUpdateTime(System.currentTimeMillis());
        UserStore.getInstance().putString("member", GsonFactory.createGson().toJson(member));
    }

    public void setMemberConfig(AbTestWrapper memberConfig) {
        if (memberConfig == null) {
            return;
        }
        MemberManager.memberConfig = memberConfig;
        UserStore.getInstance()
                .putString("member_config", GsonFactory.createGson().toJson(memberConfig));
    }

    public void saveFreeToken(String token) {
        freeToken = token;
        // While logged in the member token stays in use; the new free token takes effect only
        // after logout.
        if (!isLoggedIn()) {
            AppState.deviceInfo.setAccessToken(token);
        }
        AppStore.getInstance().putString(FREE_TOKEN_KEY, token);
    }

    public void updateUser(UserBean user) {
        if (user == null) {
            return;
        }
        // A null user is ignored; otherwise the new user replaces the old one and the whole member
        // is saved again.
        member.setUser(user);
        UserStore.getInstance().putString("member", GsonFactory.createGson().toJson(member));
    }

}

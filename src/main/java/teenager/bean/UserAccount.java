/*
 * Bundles a UserBean with a phone number and a master flag read from the JSON keys user, phone and
 * isMaster.
 */
package teenager.bean;

import com.yixia.module.common.bean.UserBean;

import com.google.gson.annotations.SerializedName;

public class UserAccount {

    @SerializedName("user")
    private UserBean user;

    @SerializedName("phone")
    private String phone;

    /**
     * The setter is named setMaster while the key stays isMaster, because Gson maps by the
     * annotated field rather than by accessor names.
     */
    @SerializedName("isMaster")
    private boolean isMaster;

    public String getPhone() {
        return phone;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}

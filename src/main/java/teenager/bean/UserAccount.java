package teenager.bean;

import com.yixia.module.common.bean.UserBean;

import d.j.c.u.c_2;

public class UserAccount {

    @c_2("user")
    private UserBean user;

    @c_2("phone")
    private String phone;

    @c_2("isMaster")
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

package teenager.bean;

import d.j.c.u.c_2;

/**
 * Plain holder; values are stored unchecked and stay null until set.
 */
public class RealNameInfo {

    @c_2("realName")
    private String realName;

    @c_2("idCard")
    private String idCard;

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}

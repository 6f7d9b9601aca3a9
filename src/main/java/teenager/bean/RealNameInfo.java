/*
 * Holds a real name and an ID card number under the JSON keys realName and idCard; with no
 * constructor declared, both stay null until set or filled in by Gson.
 */
package teenager.bean;

import com.google.gson.annotations.SerializedName;

public class RealNameInfo {

    @SerializedName("realName")
    private String realName;

    @SerializedName("idCard")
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

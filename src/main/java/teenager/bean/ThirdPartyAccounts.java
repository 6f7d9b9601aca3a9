/*
 * Groups a user's linked accounts as four nested objects that Gson fills from the JSON keys phone,
 * weibo, qq and wechat. The phone entry exposes an openId, while the other three expose a
 * nickName. The getter and setter names differ from the field names, but Gson maps by the
 * annotated field, so renaming an accessor does not change the JSON.
 */
package teenager.bean;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyAccounts {

    /**
     * A key missing from the JSON leaves the matching field null, so each getter can return null.
     */
    @SerializedName("phone")
    private PhoneAccount phone;

    @SerializedName("weibo")
    private WeiboAccount weibo;

    @SerializedName("qq")
    private QqAccount qq;

    @SerializedName("wechat")
    private WechatAccount wechat;

    public PhoneAccount getPhoneAccount() {
        return phone;
    }

    public QqAccount getQqAccount() {
        return qq;
    }

    public WechatAccount getWechatAccount() {
        return wechat;
    }

    public WeiboAccount getWeiboAccount() {
        return weibo;
    }

    public void setPhoneAccount(PhoneAccount phone) {
        this.phone = phone;
    }

    public void setQqAccount(QqAccount qq) {
        this.qq = qq;
    }

    public void setWechatAccount(WechatAccount wechat) {
        this.wechat = wechat;
    }

    public void setWeiboAccount(WeiboAccount weibo) {
        this.weibo = weibo;
    }

    /**
     * The nested types are non-static inner classes, so creating one outside this class needs an
     * enclosing instance, as in accounts.new PhoneAccount().
     */
    public class PhoneAccount {

        @SerializedName("openId")
        public String openId;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }

    public class WeiboAccount {

        @SerializedName("nickName")
        public String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public class QqAccount {

        @SerializedName("nickName")
        public String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public class WechatAccount {

        @SerializedName("nickName")
        public String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}

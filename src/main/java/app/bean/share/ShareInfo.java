/*
 * Holds a share payload that Gson maps from JSON: an integer category, a ShareBean, and a nested
 * ShareContent read from the "subTitle" key. ShareContent carries text, an image URL, a web URL
 * and an integer type, each under a matching key. The accessors only store and return field
 * values, with no checks, so absent keys leave Java's 0 or null.
 */
package app.bean.share;

import com.yixia.module.common.bean.ShareBean;

import com.google.gson.annotations.SerializedName;

public class ShareInfo {
    /**
     * Gson uses the key "categroy", spelled exactly as here, and getCategory and setCategory reach
     * this field. A payload with a different spelling leaves it at 0.
     */
    @SerializedName("categroy")
    private int                     categroy;
    @SerializedName("share")
    private ShareBean               share;
    @SerializedName("subTitle")
    private ShareContent            subTitle;

    public int getCategory() {
        return this.categroy;
    }

    public ShareBean getShare() {
        return this.share;
    }

    public ShareContent getSubTitle() {
        return this.subTitle;
    }

    public void setCategory(int category) {
        this.categroy = category;
    }

    public void setShare(ShareBean shareBean) {
        this.share = shareBean;
    }

    public void setSubTitle(ShareContent shareContent) {
        this.subTitle = shareContent;
    }

    /**
     * Nested payload placed under the outer "subTitle" key. Every field is optional in the JSON,
     * so missing ones stay null or 0.
     */
    public static class ShareContent {
        @SerializedName("content")
        private String  content;
        @SerializedName("imgUrl")
        private String  imgUrl;
        @SerializedName("type")
        private int     type;
        @SerializedName("webUrl")
        private String  webUrl;

        public String getContent() {
            return this.content;
        }

        public String getImgUrl() {
            return this.imgUrl;
        }

        public int getType() {
            return this.type;
        }

        public String getWebUrl() {
            return this.webUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }
    }
}

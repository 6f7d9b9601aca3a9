/*
 * Base holder for a user id and an int source, which the only constructor requires and Gson
 * serializes under the keys uid and source; ChannelMedia extends it.
 */
package teenager.bean;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyUser {

    @SerializedName("uid")
    private String uid;

    @SerializedName("source")
    private int source;

    public ThirdPartyUser(String uid, int source) {
        this.uid = uid;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public String getUid() {
        return uid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

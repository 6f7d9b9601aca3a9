/*
 * Gson target for an account reply: uid, passwd and create_time, all read as strings.
 */
package teenager.core.bean;

import com.google.gson.annotations.SerializedName;

public class TeenagerAccount {
    @SerializedName("uid")
    public String uid;

    @SerializedName("passwd")
    public String passwd;

    @SerializedName("create_time")
    public String createTime;

}

/*
 * Holds a push token with an integer type and a time value, and its identity is its type alone.
 */
package push.message;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TokenBean {
    @SerializedName("token")
    private String token;
    @SerializedName("type")
    private int type;
    @SerializedName("time")
    private long time;

    public TokenBean(String token, int type, long time) {
        this.token = token;
        this.type = type;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Equality compares only type, so two beans with different tokens or times but the same type
     * are equal; in a HashSet, adding a newer token of an existing type is refused and the old
     * bean stays.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TokenBean tokenBean = (TokenBean) o;

        return type == tokenBean.type;
    }

    /**
     * Hashes type only, which matches equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type);
    }

    /**
     * The string includes the full token value.
     */
    @Override
    public String toString() {
        return "TokenBean{" +
                "token='" + token + '\'' +
                ", type=" + type +
                ", time=" + time +
                '}';
    }
}

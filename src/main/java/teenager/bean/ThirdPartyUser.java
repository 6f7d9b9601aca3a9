package teenager.bean;

import d.j.c.u.c_2;

/**
 * No no-argument constructor, so subclasses must pass uid and source.
 */
public class ThirdPartyUser {

    @c_2("uid")
    private String uid;

    @c_2("source")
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

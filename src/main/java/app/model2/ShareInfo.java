/*
 * Mutable holder for share details: a uid, an item ID and an int source whose values this class
 * does not define.
 */
package app.model2;

public class ShareInfo {

    private String uid;
    private String id;
    private int source;

    public ShareInfo() {
    }

    public String getId() {
        return id;
    }

    public int getSource() {
        return source;
    }

    public String getUid() {
        return uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public ShareInfo(String uid, String id, int source) {
        this.uid = uid;
        this.id = id;
        this.source = source;
    }
}

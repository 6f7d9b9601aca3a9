/*
 * Gson payload holding one source code under the key "from", stored as a plain int with no value
 * constraint.
 */
package app.report.event;

import com.google.gson.annotations.SerializedName;

public class RecordStorage {

    @SerializedName("from")
    private int fromSource;

    public RecordStorage(int from) {
        this.fromSource = from;
    }

    public int getFromSource() {
        return fromSource;
    }

    public void setFromSource(int from) {
        this.fromSource = from;
    }
}

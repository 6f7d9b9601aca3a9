package app.report.event;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload of a click log: where on the Mine pages it came from.
 */
public class FromSourceEvent {

    @SerializedName("source")
    private final int source;

    public FromSourceEvent(int source) {
        this.source = source;
    }
}

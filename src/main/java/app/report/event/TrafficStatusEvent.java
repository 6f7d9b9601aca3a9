/*
 * Adds a status code to the way and source codes of TrafficEvent, written under the key "status".
 */
package app.report.event;

import com.google.gson.annotations.SerializedName;

public class TrafficStatusEvent extends TrafficEvent {

    @SerializedName("status")
    private int status;

    /**
     * Leaves status at 0, so a payload built this way reports 0 unless setStatus is called.
     */
    public TrafficStatusEvent(@TrafficParamDef int way, @TrafficParamDef int source) {
        super(way, source);
    }

    public TrafficStatusEvent(@TrafficParamDef int way, @TrafficParamDef int source, int status) {
        super(way, source);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

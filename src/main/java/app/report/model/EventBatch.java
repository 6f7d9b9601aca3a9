/*
 * Serializes a list of events under the JSON key "event".
 */
package app.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventBatch {

    @SerializedName("event")
    private List<Object> events;

    /**
     * The no-argument constructor starts with an empty ArrayList, so getEvents is non-null until
     * the list is replaced.
     */
    public EventBatch() {
        this.events = new ArrayList<>();
    }

    public List<Object> getEvents() {
        return events;
    }

    public void setEvents(final List<Object> event) {
        this.events = event;
    }

    public EventBatch(List<Object> event) {
        this.events = event;
    }
}

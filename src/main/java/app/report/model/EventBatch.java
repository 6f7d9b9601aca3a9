package app.report.model;

import d.j.c.u.c_2;

import java.util.ArrayList;
import java.util.List;

public class EventBatch {

    @c_2("event")
    private List<Object> events;

    /**
     * Only this constructor creates a list; the other constructor and setEvents keep the list they
     * are given, even null.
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

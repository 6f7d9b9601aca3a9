package d.s.c.m.h;

/**
 * What a route hands to the page it opens: one payload object.
 */
public class RouteMessage {
    private Object payload;

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}

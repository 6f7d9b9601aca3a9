package sdk.module.app.bus.event;

/**
 * Posted on the EventBus when a card player shows (true) or hides (false) its play control.
 */
public class ControlVisibilityEvent {

    private final boolean visible;

    public ControlVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}

package com.yixia.module.teenager.ui.event;

/**
 * The kid-mode event posted on EventBus: the mode opened or closed, a video started or stopped.
 */
public class KidsEventBean {

    public enum Action {
        ACTION_OPEN,
        ACTION_CLOSE,
        ACTION_VIDEO_START,
        ACTION_VIDEO_STOP
    }

    private Action action;

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}

package app.server.switcher;

import com.yixia.module.common.ui.activity.ChangeSeverActivity;

import e.a.a.g.o;

public final class ServerSwitchFunction implements o {

    public final ChangeSeverActivity activity;

    public ServerSwitchFunction(ChangeSeverActivity changeSeverActivity) {
        this.activity = changeSeverActivity;
    }

    /**
     * The input must be an Integer or the cast throws. It is passed to selectServer and returned
     * unchanged.
     */
    @Override
    public final Object apply(Object obj) {
        this.activity.selectServer((Integer) obj);
        return obj;
    }
}

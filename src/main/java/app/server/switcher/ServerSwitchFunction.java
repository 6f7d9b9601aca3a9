/*
 * RxJava Function that, for each value it receives, calls selectServer on the held
 * ChangeSeverActivity and then emits the same value unchanged.
 */
package app.server.switcher;

import com.yixia.module.common.ui.activity.ChangeSeverActivity;

import io.reactivex.rxjava3.functions.Function;

public final class ServerSwitchFunction implements Function {

    public final ChangeSeverActivity activity;

    public ServerSwitchFunction(ChangeSeverActivity changeSeverActivity) {
        this.activity = changeSeverActivity;
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not an Integer throws ClassCastException before the activity is called.
        this.activity.selectServer((Integer) obj);
        return obj;
    }
}

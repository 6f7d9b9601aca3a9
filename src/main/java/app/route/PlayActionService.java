/*
 * Registered with ARouter at /video/provider/action, it tells players to resume on their own and
 * to delay starting, and builds the end-of-video view on request. bindPlayEnd adds one
 * PlayEndWidget over the player's ConstraintLayout, fed the current and next media from the
 * Bundle. The widget's replay and next taps go back to the player through its PlayEndCallback, and
 * its share tap goes to whichever VideoShareProvider ARouter finds at that moment.
 */
package app.route;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.know.page.video.widget.PlayEndWidget;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.video.core.interfaces.PlayActionIProvider;
import com.yixia.module.video.core.interfaces.VideoShareProvider;

import app.callback.PlayEndCallback;

/**
 * The app's part in playback: players resume from the saved position, and a video that ends shows
 * the app's play-end view (replay, next, share).
 */
@Route(name = "播放动作", path = "/video/provider/action")
public class PlayActionService implements PlayActionIProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean shouldAutoResume() {
        return true;
    }

    @Override
    public boolean shouldDelayPlay() {
        return true;
    }

    @Override
    public void bindPlayEnd(int layoutId, ConstraintLayout layout, PlayEndCallback callback, Bundle bundle) {
        // A view already carrying layoutId means the widget was added by an earlier call, so
        // repeated calls for the same layout add it only once; the id set below is what those
        // later calls find.
        if (layout == null || layout.findViewById(layoutId) != null) {
            return;
        }
        // The bundle must not be null, but either media may be missing, in which case
        // getParcelable gives null and the widget receives null.
        ContentMediaVideoBean media = bundle.getParcelable("media");
        ContentMediaVideoBean next = bundle.getParcelable("next");
        PlayEndWidget widget = new PlayEndWidget(layout.getContext());
        widget.setId(layoutId);
        // Replay is reported to the player as action 2 and next as action 3; the widget itself
        // does not play anything.
        widget.setCallback(new PlayEndWidget.PlayEndCallback() {
            @Override
            public void onReplay() {
                callback.onAction(2);
            }

            @Override
            public void next() {
                callback.onAction(3);
            }

            @Override
            public void onShare(View v) {
                // The provider is looked up at tap time, so if none is registered the tap does
                // nothing; it is passed source 0 and no player callback.
                VideoShareProvider share = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(VideoShareProvider.class);
                if (share != null) {
                    share.share(0, media, null);
                }
            }
        });
        // MATCH_PARENT both ways makes the widget cover the whole player layout.
        layout.addView(widget, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        widget.setMedia(media);
        widget.updateMediaInfo(media, next);
    }
}

/*
 * Starts the flying add animation once my-channel list has laid out with the newly added item. It
 * unregisters itself, finds the target slot and moves a copy of the tapped view between the two
 * window positions. It then hands the finishing steps to an AddAnimListener.
 */
package app.ask.card;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.yixia.know.widgets.MenuAnimHelper;

public class AddLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RecommendChannelAdapter recommendAdapter;
    public final View startView;
    public final RecommendChannelAdapter.RecommendViewHolder holder;

    public AddLayoutListener(
            final RecommendChannelAdapter recommendAdapter,
            final View startView,
            final RecommendChannelAdapter.RecommendViewHolder holder) {
        this.recommendAdapter = recommendAdapter;
        this.startView = startView;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {

        // Removed first, so later layouts of the list do not start the animation again.
        RecommendChannelAdapter
                .getMyChannelAdapter(recommendAdapter).recyclerView
                .getViewTreeObserver().removeGlobalOnLayoutListener(this);

        View targetView = RecommendChannelAdapter.getTargetView(recommendAdapter);
        if (targetView == null) return;

        int[] startLoc = MenuAnimHelper.getWindowLocation(startView);
        int[] endLoc = MenuAnimHelper.getWindowLocation(targetView);

        // The start view's context must be an Activity, or this cast throws.
        MenuAnimHelper menuAnimHelper = MenuAnimHelper
                .showView((Activity) startView.getContext(), startView);

        menuAnimHelper.animateTranslation(startLoc[0], startLoc[1], endLoc[0], endLoc[1]);

        menuAnimHelper.setmAnimListener(new AddAnimListener(AddLayoutListener.this, targetView));
    }

}

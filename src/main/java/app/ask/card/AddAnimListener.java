/*
 * Handles the add animation of a recommended channel. When the animation starts it hides the
 * tapped item. When it ends it clears the shared animating flag, shows the target slot in my
 * channels and removes the item from the recommend list.
 */
package app.ask.card;

import android.view.View;

import com.yixia.know.widgets.MenuAnimHelper;

public class AddAnimListener extends MenuAnimHelper.AnimListener {

    public final AddLayoutListener layoutListener;
    public final View targetView;


    public AddAnimListener(final AddLayoutListener addLayoutListener, final View targetView) {
        layoutListener = addLayoutListener;
        this.targetView = targetView;
    }

    @Override
    public void onAnimStart(View view) {
        super.onAnimStart(view);
        layoutListener.startView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean interceptAnimEnd(View view) {
        super.interceptAnimEnd(view);
        RecommendChannelAdapter.animating = false;
        targetView.setVisibility(View.VISIBLE);
        layoutListener.recommendAdapter.removeItem(layoutListener.holder.getAdapterPosition());
        return false;
    }
}

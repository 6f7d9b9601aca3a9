/*
 * Shows layout_loading with a Lottie animation that plays while the callback is attached and stops
 * when it is detached. onViewCreate must run first, because it caches the loading_view reference
 * that onAttach and onDetach use.
 */
package com.yixia.know.library.loadsir;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.kingja.loadsir.callback.Callback;
import com.yixia.know.library.R;

public class LoadingCallback extends Callback {
    private LottieAnimationView lottieAnimationView;

    @Override
    public int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        // Returning true marks the reload event as handled, so a tap on the loading view does not
        // start a reload.
        return true;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        lottieAnimationView = view.findViewById(R.id.loading_view);
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lottieAnimationView.setVisibility(View.GONE);
        lottieAnimationView.cancelAnimation();
        // After the cancel, the progress is set to 1 so the animation rests on its final frame.
        lottieAnimationView.setProgress(1F);
    }
}

/*
 * Holds typed references to the views of the item_follow_card_video layout and offers static
 * factories that inflate or bind that layout through the data binding base class. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout resource. The shorter
 * overloads fill in a null parent, no attachment or the default binding component from
 * DataBindingUtil. Both bind overloads end in the base class bind call with that layout id. A
 * concrete subclass supplies the found views to the constructor, which only stores them in final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yixia.know.R;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.know.widgets.CardAvatarTitleWidget;
import com.yixia.know.widgets.SimpleMutePlayWidget;
import com.yixia.module.common.ui.view.CenterButton;

public abstract class FollowCardVideoBinding extends ViewDataBinding {

    @NonNull
    public final CardAvatarTitleWidget cardAvatarTitle;

    @NonNull
    public final CardDebrisAskInteractionBinding cardDebrisAskInteraction;

    @NonNull
    public final AskTitleView cardTitle;

    @NonNull
    public final SimpleMutePlayWidget cardVideo;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final CardView layoutVideo;

    @NonNull
    public final LottieAnimationView lottieLike;

    @NonNull
    public final CenterButton submitFollow;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final View viewLine4;

    /**
     * Arguments are stored by position, not by name: cardTitleConstr lands in cardTitle,
     * constrItemVideoBody in constraintLayout, constrainBody in constraintLayout2 and txtAnswer in
     * textView7, so a subclass must pass the views in exactly this order. cardDebrisAskInteraction
     * holds another binding object, not a plain view.
     */
    public FollowCardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardAvatarTitleWidget cardAvatarTitle, CardDebrisAskInteractionBinding cardDebrisAskInteraction,
            AskTitleView cardTitleConstr, SimpleMutePlayWidget cardVideoWidget, ConstraintLayout constrItemVideoBody,
            ConstraintLayout constrainBody, CardView layoutVideo, LottieAnimationView lickLottieView,
            CenterButton submitFollow, TextView txtAnswer, View viewLine) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAvatarTitle = cardAvatarTitle;
        this.cardDebrisAskInteraction = cardDebrisAskInteraction;
        this.cardTitle = cardTitleConstr;
        this.cardVideo = cardVideoWidget;
        this.constraintLayout = constrItemVideoBody;
        this.constraintLayout2 = constrainBody;
        this.layoutVideo = layoutVideo;
        this.lottieLike = lickLottieView;
        this.submitFollow = submitFollow;
        this.textView7 = txtAnswer;
        this.viewLine4 = viewLine;
    }

    @NonNull
    public static FollowCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowCardVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowCardVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // These deprecated overloads take an explicit component; the non-deprecated ones reach
        // them by passing DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<FollowCardVideoBinding>inflateInternal(inflater, R.layout.item_follow_card_video, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FollowCardVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FollowCardVideoBinding>inflateInternal(inflater, R.layout.item_follow_card_video, null, false, component);
    }

    public static FollowCardVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowCardVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, so the result is cast back to
        // this class.
        return (FollowCardVideoBinding)bind(component, view, R.layout.item_follow_card_video);
    }
}

/*
 * Abstract data-binding base for the answer check view, holding nine views as final fields: two
 * LinearLayouts, two endorse frames, three icons and two texts. Every static bind and inflate
 * overload resolves to ViewDataBinding.bind or inflateInternal with the question_answer_check_view
 * layout. The data binding library supplies the concrete subclass, and the result is cast back to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public abstract class QuestionAnswerCheckBinding extends ViewDataBinding {

    @NonNull

    public final LinearLayout bodyLayout;

    @NonNull

    public final FrameLayout endorseFrame;

    @NonNull

    public final FrameLayout unEndorseFrame;

    @NonNull

    public final ImageView leftIcon;

    @NonNull

    public final ImageView rightIcon;

    @NonNull

    public final ImageView unEndorseIcon;

    @NonNull

    public final LinearLayout changeLayout;

    @NonNull

    public final TextView changeTitleText;

    @NonNull

    public final TextView endorseText;

    public QuestionAnswerCheckBinding(Object bindingComponent, View root, int localFieldCount

        , LinearLayout constrainBody

        , FrameLayout frameEndorse

        , FrameLayout frameUnEndorse

        , ImageView ivLeft

        , ImageView ivRight

        , ImageView ivUnEndorse

        , LinearLayout linearChang

        , TextView txtChangTitle

        , TextView txtEndorse

    ) {

        // localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.bodyLayout = constrainBody;
        this.endorseFrame = frameEndorse;
        this.unEndorseFrame = frameUnEndorse;
        this.leftIcon = ivLeft;
        this.rightIcon = ivRight;
        this.unEndorseIcon = ivUnEndorse;
        this.changeLayout = linearChang;
        this.changeTitleText = txtChangTitle;
        this.endorseText = txtEndorse;
    }


    public static QuestionAnswerCheckBinding bind(@NonNull View view) {
        // Falls back to the default component set through DataBindingUtil, which is null if none
        // was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionAnswerCheckBinding bind(@NonNull View view, @Nullable Object component) {
        return (QuestionAnswerCheckBinding)ViewDataBinding.bind(component, view, R.layout.question_answer_check_view);
    }

    @NonNull

    public static QuestionAnswerCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static QuestionAnswerCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component so every path ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    @Deprecated
    public static QuestionAnswerCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, inflateInternal adds the inflated view
        // to root.
        return (QuestionAnswerCheckBinding)ViewDataBinding.inflateInternal(inflater, R.layout.question_answer_check_view, root, attachToRoot, component);
    }


    @NonNull

    @Deprecated
    public static QuestionAnswerCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (QuestionAnswerCheckBinding)ViewDataBinding.inflateInternal(inflater, R.layout.question_answer_check_view, null, false, component);
    }


}

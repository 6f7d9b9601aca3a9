/*
 * Gives typed access to the seven required views of the fragment_login_layout layout, whose root
 * must be a ConstraintLayout. They include the SMS-code submit button, the rule checkbox and the
 * phone-number field. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up each view by id and constructs the binding only when all seven exist; the first missing
 * view ends the lookup with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.view.AutoFormatEditText;
import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.SubmitButton;

public final class FragmentLoginLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SubmitButton btGetSmsCode;

    @NonNull
    public final ImageButton checkboxRule;

    @NonNull
    public final AutoFormatEditText editPhoneNumber;

    @NonNull
    public final RelativeLayout rlRuleCheck;

    @NonNull
    public final TextView tvBaLiu;

    @NonNull
    public final TextView tvLoginCodeTips;

    @NonNull
    public final TextView tvLoginTips;

    /**
     * Only bind calls this, after every lookup has succeeded; the last two parameters fill
     * tvLoginCodeTips and tvLoginTips, in that order.
     */
    private FragmentLoginLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull SubmitButton btGetSmsCode, @NonNull ImageButton checkboxRule,
        @NonNull AutoFormatEditText editPhoneNumber, @NonNull RelativeLayout rlRuleCheck,
        @NonNull TextView tvBaLiu, @NonNull TextView tvLoginCodeTipsView,
        @NonNull TextView tvLoginTipsView) {
        this.rootView = rootView;
        this.btGetSmsCode = btGetSmsCode;
        this.checkboxRule = checkboxRule;
        this.editPhoneNumber = editPhoneNumber;
        this.rlRuleCheck = rlRuleCheck;
        this.tvBaLiu = tvBaLiu;
        this.tvLoginCodeTips = tvLoginCodeTipsView;
        this.tvLoginTips = tvLoginTipsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent while bind
        // still receives the layout's own root.
        View root = inflater.inflate(com.yixia.know.R.layout.fragment_login_layout, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and each stores its id first, so on failure id names
        // the missing view. For example, if checkbox_rule is absent, the phone field is never
        // searched and the message ends with the resource name of checkbox_rule.
        missingId: {
            id = R.id.bt_get_sms_code;
            SubmitButton btGetSmsCode = rootView.findViewById(R.id.bt_get_sms_code);
            if (btGetSmsCode == null) {
                break missingId;
            }

            id = R.id.checkbox_rule;
            ImageButton checkboxRule = rootView.findViewById(R.id.checkbox_rule);
            if (checkboxRule == null) {
                break missingId;
            }

            id = R.id.edit_phone_number;
            AutoFormatEditText editPhoneNumber = rootView.findViewById(R.id.edit_phone_number);
            if (editPhoneNumber == null) {
                break missingId;
            }

            id = R.id.rl_rule_check;
            RelativeLayout rlRuleCheck = rootView.findViewById(R.id.rl_rule_check);
            if (rlRuleCheck == null) {
                break missingId;
            }

            id = com.yixia.know.R.id.tv_ba_liu;
            TextView tvBaLiu = rootView.findViewById(com.yixia.know.R.id.tv_ba_liu);
            if (tvBaLiu == null) {
                break missingId;
            }

            id = com.yixia.know.R.id.tv_login_code_tips_view;
            TextView tvLoginCodeTips = rootView.findViewById(com.yixia.know.R.id.tv_login_code_tips_view);
            if (tvLoginCodeTips == null) {
                break missingId;
            }

            id = R.id.tv_login_tips_view;
            TextView tvLoginTips = rootView.findViewById(R.id.tv_login_tips_view);
            if (tvLoginTips == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root passed to bind is not a
            // ConstraintLayout.
            return new FragmentLoginLayoutBinding((ConstraintLayout) rootView, btGetSmsCode,
                checkboxRule, editPhoneNumber, rlRuleCheck, tvBaLiu, tvLoginCodeTips, tvLoginTips);
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // id, and that exception then surfaces instead of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the login code layout: bind looks up six required child views by id and wraps
 * them together with the root, and inflate creates the layout and then calls bind. Lookups stop at
 * the first missing view, whose resource name goes into a NullPointerException. Most ids come from
 * the com.yixia.knowvideos R class, while the layout and the phone body id come from
 * com.yixia.know.R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.view.GetVerifyCodeTextView;
import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.Button;

public final class FragmentLoginCodeBinding implements ViewBinding
{
    @NonNull
    public final Button smsCodeTipsButton;

    @NonNull
    public final EditText phoneSmsCodeEdit;

    @NonNull
    public final LinearLayout phoneBodyLayout;

    @NonNull
    public final TextView loginTipsText;

    @NonNull
    public final GetVerifyCodeTextView reGetSmsCodeView;

    @NonNull
    public final TextView phoneText;
    /**
     * The layout root returned by getRoot; bind casts the given view to ConstraintLayout to fill
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentLoginCodeBinding( @NonNull ConstraintLayout rootView,
            @NonNull Button btSmsCodeTips,
            @NonNull EditText editPhoneSmsCode,
            @NonNull LinearLayout linearPhoneBody,
            @NonNull TextView tvLoginTipsView,
            @NonNull GetVerifyCodeTextView tvReGetSmsCode,
            @NonNull TextView txtPhone )
    {
        this.rootView = rootView;
        this.smsCodeTipsButton = btSmsCodeTips;
        this.phoneSmsCodeEdit = editPhoneSmsCode;
        this.phoneBodyLayout = linearPhoneBody;
        this.loginTipsText = tvLoginTipsView;
        this.reGetSmsCodeView = tvReGetSmsCode;
        this.phoneText = txtPhone;
    }

    @NonNull
    public static FragmentLoginCodeBinding bind( @NonNull View rootView )
    {
        int id;
        // Each lookup nests inside the previous success, so when a lookup returns null, id still
        // holds the id that was being tried. Example: if the sms code edit text is absent, id
        // stays at R.id.edit_phone_sms_code and the exception names that resource.
        missingId:
        {
            id = R.id.bt_sms_code_tips;
            Button
                    btSmsCodeTips = rootView.findViewById( id );
            if( btSmsCodeTips != null )
            {
                id = R.id.edit_phone_sms_code;
                EditText editPhoneSmsCode = rootView.findViewById( id );
                if( editPhoneSmsCode != null )
                {
                    id = com.yixia.know.R.id.linear_phone_body;
                    LinearLayout linearPhoneBody = rootView.findViewById( id );
                    if( linearPhoneBody != null )
                    {
                        id = R.id.tv_login_tips_view;
                        TextView tvLoginTipsView = rootView.findViewById( id );
                        if( tvLoginTipsView != null )
                        {
                            id = R.id.tv_re_get_sms_code;
                            GetVerifyCodeTextView tvReGetSmsCode = rootView.findViewById( id );
                            if( tvReGetSmsCode != null )
                            {
                                id = R.id.txt_phone;
                                TextView txtPhone = rootView.findViewById( id );
                                if( txtPhone != null )
                                {
                                    // Throws ClassCastException if the given root is not a
                                    // ConstraintLayout, even after all six views were found.
                                    return new FragmentLoginCodeBinding( ( ConstraintLayout ) rootView,
                                            btSmsCodeTips, editPhoneSmsCode, linearPhoneBody, tvLoginTipsView,
                                            tvReGetSmsCode, txtPhone );
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; a full match returns from inside the
            // nesting.
            break missingId;
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    @NonNull
    public static FragmentLoginCodeBinding inflate( @NonNull LayoutInflater inflater )
    {
        // With no parent, the root's layout parameters from the XML are not applied and nothing is
        // attached.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static FragmentLoginCodeBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent )
    {
        // Inflates with attach false so the returned view is the layout root, which bind needs;
        // inflating with true would return the parent, so attaching is done by hand below.
        View root = inflater.inflate( com.yixia.know.R.layout.fragment_login_code_layout, parent, false );
        if( attachToParent )
        {
            // parent must be non-null whenever attachToParent is true.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot()
    {
        return rootView;
    }
}

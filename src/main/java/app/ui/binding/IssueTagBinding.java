/*
 * View binding for the issue tag screen layout: bind looks up eight required child views by id, in
 * the order of the fields below, and wraps them with the root, while inflate creates the layout
 * and then binds it. A missing view stops the lookups and raises a NullPointerException that names
 * that view's resource. getRoot returns the ConstraintLayout root that bind cast from the given
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.CenterButton;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IssueTagBinding implements ViewBinding
{
    @NonNull
    public final CenterButton btnAskQuestion;

    /**
     * A constraint Group, which lets the views it references be shown or hidden together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TopNavigationWidgets topNavigation;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLoad;

    @NonNull
    public final ViewPager viewPage;
    /**
     * Kept apart from the child fields; bind requires the root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private IssueTagBinding( @NonNull ConstraintLayout rootView,
            @NonNull CenterButton btnAskQuestion,
            @NonNull Group group,
            @NonNull MagicIndicator magicIndicator,
            @NonNull TopNavigationWidgets topNavigation,
            @NonNull View viewLine1,
            @NonNull View viewLine2,
            @NonNull View viewLoad,
            @NonNull ViewPager viewPage )
    {
        this.rootView = rootView;
        this.btnAskQuestion = btnAskQuestion;
        this.group = group;
        this.magicIndicator = magicIndicator;
        this.topNavigation = topNavigation;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLoad = viewLoad;
        this.viewPage = viewPage;
    }

    @NonNull
    public static IssueTagBinding bind( @NonNull View rootView )
    {
        int id;
        // Each successful lookup opens the next nested check, so when a lookup returns null, id
        // holds that lookup's id. Example: with the button, group and indicator present but
        // top_navigation absent, id is R.id.top_navigation when control breaks out, and the
        // message names it.
        missingId:
        {
            id = R.id.btn_ask_question;
            CenterButton btnAskQuestion = rootView.findViewById( id );
            if( btnAskQuestion != null )
            {
                id = R.id.group;
                Group group = rootView.findViewById( id );
                if( group != null )
                {
                    id = R.id.magic_Indicator;
                    MagicIndicator magicIndicator = rootView.findViewById(
                            id );
                    if( magicIndicator != null )
                    {
                        id = R.id.top_navigation;
                        TopNavigationWidgets topNavigation = rootView.findViewById( id );
                        if( topNavigation != null )
                        {
                            id = R.id.view_line1;
                            View viewLine1 = rootView.findViewById( id );
                            if( viewLine1 != null )
                            {
                                id = R.id.view_line2;
                                View viewLine2 = rootView.findViewById( id );
                                if( viewLine2 != null )
                                {
                                    id = R.id.view_load;
                                    View viewLoad = rootView.findViewById( id );
                                    if( viewLoad != null )
                                    {
                                        id = R.id.view_page;
                                        ViewPager viewPage = rootView.findViewById(
                                                id );
                                        if( viewPage != null )
                                        {
                                            // A root that is not a ConstraintLayout throws
                                            // ClassCastException here, after all eight views were
                                            // found.
                                            return new IssueTagBinding( ( ConstraintLayout ) rootView,
                                                    btnAskQuestion, group, magicIndicator, topNavigation,
                                                    viewLine1, viewLine2, viewLoad, viewPage );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only on a failed lookup; the success path returns from inside the nesting.
            break missingId;
        }
        // The resource name of the failing id makes the error identify the view the layout lacks.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    @NonNull
    public static IssueTagBinding inflate( @NonNull LayoutInflater inflater )
    {
        // With no parent, the root's XML layout parameters are not applied and the view is not
        // attached.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static IssueTagBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent )
    {
        // Inflated with attach false so the returned view is the layout root that bind expects;
        // inflating with true would return the parent instead.
        View root = inflater.inflate( R.layout.activity_issue_tag, parent, false );
        if( attachToParent )
        {
            // Attaching by hand needs a non-null parent whenever attachToParent is true.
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

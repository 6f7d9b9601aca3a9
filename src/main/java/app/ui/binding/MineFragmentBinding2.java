/*
 * View binding for a fragment layout whose root is a custom DrawerLayout; it exposes that same
 * root again as viewPage. inflate inflates detached, attaches to the parent when asked, and then
 * binds. bind does no id lookups, only a null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.know.page.mine.widget.DrawerLayout;

public final class MineFragmentBinding2 implements ViewBinding {

    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout viewPage;

    private MineFragmentBinding2(@NonNull DrawerLayout rootView, @NonNull DrawerLayout viewPage) {
        this.rootView = rootView;
        this.viewPage = viewPage;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Detached with no parent, so no layout parameters from a container are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    // The root view itself is the view page
    @NonNull
    public static MineFragmentBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException unless the view is this DrawerLayout type; rootView and
        // viewPage end up as the same object.
        DrawerLayout viewPage = (DrawerLayout) rootView;

        return new MineFragmentBinding2((DrawerLayout) rootView, viewPage);
    }
}

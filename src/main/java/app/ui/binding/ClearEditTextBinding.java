/*
 * Wraps the clear-button-and-edit-text layout in a view-binding object that exposes the root
 * ConstraintLayout, the clear button and the search edit text. inflate builds the view tree and
 * hands it to bind. bind looks up each child by id and fails fast, naming the first view it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.ImageButton;

public final class ClearEditTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final AppCompatEditText searchEdit;

    /**
     * Private, so instances come only from bind, which has already checked that both child views
     * are non-null.
     */
    private ClearEditTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton clearButton, @NonNull AppCompatEditText searchEdit) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClearEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClearEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so parent only supplies layout parameters.
        // Attaching is done by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(com.yixia.know.R.layout.view_auto_clear_edit_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClearEditTextBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.bt_clear_edit;
            ImageButton clearButton = (ImageButton) rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.edit_search;
            AppCompatEditText searchEdit = (AppCompatEditText) rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ClearEditTextBinding((ConstraintLayout) rootView, clearButton, searchEdit);
        }
        // id still holds the last id tried, so if the button is absent, the message carries the
        // resource name for bt_clear_edit rather than edit_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

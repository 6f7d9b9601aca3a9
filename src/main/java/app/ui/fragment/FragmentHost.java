/*
 * Gives each RecyclerView page a full-size FragmentBodyLayout container whose id comes from
 * ViewCompat.B(), and keeps the fragment placed in it. LazyViewHolder uses the container as its
 * item view. LazyFragmentAdapter opens a transaction through beginTransaction, adds operations to
 * it and ends it with commitTransaction.
 */
package app.ui.fragment;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.view.FragmentBodyLayout;

public class FragmentHost {

    private final Context context;
    private ViewGroup container;
    private Fragment fragment;

    private FragmentTransaction transaction;

    private int containerId = ViewCompat.B();

    /**
     * The container is built at once, so LazyViewHolder can hand it to the ViewHolder constructor.
     */
    public FragmentHost(RecyclerView recyclerView, int type) {
        context = recyclerView.getContext();
        container = createContainer(context, containerId);
    }

    private static ViewGroup createContainer(Context context, int id) {
        FrameLayout frameLayout = new FragmentBodyLayout(context);
        // Match-parent in both directions makes each item fill the RecyclerView, one page per item
        // for the snap helper.
        RecyclerView.LayoutParams layoutParamsM = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParamsM);
        // getContainerId returns this same id, and the adapter puts it into fragment tags.
        frameLayout.setId(id);
        return frameLayout;
    }

    private int findUnusedId(Activity activity, int id) {
        if (activity == null) {
            return id;
        } else {
            while (activity.findViewById(id) != null) ;
            return id;
        }
    }

    public FragmentTransaction beginTransaction(FragmentManager manager) {
        // Reused until commitTransaction clears it, so all operations in between join one
        // transaction.
        if (transaction == null) {
            transaction = manager.r();
        }
        return transaction;
    }

    public void commitTransaction() {
        if (transaction != null) {
            transaction.t();
            // Cleared so the next beginTransaction opens a fresh transaction.
            transaction = null;
        }
    }

    public int getContainerId() {
        return containerId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void onRelease(){

    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;

    }

}

/*
 * RecyclerView adapter that shows one fragment per full-screen page. When a holder is attached to
 * the window, its fragment is looked up by a tag built from container id, item id and view type,
 * or made by createFragment; the transaction is committed right away. On detach the host's
 * fragment is passed to B and committed. The first created holder attaches a PagerSnapHelper and a
 * scroll listener. When scrolling stops, the snapped page's fragment is passed to
 * setPrimaryFragment. Subclasses supply getItemId, getItemViewType and createFragment.
 */
package app.ui.fragment;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.fragment.app.FragmentTransaction;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class LazyFragmentAdapter<T> extends RecyclerView.Adapter<LazyViewHolder> {

    private static final String TAG = "FragmentPagerAdapter";

    private final FragmentManager fragmentManager;
    /**
     * insert and add change only this list; callers must notify the adapter themselves.
     */
    public ArrayList<T> items = new ArrayList<>();

    private int currentPosition;

    /**
     * The last fragment passed to setPrimaryFragment, compared by identity.
     */
    private Fragment currentFragment = null;

    private PagerSnapHelper snapHelper;

    public LazyFragmentAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    public void insert(int position, T model) {
        items.add(position, model);
    }

    public void add(T model) {
        items.add(model);
    }

    /**
     * E.g. container id 5, item id 42, view type 1 gives "android:recyclerview:fragment:5:42:1"; a
     * lookup matches only when all three values match.
     */
    private static String makeFragmentTag(int containerId, long itemId, int viewType) {
        return "android:recyclerview:fragment:" + containerId + ":" + itemId + ":" + viewType;
    }


    /**
     * 从旧的 holder 上 fragment 移除
     */
    public void detachItem(FragmentHost host, int position) {
        // Only queued in the host's transaction; nothing takes effect until commitTransaction.
        host.beginTransaction(fragmentManager).B(host.getFragment());
        host.setFragment(null);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public Fragment attachFragment(FragmentHost host, int position, int viewType) {
        FragmentTransaction transaction = host.beginTransaction(fragmentManager);
        long itemId = getItemId(position);
        String tag = makeFragmentTag(host.getContainerId(), itemId, viewType);
        // A non-null result for the tag is reused through T; otherwise createFragment builds one,
        // which is passed to g with the container id and the same tag.
        Fragment fragment = fragmentManager.q0(tag);
        if (fragment != null) {
            transaction.T(fragment);
        } else {
            fragment = createFragment(viewType);
            transaction.g(host.getContainerId(), fragment,
                    makeFragmentTag(host.getContainerId(),
                            itemId, viewType));
        }
        // Any fragment other than the current primary gets false for both calls, so only the one
        // chosen by setPrimaryFragment gets true.
        if (fragment != currentFragment) {

            fragment.C2(false);
            fragment.O2(false);
        }
        return fragment;
    }

    @Override
    public void onBindViewHolder(LazyViewHolder holder, int position) {
        // FragmentHost.onRelease has an empty body, so binding only records the position; fragment
        // work happens on attach.
        holder.getHost().onRelease();
        currentPosition = position;
    }


    @Override
    public LazyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView recyclerView = (RecyclerView) parent;
        // Set up once, on the first holder, with the parent RecyclerView; later holders reuse the
        // same snap helper.
        if (snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            recyclerView.addOnScrollListener(scrollListener);
            snapHelper.attachToRecyclerView(recyclerView);
        }
        FragmentHost host = new FragmentHost(recyclerView, getItemViewType(viewType));
        return new LazyViewHolder(host);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Only the idle state is handled; other scroll states are ignored.
                    if (snapHelper == null) {
                        break;
                    }

                    if (snapHelper != null) {
                        // If the snapped holder's fragment is null, setPrimaryFragment clears the
                        // primary.
                        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (snapView == null) {
                            break;
                        }
                        LazyViewHolder targetHolder =
                                (LazyViewHolder) recyclerView.getChildViewHolder(snapView);
                        setPrimaryFragment(targetHolder.getHost().getFragment());
                    }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public void onViewAttachedToWindow(LazyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FragmentHost host = holder.getHost();

        // The binding position gives both the item id and the view type; the fragment is stored on
        // the host and committed at once.
        host.setFragment(attachFragment(holder.getHost(),
                holder.getBindingAdapterPosition(),
                getItemViewType(holder.getBindingAdapterPosition())));
        host.commitTransaction();
        Log.d("Fragment", holder.getHost().getFragment().s0() + "  attach");

    }

    @Override
    public void onViewDetachedFromWindow(LazyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Queued in the host's transaction, then committed on the next line.
        detachItem(holder.getHost(), holder.getAdapterPosition());
        holder.getHost().commitTransaction();
    }

    public void setPrimaryFragment(Fragment newPrimary) {
        // No effect when the same fragment is passed again. Otherwise, paging from A to B gives A
        // C2(false) and O2(false), gives B both with true, and stores B.
        final Fragment primary = currentFragment;
        if (newPrimary != primary) {
            if (primary != null) {
                primary.C2(false);
                primary.O2(false);
            }

            if (newPrimary != null) {
                newPrimary.C2(true);
                newPrimary.O2(true);
            }
            currentFragment = newPrimary;
        }
    }



    @Override
    public abstract long getItemId(int position);

    @Override
    public abstract int getItemViewType(int position);

    public abstract Fragment createFragment(int viewType);


}

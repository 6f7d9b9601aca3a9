/*
 * Supplies the footer rows for a load-more list: the no-more view and the loading view are each
 * inflated from a layout and given full-width, wrap-content RecyclerView layout params.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.module.common.core.R;

import app.recycler.LoadMoreAdapter;

public abstract class FooterAdapter<M, VH extends RecyclerView.ViewHolder> extends LoadMoreAdapter<M, VH> {

    @Override
    public View createNoMoreView(ViewGroup parent) {
        // With a null root the attach flag has no effect and the XML root's layout params are not
        // applied, so they are set on the next line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_more, null, true);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public View createLoadingView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_loading, null, true);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

}

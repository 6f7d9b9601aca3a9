/*
 * ViewHolder whose item view is the FragmentHost container, keeping the host reachable for the
 * adapter's attach, detach and snap code.
 */
package app.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class LazyViewHolder extends RecyclerView.ViewHolder {

    private FragmentHost host;

    public LazyViewHolder(FragmentHost host) {
        super(host.getContainer());
        this.host = host;
    }

    public FragmentHost getHost() {
        return host;
    }
}

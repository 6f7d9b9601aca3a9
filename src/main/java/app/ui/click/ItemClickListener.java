package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description RecyclerView item click interface protocol
 */

public interface ItemClickListener {
    /**
     * @param view what view clicked
     */
    void onItemClick(int viewType, RecyclerView.ViewHolder holder, View view);
}

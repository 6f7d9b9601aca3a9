package app.recycler;

import android.view.View;

/**
 * Fired by LoadMoreAdapter with the caller's id and a header-adjusted position.
 */
public interface OnItemClickListener {

    /**
     * 项目点击回调
     *
     * @param id       标识
     * @param view     视图
     * @param position 位置
     */
    void onItemClick(int id, View view, int position);

}

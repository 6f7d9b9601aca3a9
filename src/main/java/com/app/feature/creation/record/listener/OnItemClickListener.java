/*
 * Callback that receives the tapped view and its list position.
 */
package com.app.feature.creation.record.listener;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}

// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth, not on Maven Central): the app's hook into its own layout on the login page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    /** A view of the layout, once the page has created it; null before. */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}

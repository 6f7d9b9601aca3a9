/*
 * Supplies layout_timeout as the view LoadSir shows for this callback's state.
 */
package com.yixia.know.library.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.yixia.know.library.R;

public class NetWorkErrorCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_timeout;
    }
}

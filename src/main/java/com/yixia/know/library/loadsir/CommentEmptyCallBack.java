package com.yixia.know.library.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.yixia.know.library.R;

/**
 * LoadSir state of an answer without comments, inflated from layout_comment_empty.
 */
public class CommentEmptyCallBack extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_comment_empty;
    }
}

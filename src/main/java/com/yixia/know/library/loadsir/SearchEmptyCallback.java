package com.yixia.know.library.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.yixia.know.library.R;

/**
 * LoadSir state of a search without results, inflated from layout_search_empty: its root
 * (tv_to_question) offers to ask the searched question.
 */
public class SearchEmptyCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_search_empty;
    }
}

/*
 * Hosts the search screen. initView binds the already inflated layout and, unless a fragment was
 * restored there, adds a SearchFragment seeded with the "searchText" extra or DEFAULT_HINT.
 * isReady always returns true, and the other hooks are empty.
 */
package com.yixia.know.page.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.know.R;
import com.yixia.know.page.search.fragment.SearchFragment;
import com.yixia.module.common.core.BaseActivity;

import app.search.fragment.SearchConstantsKt;
import app.ui.binding.ActivitySearchBinding;

/**
 * The search page (/home/search): SearchFragment in activity_search's content_frame; extra
 * "searchText" is a word put into the search box (without it the box shows the default hint).
 */
@Route(path = "/home/search")
public class SearchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        // The first child of android.R.id.content is the root of the inflated activity_search
        // layout; binding it gives typed access to contentFrame.
        ActivitySearchBinding binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // After a configuration change the fragment manager restores the old fragment into the
        // frame, so adding again would stack a second one.
        if (getSupportFragmentManager().findFragmentById(binding.contentFrame.getId()) == null) {
            String searchText = getIntent().getStringExtra("searchText");
            // commitNow attaches the fragment before initView returns instead of on a later pass
            // of the main thread.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.contentFrame.getId(), SearchFragment.newInstance(searchText == null ? SearchConstantsKt.DEFAULT_HINT : searchText))
                    .commitNow();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void initAfterReady() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDelayedStart() {
    }

    @Override
    public void onClick(View v) {
    }
}

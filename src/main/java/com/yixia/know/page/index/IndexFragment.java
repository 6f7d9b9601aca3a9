package com.yixia.know.page.index;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yixia.know.R;
import com.yixia.know.page.home.HomeFragment;
import com.yixia.know.page.issue.fragment.IssueFragment;
import com.yixia.know.page.mine.MineFragment;
import com.yixia.know.widgets.BottomNavWidget;

import app.base.BaseFragment;
import app.ui.binding.FragmentIndexBinding;

/**
 * The tabs of the main screen: Home, Questions and Mine pages in a ViewPager2 that the bottom bar
 * switches (TabIndex 0, 2, 4 are pages 0, 1, 2).
 */
public class IndexFragment extends BaseFragment implements BottomNavWidget.OnTabClickListener {

    /** The fragment result that hands the Questions page the question of a "home_issue" visit. */
    public static final String HOME_ISSUE = "home_issue";

    private FragmentIndexBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onViewReady(@NonNull View view) {
        binding = FragmentIndexBinding.bind(view);
    }

    @Override
    public void initViews(@NonNull View view) {
        // the bar switches the pages, not a swipe
        binding.navHostFragment.setUserInputEnabled(false);
        binding.navHostFragment.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new HomeFragment();
                    case 1:
                        return new IssueFragment();
                    default:
                        return new MineFragment();
                }
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        getViewLifecycleOwner().getLifecycle().addObserver(binding.widgetBottomNavigation);
        binding.widgetBottomNavigation.setOnItemClickListener(this);
    }

    @Override
    public void bindData(@NonNull View view) {
        open(getArguments());
    }

    @Override
    public void loadData() {
    }

    /**
     * Opens the tab that the route's extras ask for: home_path "home_issue" the Questions tab with
     * the question (qid, issue_detail_answer); "select_tab" the tab named by "tab" (home, issue,
     * mine); else Home.
     */
    public void open(@Nullable Bundle extras) {
        String path = extras == null ? null : extras.getString("home_path");
        int tab = BottomNavWidget.TabIndex.TAB_HOME;
        if (HOME_ISSUE.equals(path)) {
            tab = BottomNavWidget.TabIndex.TAB_ISSUE;
            getChildFragmentManager().setFragmentResult(HOME_ISSUE, extras);
        } else if ("select_tab".equals(path)) {
            String name = extras.getString("tab");
            if ("issue".equals(name)) {
                tab = BottomNavWidget.TabIndex.TAB_ISSUE;
            } else if ("mine".equals(name)) {
                tab = BottomNavWidget.TabIndex.TAB_MINE;
            }
        }
        binding.widgetBottomNavigation.selectTab(tab);
    }

    @Override
    public void onTabClick(View v, int index) {
        binding.navHostFragment.setCurrentItem(index / 2, false);
        binding.widgetBottomNavigation.updateSelection(index);
    }

    @Override
    public void onTabReselect(View v, int index) {
    }
}

/*
 * Shows only the items that were already selected. It takes the item list from the intent's
 * bundle, writes it into the shared selection, marks the check view as selected and displays the
 * first item. If the selection spec has not been initialised, the screen returns RESULT_CANCELED
 * and closes before reading the intent.
 */
package com.zhihu.matisse.ui;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.BasePreviewActivity;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.List;

/**
 * 只显示已经选择的图片
 */
public class SelectedPreviewActivity extends BasePreviewActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an initialised spec there are no selection settings to preview against, so the
        // screen exits early.
        if (!SelectionSpec.getInstance().hasInited) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }


        Bundle bundleExtra = getIntent().getBundleExtra("extra_default_bundle");
        List<Item> selected = bundleExtra.getParcelableArrayList("state_selection");
        //覆盖之前选择的item
        selectionCollection.overwriteSelection(selected);
        selectionCollection.syncSelectionState();

        // 初始化checkbox
        if (selectionSpec.countable) {
            checkView.setCheckedNum(1);//设置选择的序号是第一个
        } else {
            checkView.setChecked(true);//直接设置选中
        }
        // 显示第一个item
        currentIndex = 0;
        // The bundle list must hold at least one item, because index 0 is read with no size check.
        showItem(selected.get(currentIndex));
    }
}

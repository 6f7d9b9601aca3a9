// Stand-in for Matisse (com.zhihu.matisse, not on Maven Central): a full-screen view of one image with its check mark, which picks or drops it.
package com.zhihu.matisse.internal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.widget.CheckView;

public class BasePreviewActivity extends Activity {
    protected final SelectedItemCollection selectionCollection = new SelectedItemCollection();
    protected SelectionSpec selectionSpec;
    protected CheckView checkView;
    protected int currentIndex;
    private ImageView imageView;
    private Item shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        selectionSpec = SelectionSpec.getInstance();
        if (selectionSpec.themeId != 0) {
            setTheme(selectionSpec.themeId);
        }
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        checkParams.setMargins(size / 2, size / 2, size / 2, size / 2);
        checkView = new CheckView(this);
        // A tap past maxSelectable just leaves the mark off, because add returns false, whereas
        // Matisse tells the user why the item cannot be picked.
        checkView.setOnClickListener(v -> {
            if (shown != null && !selectionCollection.remove(shown)) {
                selectionCollection.add(shown);
            }
            showCheck();
        });
        root.addView(checkView, checkParams);
        setContentView(root);
    }

    protected void showItem(Item item) {
        shown = item;
        imageView.setImageURI(item.getContentUri());
        showCheck();
    }

    private void showCheck() {
        if (shown == null) {
            return;
        }
        int num = selectionCollection.checkedNumOf(shown);
        if (selectionSpec.countable) {
            checkView.setCheckedNum(num);
        } else {
            checkView.setChecked(num > 0);
        }
    }
}

// Stand-in for Matisse (com.zhihu.matisse, not on Maven Central): the items picked so far, in the order they were picked.
package com.zhihu.matisse.internal.model;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectedItemCollection {
    private final List<Item> items = new ArrayList<>();

    public void overwriteSelection(List<Item> selection) {
        items.clear();
        items.addAll(selection);
    }

    /** Brings the selection in line with SelectionSpec: chosen types only, at most maxSelectable. */
    public void syncSelectionState() {
        SelectionSpec spec = SelectionSpec.getInstance();
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            if (!allowed(spec, it.next().mimeType)) {
                it.remove();
            }
        }
        while (items.size() > spec.maxSelectable) {
            items.remove(items.size() - 1);
        }
    }

    public boolean add(Item item) {
        if (items.contains(item) || items.size() >= SelectionSpec.getInstance().maxSelectable) {
            return false;
        }
        return items.add(item);
    }

    public boolean remove(Item item) {
        return items.remove(item);
    }

    /** 1-based order of the item in the selection, 0 when not picked. */
    public int checkedNumOf(Item item) {
        return items.indexOf(item) + 1;
    }

    private static boolean allowed(SelectionSpec spec, String mimeType) {
        for (MimeType type : spec.mimeTypeSet) {
            if (type.toString().equals(mimeType)) {
                return true;
            }
        }
        return false;
    }
}

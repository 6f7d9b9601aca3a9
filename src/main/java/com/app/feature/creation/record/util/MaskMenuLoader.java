/*
 * Builds the mask menu entries from two parallel resource arrays, one of icons and one of names,
 * and gives each entry its index as its type.
 */
package com.app.feature.creation.record.util;

import android.content.Context;
import android.content.res.TypedArray;

import com.app.feature.creation.record.edit.mask.model.MaskItem;

import com.yixia.know.video.record.R;

import java.util.ArrayList;
import java.util.List;

public class MaskMenuLoader {

    public static List<MaskItem> loadMaskMenu(Context context) {
        TypedArray icon_array = context.getResources().obtainTypedArray(R.array.sub_edit_mask_menu_icon);
        String[] name_array = context.getResources().getStringArray(R.array.sub_edit_mask_menu_name);
        List<MaskItem> items = new ArrayList<>();
        // The names array sets the entry count. If the icon array is shorter, or an entry is not a
        // resource, getResourceId returns -1 for that index.
        for (int i = 0; i < name_array.length; i++) {
            MaskItem item = new MaskItem();
            item.setImagePath(icon_array.getResourceId(i, -1));
            item.setName(name_array[i]);
            item.setType(i);
            items.add(item);
        }
        // The typed array is released only after every icon id has been read, since it cannot be
        // used after recycle.
        icon_array.recycle();

        return items;
    }

}

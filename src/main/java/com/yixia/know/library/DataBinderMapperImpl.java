/*
 * Data binding mapper for this library module whose lookup tables are empty, so each layout lookup
 * here yields null or 0, and it names the base adapters mapper as its one dependency.
 */
package com.yixia.know.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutTagFlags;

    static {
        // This table stays empty, and SparseIntArray.get returns 0 for absent keys, so the checks
        // in both getDataBinder methods see 0 for every layoutId and never throw.
        layoutTagFlags = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is present, mapped to "_all"; any other id gives null.
        return IdToNameHolder.idNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutTagFlags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for a null or empty array, a layout without a tag flag, or a first view
        // that already has a tag; it throws only when the layout is flagged and the first view has
        // no tag.
        if (view == null || view.length == 0 ||
                layoutTagFlags.get(layoutId) <= 0 || view[0].getTag() != null)
            return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null)
            return 0;
        Integer tmpVal = TagToIdHolder.tagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    public static class TagToIdHolder {
        public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(0);

        private TagToIdHolder() {}
    }

    public static class IdToNameHolder {
        public static final SparseArray<String> idNames = new SparseArray<String>(1);

        static {
            idNames.put(0, "_all");
        }

        private IdToNameHolder() {}
    }
}

package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * None of the mutators below notify RecyclerView, so callers must send the change notifications
 * themselves.
 */
public abstract class BaseItemAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    // 点击事件监听器
    public OnItemClickListener onItemClickListener;
    // 长按事件监听器
    public OnItemClickListener onItemLongClickListener;
    // 数据列表
    private List<M> items;
    // 列表视图
    public RecyclerView recyclerView;

    /**
     * 在指定位置插入一个元素
     *
     * @param index 位置
     * @param obj   元素
     */
    public void insertItem(int index, M obj) {
        // The list is created lazily as a synchronized list. Single calls are atomic, but
        // iterating getItems() needs manual locking on the list.
        if (items == null) items = Collections.synchronizedList(new ArrayList<>());
        // Unlike setItem, this does not check bounds: index must be within 0..size or it throws.
        items.add(index, obj);
    }

    /**
     * 添加一个元素
     *
     * @param obj 元素
     */
    public void addItem(M obj) {
        if (items == null) items = Collections.synchronizedList(new ArrayList<>());
        items.add(obj);
    }

    /**
     * 添加多个元素
     *
     * @param objects [1, n]
     */
    public void addItems(M... objects) {
        // A null array is ignored.
        if (objects == null) return;
        if (items == null) items = Collections.synchronizedList(new ArrayList<>());
        addAllItems(Arrays.asList(objects));
    }

    /**
     * 添加一个列表的数据
     *
     * @param objects 数据列表
     */
    public void addAllItems(Collection<? extends M> objects) {
        if (objects == null) return;
        if (items == null) items = Collections.synchronizedList(new ArrayList<>());
        items.addAll(objects);
    }

    /**
     * 清空列表
     */
    public void clearItems() {
        if (items == null) return;
        items.clear();
    }

    /**
     * 获取指定位置的选项
     *
     * @param index 指定位置
     * @return 元素
     */
    public M getItem(int index) {
        // An empty list or an out-of-range index returns null instead of throwing.
        if (items == null || index < 0 || index >= items.size()) return null;
        return items.get(index);
    }

    /**
     * Returns the live list, or null if nothing has been added or set.
     */
    public List<M> getItems() {
        return items;
    }

    /**
     * 获取列表数量
     *
     * @return 列表数量
     */
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 移除指定位置上的元素
     *
     * @param index 索引
     */
    public void removeItemAt(int index) {
        if (items == null) return;
        if (index < 0 || index >= items.size()) return;
        this.items.remove(index);
    }

    /**
     * 移除指定引用的对象
     *
     * @param object 数据对象
     */
    public void removeItem(M object) {
        if (items == null) return;
        // Removes only the first element that is equal to object.
        items.remove(object);
    }

    /**
     * 替换指定位置的元素
     *
     * @param index 位置
     * @param item  新的元素
     */
    public void setItem(int index, M item) {
        if (items == null || index < 0 || index >= items.size()) return;
        items.set(index, item);
    }

    /**
     * 设置数据列表
     *
     * @param items 数据列表
     */
    public void setItems(List<M> items) {
        // The given list is stored as is, without the synchronized wrapper, so later mutators
        // write into the caller's list. Null returns the adapter to empty.
        this.items = items;
    }

    /**
     * 设置选项点击监听器
     *
     * @param recyclerView      RecyclerView
     * @param onItemClickListener 点击监听器
     */
    public void setOnItemClickListener(RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        // Both listener setters share recyclerView, and the last call wins.
        this.recyclerView = recyclerView;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置选项长按监听器
     *
     * @param recyclerView      RecyclerView
     * @param onItemClickListener 长按监听器
     */
    public void setOnItemLongClickListener(RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.recyclerView = recyclerView;
        this.onItemLongClickListener = onItemClickListener;
    }

}

/*
 * Drives a sectioned media grid with one section per date. agenda holds the items of each section
 * and listOfOut holds one header entry per section, so flat adapter positions run header, its
 * items, next header and so on. Clicks from cells and headers come back through the
 * MediaSelectionCallback methods, flip the LocalMedia state and position fields, keep selectedList
 * in step and rebind the touched rows. With clickType 0 a new pick replaces the previous one;
 * otherwise items are numbered in selection order, and the running count lives in the owning
 * fragment, which limitCount is checked against. When a clip listener is set, clicks go to it
 * instead of to the selection listener.
 */
package app.media.picker.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.video.record.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.media.picker.listener.MediaSelectionCallback;
import app.media.picker.listener.OnClipAddListener;
import app.media.picker.listener.OnTotalNumChangeListener;
import app.media.picker.ui.MediaPickerFragment;
import app.upload.model.LocalMedia;

public class MediaAdapter
        extends BaseSectionAdapter<MediaViewHolder>
        implements MediaSelectionCallback {

    private final String className = this.getClass().getName();

    private List<List<LocalMedia>> agenda;
    private List<LocalMedia> listOfOut;
    private List<LocalMedia> selectedList = new ArrayList<>();
    private OnTotalNumChangeListener totalNumListener;
    private RecyclerView recyclerView;
    private int mediaType;
    private Activity activity;
    private OnClipAddListener onClipAddListener;
    /**
     * -1 means no cap on selected items, and the limit checks in onSectionClicked and
     * onChildClicked are then skipped.
     */
    private int limitCount = -1;
    private int clickType;
    private MediaPickerFragment fragment;

    public MediaAdapter(List<List<LocalMedia>> agenda, List<LocalMedia> listOfOut, RecyclerView recyclerView, OnTotalNumChangeListener onTotalNumChange, int mediaType, Activity mActivity,int clickType) {
        this.agenda = agenda;
        this.recyclerView = recyclerView;
        this.listOfOut = listOfOut;
        this.totalNumListener = onTotalNumChange;
        this.mediaType = mediaType;
        this.activity = mActivity;
        this.clickType = clickType;
        setClickType(clickType);
    }

    public MediaAdapter(List<List<LocalMedia>> agenda, List<LocalMedia> listOfOut, RecyclerView recyclerView, OnTotalNumChangeListener onTotalNumChange,int mediaType, Activity mActivity, int clickType, int limitCount, MediaPickerFragment fragment) {
        this(agenda, listOfOut, recyclerView, onTotalNumChange, mediaType, mActivity, clickType);
        this.limitCount = limitCount;
        this.fragment = fragment;
        setLimitCount(limitCount);
    }

    /**
     * 自动更新指定日期的选择状态
     */
    private void updateHeadCheck(int headListPosition) {
        // A checked header is unchecked on any child toggle, without counting the children.
        if (listOfOut.get(headListPosition).getState()) {
            listOfOut.get(headListPosition).setState(!listOfOut.get(headListPosition).getState());
            // The header row is found by a view tag made of this text plus the section index, so
            // it is only found while that header view is attached and carries that tag.
            int position = recyclerView.getChildAdapterPosition(recyclerView.findViewWithTag("第几行的：       "+headListPosition));
            recyclerView.getAdapter().notifyItemChanged(position);
        } else {
            // Tallies +1 per selected child and -1 per unselected child, so the tally equals the
            // section size only when every child is selected: 3 of 3 selected gives 3, while 2 of
            // 3 gives 1 and leaves the header alone.
            int checkedCount = 0;
            for (int i=0; i<agenda.get(headListPosition).size(); i++) {
                if (agenda.get(headListPosition).get(i).getState()) {
                    checkedCount++;
                } else {
                    checkedCount--;
                }
            }
            // checkedCount>0 keeps an empty section from being checked, where tally and size are
            // both 0.
            if (Math.abs(checkedCount)==agenda.get(headListPosition).size()&&checkedCount>0) {
                listOfOut.get(headListPosition).setState(!listOfOut.get(headListPosition).getState());
                int position = recyclerView.getChildAdapterPosition(recyclerView.findViewWithTag("第几行的：       "+headListPosition));
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public List<LocalMedia> getListOfOut() {
        return listOfOut;
    }

    @Override
    public String getSectionTitle(int section) {//主标题的赋值从这里去拿
        //日期对比以判断是否为今天
        String returnTitle;
        // Dates are compared as yyyy-MM-dd strings in the default time zone, so a header date must
        // use that same format to show Today.
        if ((new SimpleDateFormat("yyyy-MM-dd").format(new Date())).equals(listOfOut.get(section).getDate())){
            returnTitle = "Today";
        }else {
            returnTitle = listOfOut.get(section).getDate();
        }

        return returnTitle;
    }

    @Override
    public int getSectionSize(int section) {
        //获得某行的具体图片数
        return agenda.get(section).size();
    }

    /**
     * 是否是同一张图片
     */
    private boolean isSameMedia(LocalMedia listData, LocalMedia mediaData){
        // Items of type 2 are matched by file path, all others by id.
        if (mediaData.getType()==2){
            return listData.getPath().equals(mediaData.getPath());
        }else {
            return listData.getId() == mediaData.getId();
        }
    }

    /**
     * 路径是否相同
     */
    private boolean isSamePath(LocalMedia listData, String path){
        return listData.getPath().equals(path);
    }

    // 根据路径在agenda中查找媒体
    public LocalMedia findMediaByPath(List<List<LocalMedia>> agenda, String path) {
        // Returns a fresh empty LocalMedia, not null, when no item has the path.
        LocalMedia media = new LocalMedia();
        for (int i=0; i<agenda.size(); i++) {
            for (int j=0; j<agenda.get(i).size(); j++) {
                if (isSamePath(agenda.get(i).get(j), path)){
                    return agenda.get(i).get(j);
                }
            }
        }
        return media;
    }

    public Point findMediaPosition(List<List<LocalMedia>> list, LocalMedia mediaData) {
        Point startPoint;
        for (int i=0; i<list.size(); i++) {
            for (int j=0; j<list.get(i).size(); j++) {
                if (isSameMedia(list.get(i).get(j), mediaData)) {
                    startPoint = new Point(i,j);
                    return startPoint;
                }
            }
        }
        // A miss returns (0,0), which is also the first item of the first section, so callers
        // cannot tell the two apart.
        startPoint = new Point(0,0);
        return startPoint;
    }

    /**
     * Returns the flat position of a section's first item: every item of the earlier sections, one
     * header per earlier section and this section's own header. Example with section sizes [5, 3]
     * and nestedPosition 1: 5 + 1 + 1 = 7, the first row after header 6.
     */
    private int countItemsBefore(List<List<LocalMedia>> nestedList, int nestedPosition) {
        int totalItems = 0;

        if (nestedPosition > 0) {
            int currentList = 0;
            while (currentList < nestedPosition) {
                totalItems += nestedList.get(currentList).size();
                currentList++;
            }
        }

        totalItems += nestedPosition; // Add one header row per preceding section
        totalItems++; // Add this section's header row
        return totalItems;
    }

    /**
     * Adds the index within the section to that base, so the third item of section 1 in the
     * example above lands at 9; -1 means not found.
     */
    public int findFlatPosition( List<List<LocalMedia>> nestedList, LocalMedia mediaData) {
        for (int i=0; i<nestedList.size(); i++) {
            for (int j = 0; j < nestedList.get(i).size(); j++) {
                if (isSameMedia(nestedList.get(i).get(j),mediaData)) {
                    int thisPosition = j+countItemsBefore(nestedList, i);
                    return  thisPosition;
                }
            }
        }
        return  -1;
    }

    public List<LocalMedia> getSelectedList() {
        List<LocalMedia> list = selectedList;
        return list == null ? new ArrayList<>() : list;
    }

    private int getSelectedCount() {
        // The running count is kept in the fragment, so this needs the constructor that receives
        // it.
        return fragment.getTotalSize();
    }

    private void selectItem(int headListPosition, int childListPosition, int position) {
        // Single-select: an empty list just selects, clicking the current pick deselects it, and
        // clicking another item first toggles the old pick off, if it is still in agenda, then
        // selects the new one.
        if (selectedList.size() == 0) {
            selectedList.add(agenda.get(headListPosition).get(childListPosition));
            toggleItem(headListPosition, childListPosition, position);
        } else {
            if (selectedList.get(0).getPath().equals(agenda.get(headListPosition).get(childListPosition).getPath())) {
                selectedList.remove(agenda.get(headListPosition).get(childListPosition));
                toggleItem(headListPosition, childListPosition, position);
            } else {
                Point previousPoint = findMediaPosition(agenda, selectedList.get(0));
                int previousFlatPosition = findFlatPosition(agenda,selectedList.get(0));
                if (previousFlatPosition != -1) toggleItem(previousPoint.x, previousPoint.y,previousFlatPosition);
                selectedList.clear();
                selectedList.add(agenda.get(headListPosition).get(childListPosition));
                toggleItem(headListPosition, childListPosition, position);
            }
        }
    }

    /**
     * 通知 OnTotalNumChangeListener 选择列表已变化
     */
    private void notifySelectionChanged() {
        totalNumListener.onTotalNumChange(selectedList,mediaType);
    }

    private void toggleItem(int headListPosition,int childListPosition,int position) {
        // When a clip listener is set the item state is left unchanged and the row is not rebound.
        if (onClipAddListener==null){
            agenda.get(headListPosition).get(childListPosition).setState(!agenda.get(headListPosition).get(childListPosition).getState());
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    private void updateFragmentTotal(int totalNum){
        fragment.setTotalSize(totalNum);
    }
    /**
     * 处理与 selected 状态有关的 item
     */
    private void updateItemState(boolean selected, int headListPosition, int childListPosition, int position, boolean HeadLevel) {
        // The state is flipped first, while selected still holds the state from before the click.
        agenda.get(headListPosition).get(childListPosition).setState(!agenda.get(headListPosition).get(childListPosition).getState());
        if (!selected) {
            // Only header-level clicks move the fragment's count; every call made here passes
            // true.
            if (HeadLevel) updateFragmentTotal(getSelectedCount()+1);
            selectedList.add(agenda.get(headListPosition).get(childListPosition));
        } else {
            if (HeadLevel) updateFragmentTotal(getSelectedCount()-1);
            // Deselecting closes the gap in the numbering: every selected item numbered above the
            // removed one moves down by one and is rebound. Example: A, B, C numbered 1, 2, 3;
            // removing B leaves the count at 2 and C becomes 2.
            int selectedListPosition = agenda.get(headListPosition).get(childListPosition).getPosition();
            selectedList.remove(agenda.get(headListPosition).get(childListPosition));
            for (LocalMedia i : selectedList) {
                if (i.getPosition()>selectedListPosition) {
                    int localPosition = findFlatPosition(agenda,i);
                    i.setPosition(i.getPosition() - 1);
                    recyclerView.getAdapter().notifyItemChanged(localPosition);
                }
            }
        }
        // The item takes the count after the change as its number, so a newly selected item shows
        // the last number, e.g. 3 for the third pick.
        agenda.get(headListPosition).get(childListPosition).setPosition(getSelectedCount());
        // NOTE: this method will trigger the bind method in the adapter & update views
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    @Override
    public MediaSelectionCallback getCallback() {
        return this;
    }

    /**
     * Entry point for a cell click, also replayed by the fragment to sync selections; the view is
     * only used to find the row's adapter position.
     */
    public void onItemClicked(View view, int headListPosition, int childListPosition, boolean HeadLevel) {
        // With a clip listener the media's path and duration go to that listener, and in
        // single-select mode the media is also added to selectedList before selectItem runs.
        if (onClipAddListener!=null){
            LocalMedia media = agenda.get(headListPosition).get(childListPosition);
            if (clickType == 0) selectedList.add(media);
            onClipAddListener.onClipAdd(media.getPath(),media.getDuration());
        }

        if (clickType == 0) {
            selectItem(headListPosition, childListPosition, recyclerView.getChildAdapterPosition(view));
        } else {
            updateItemState(agenda.get(headListPosition).get(childListPosition).getState(), headListPosition, childListPosition, recyclerView.getChildAdapterPosition(view), HeadLevel);
            updateHeadCheck(headListPosition);
        }
        // The selection listener is told only when no clip listener is set.
        if (onClipAddListener==null) {
            notifySelectionChanged();
        }
    }

    @Override
    public MediaViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media2, parent, false);
        v.setTag("1");
        // The clickType is passed as the holder's mediaType, which decides whether the selection
        // number is shown.
        return new MediaViewHolder(v,clickType);
    }

    @Override
    public void onBindItemViewHolder(MediaViewHolder holder, int section, int position) {
        if (onClipAddListener!=null) {
            // The flag tells the holder to hide the selected overlay while a clip listener is set.
            holder.bind(holder.itemView.getContext(), agenda.get(section).get(position), section, position, this, true);
        } else holder.bind(holder.itemView.getContext(), agenda.get(section).get(position), section, position, this,false);
    }

    public void setOnClipAddListener(OnClipAddListener listener){
        onClipAddListener = listener;
    }

    public void setSelectedList(List<LocalMedia> selectedList) {
        this.selectedList = selectedList;
        // Replaces the list object rather than copying it, then rebinds every row.
        notifyDataSetChanged();
    }

    @Override
    public void onSectionClicked(View view, int positions) {
        // Flips the header, then walks its children, whose flat positions follow the header's:
        // child i sits at header position + 1 + i.
        listOfOut.get(positions).setState(!listOfOut.get(positions).getState());
        int position = recyclerView.getChildAdapterPosition(view);
        recyclerView.getAdapter().notifyItemChanged(position);
        for (int i=0; i<agenda.get(positions).size(); i++){
            int childPosition = i + position + 1;
            if (listOfOut.get(positions).getState()) {
                if (!agenda.get(positions).get(i).getState()) {
                    // While checking a header, already selected children are skipped. Once the
                    // fragment's count reaches limitCount, the header is put back to unchecked and
                    // the remaining children stay as they are.
                    if (limitCount!=-1&&getSelectedCount()>=limitCount) {
                        listOfOut.get(positions).setState(false);
                        recyclerView.getAdapter().notifyItemChanged(position);
                        break;
                    }
                    updateItemState(agenda.get(positions).get(i).getState(), positions, i, childPosition, true);
                    notifySelectionChanged();
                }
            } else {
                // Unchecking the header sends every child through updateItemState with its current
                // state, which flips each one.
                updateItemState(agenda.get(positions).get(i).getState(), positions, i, childPosition, true);
                notifySelectionChanged();
            }
        }
    }

    @Override
    public void onChildClicked(View view, final int headListPosition, final int childListPosition) {
        // A click goes through if it deselects an item, if there is no limit, or if the count is
        // not at the limit; otherwise it is ignored.
        if (agenda.get(headListPosition).get(childListPosition).getState()||limitCount==-1||getSelectedCount()!=limitCount) onItemClicked(view, headListPosition, childListPosition,true);
        else return;
    }

    @Override
    public int getSectionCount() {
        //获得分组的数量
        return agenda.size();
    }
}

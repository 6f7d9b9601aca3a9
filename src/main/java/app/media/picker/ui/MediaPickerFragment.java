/*
 * Shows scanned media of one type as a date-sectioned, four-column grid and relays selection
 * changes to the host activity when it implements OnSelectionListener. Arguments read in
 * onViewReady set the media type, the selection limit and the click mode. initViews starts an
 * asynchronous scan whose callback builds the sections, the adapter, the grid layout and the
 * spacing, then dismisses the loading dialog if one is showing. The adapter reads and writes the
 * running selection count through getTotalSize and setTotalSize. updateSelection lets another list
 * drive this grid by replaying clicks for items whose selection differs.
 */
package app.media.picker.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.media.files.MediaScanner;
import app.media.picker.adapter.GridSpaceDecoration;
import app.media.picker.adapter.HeaderSpanLookup;
import app.media.picker.adapter.MediaAdapter;
import app.media.picker.listener.OnClipAddListener;
import app.media.picker.listener.OnSelectionListener;
import app.media.picker.listener.OnTotalNumChangeListener;
import app.ui.dialog.DialogText;
import app.ui.dialog.MessageDialog;
import app.upload.model.LocalMedia;

import com.yixia.know.video.record.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaPickerFragment extends BaseFragment implements OnTotalNumChangeListener {

    private List<List<LocalMedia>> agenda = new ArrayList<>();
    private List<LocalMedia> listOfOut = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private MediaAdapter adapter;
    private OnSelectionListener selectionListener;
    /**
     * Shared by the grid layout and the spacing decoration.
     */
    public static final int spanCount = 4;//列数
    private int mediaType = 0;
    private int totalSize;
    private OnClipAddListener onClipAddListener;
    private boolean loaded = false;
    private int clickType;
    /**
     * -1 means no limit.
     */
    private int limitCount = -1;
    public MessageDialog loadingDialog;

    public MediaAdapter getMediaAdapter(){
        return adapter;
    }

    public int getMediaType() {
        return mediaType;
    }

    // 计算这次选择的变化
    private List<LocalMedia> computeChanges(List<LocalMedia> selectedList, List<LocalMedia> listFromUI, int fragmentType) {
        // The comparison runs only when fragmentType is 0 or this fragment's own mediaType is 0;
        // otherwise no changes are reported.
        List<LocalMedia> changes = new ArrayList<>();

        if (fragmentType == 0 || mediaType == 0){
            ;
        } else{
            return changes;
        }

        // 创建一个映射来存储来自 selectedList 的项目信息
        Map<String, Integer> selectedMap = new HashMap<>(selectedList.size());
        // Value 1 marks a path selected here, and it becomes 2 once the incoming list also has it,
        // so paths still at 1 afterwards were dropped from the incoming list.
        for (LocalMedia i : selectedList) {
            selectedMap.put(i.getPath(), 1);
        }
        // 检查 listFromUI 以识别新项目或更改
        for (LocalMedia i : listFromUI) {
            if (selectedMap.get(i.getPath()) != null) {
                // 如果项目同时存在于 selectedMap 和 listFromUI 中，则进行标记
                selectedMap.put(i.getPath(), 2);
                // 检查项目是否有状态变化
                if (i.getState()!=containsPath(selectedList,i.getPath())) {

                    // For a path already in selectedList containsPath is true, so such an item
                    // counts as changed when its own state is false.
                    changes.add(i);
                }
            } else {
                // 如果项目是新的，则添加到变更列表中
                changes.add(i);
            }
        }
        // 检查已不在 listFromUI 的 selectedList 中的项目
        if (!selectedList.isEmpty()) {
            for (Map.Entry<String, Integer> i : selectedMap.entrySet()) {
                // Dropped paths are mapped back to their item in agenda, and the contains check
                // keeps a path from being added twice. Example: selected here {a, b}, incoming {b,
                // c} with b still selected gives changes c and a, and replaying a click on each
                // selects c and deselects a. Dropped items come in HashMap iteration order.
                if (i.getValue() == 1 && !changes.contains(findMediaByPath(i.getKey()))) {
                    changes.add(findMediaByPath(i.getKey()));
                }
            }
        }
        return changes;
    }

    private List<LocalMedia> filterByType(List<LocalMedia> list,int type){
        List<LocalMedia> filteredList = new ArrayList<>();
        for (LocalMedia i : list) {
            // 类型为 0 表示包括所有类型。否则，检查项目是否为指定类型
            if (i.getType() == type||type==0) {
                filteredList.add(i);
            }
        }
        return filteredList;
    }

    private boolean containsPath(List<LocalMedia> list,String path){
        for (LocalMedia i : list) {
            if (i.getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    // 根据路径查找媒体
    private LocalMedia findMediaByPath(String key) {
        return adapter.findMediaByPath(agenda,key);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media;
    }

    @Override
    public void onViewReady(@NonNull View view) {
        if (K() != null) {
            mediaType = K().getInt("media_type");
            // limitMediaCountMax falls back to -1 and clickType to 0 when missing.
            limitCount = K().getInt("limitMediaCountMax",-1);
            clickType  = K().getInt("clickType",0);
        }
    }

    @Override
    public void initViews(@NonNull View view) {
        recyclerView = view.findViewById(R.id.media_recycleView);
        // The scan and the adapter use mediaType, clickType and limitCount as they are set at this
        // point.
        loadMedia();
    }

    /**
     * 实现OnTotalNumChangeListener接口，在Adapter的数量发生改变时执行
     */
    @Override
    public void onTotalNumChange(@NonNull List selectList, Object TAG) {
        selectList.size();
        if (selectionListener != null){
            selectionListener.onSelectionChanged(selectList,TAG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSelectionListener) {
            selectionListener = (OnSelectionListener) context;
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // A loading dialog is shown only while the scan has not finished; the scan callback
        // dismisses it.
        if (!loaded){
            loadingDialog = new MessageDialog.Builder(M())
                    .setOkText(new DialogText("OK"))
                    .setMessage(new DialogText("resource loading,please hold on"))
                    .create();
            loadingDialog.show();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindData(@NonNull View view) {

    }

    private void loadMedia(){
        MediaScanner.scanMedia(y(), mediaType, new MediaScanner.ScanCallback() {
            @Override
            public void onLoaded(final List<LocalMedia> allMediaTemp) {

                MediaScanner.ScanResult result = MediaScanner.groupMedia(allMediaTemp);

                // The grouped result replaces both lists, so the adapter and the fragment share
                // the same list objects from here on.
                agenda = result.getGroups();

                listOfOut = result.getHeaders();

                adapter = new MediaAdapter(agenda,listOfOut,recyclerView,MediaPickerFragment.this,mediaType,y(),clickType,limitCount,MediaPickerFragment.this);
                // A clip listener set after this point does not reach this adapter.
                if (onClipAddListener!=null) {
                    adapter.setOnClipAddListener(onClipAddListener);
                }
                recyclerView.setAdapter(adapter);
                layoutManager = new GridLayoutManager(M(), spanCount);
                /*
                 * 设置header的GridLayoutManager样式
                 */
                HeaderSpanLookup lookup = new HeaderSpanLookup(adapter,layoutManager);
                layoutManager.setSpanSizeLookup(lookup);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new GridSpaceDecoration(M(),spanCount));
                loaded = true;

                if (loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void updateSelection(List<LocalMedia> selectList, int fragmentTag){
        if (F0()) {
            // The adapter's selection is filtered by the caller's tag and the incoming list by
            // this fragment's type, so only media this grid can show are compared.
            if (adapter!=null&&adapter.getSelectedList()!=null) {
                //找出变化项目
                List<LocalMedia> changes = computeChanges(filterByType(adapter.getSelectedList(),fragmentTag), filterByType(selectList,mediaType),fragmentTag);
                //更新变化
                for (int i = 0; i < changes.size(); i++) {
                    // Each change is replayed as a header-level click, which toggles the item and
                    // moves the shared count just as a tap would; findViewByPosition may return
                    // null when the row is not laid out.
                    if (changes.get(i).getType() == mediaType || mediaType== 0) {
                        Point point = adapter.findMediaPosition(agenda, changes.get(i));
                        adapter.onItemClicked(layoutManager.findViewByPosition(adapter.findFlatPosition(agenda, changes.get(i))), point.x, point.y,true);
                    }
                }
            }
        }
    }

    public void setOnClipAddListener(OnClipAddListener onClipAddListener) {
        this.onClipAddListener = onClipAddListener;
    }

    public void setTotalSize(int totalSize) {
        // Written by the adapter as items are selected or cleared; limitCount is checked against
        // this count.
        this.totalSize = totalSize;
    }
}

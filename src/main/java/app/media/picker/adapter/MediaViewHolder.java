/*
 * Holds the views of one grid cell and fills them from a LocalMedia: square size and vertical
 * spacing, a duration label for items of type 1, a selected overlay, the selection number and a
 * thumbnail loaded from the file path. Each bind sets a fresh click listener that reports the
 * cell's section and in-section index back through MediaSelectionCallback.onChildClicked.
 */
package app.media.picker.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.video.record.R;

import app.helper.DensityUtils;
import app.helper.DeviceUtils;
import app.media.files.TimeFormatter;
import app.media.picker.listener.MediaSelectionCallback;
import app.upload.model.LocalMedia;

public class MediaViewHolder extends RecyclerView.ViewHolder {
    public TextView tvMediaType,tvSelectedNum;
    public SimpleDraweeView ivItemImage;
    public RelativeLayout hideLayout;
    /**
     * Receives the adapter's clickType; 0 hides the selection number.
     */
    private int mediaType;

    public MediaViewHolder(View itemView, int mediaType) {
        super(itemView);
        this.mediaType = mediaType;
        tvMediaType = itemView.findViewById(R.id.tv_media_type);
        tvSelectedNum = itemView.findViewById(R.id.tv_selected_num);
        ivItemImage = itemView.findViewById(R.id.iv_item_image);
        hideLayout = itemView.findViewById(R.id.item_media_hideLayout);
    }

    /**
     * 加载图片资源(此处只传入文件path【媒体文件的存放位置】)
     *
     * @param iamgeFile 文件path
     * @param width 宽度
     */
    private void loadImage(String iamgeFile, int width) {
        // Builds a file-scheme Uri from the raw path and hands it to the drawee view.
        Uri uri = new Uri.Builder()
                .scheme("file")//设置uri协议
                .path(iamgeFile)
                .build();
        ivItemImage.setImageURI(uri);
    }

    public void bind(final Context context, LocalMedia data, final int section, final int position, final MediaSelectionCallback callback, boolean clipTypeNotNull){
        int width = DeviceUtils.getRealDisplayMetrics(context).widthPixels;
        //设置宽高：(屏幕宽度-预留空间)/列数
        int imageWidth = (width-20-6-5*3)/(3+1);
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(imageWidth, imageWidth);
        int space = DensityUtils.dpToPx(context,4)/2;
        // Items 0 to 3 of a section, its first row, get no top and bottom margin.
        if (position<4) space=0;
        layoutParams.setMargins(0, space, 0, space);
        itemView.setLayoutParams(layoutParams);
        if (data.getType()==1){
            tvMediaType.setVisibility(View.VISIBLE);
            tvMediaType.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvMediaType.getPaint().setAntiAlias(true);
            // Duration is in milliseconds and passed on in whole seconds, at least 1: 400 ms gives
            // 1, 65000 ms gives 65.
            tvMediaType.setText(TimeFormatter.formatDuration((int) (data.getDuration()/1000)>=1?(int) (data.getDuration()/1000):1));
        }else {
            tvMediaType.setVisibility(View.GONE);
        }
        // In clip mode the overlay stays hidden; otherwise it shows only for selected items.
        if (clipTypeNotNull) {
            hideLayout.setVisibility(View.GONE);
        } else {
            if (data.getState()){
                hideLayout.setVisibility(View.VISIBLE);
            } else {
                hideLayout.setVisibility(View.GONE);
            }
        }
        if (mediaType ==0){
            tvSelectedNum.setVisibility(View.GONE);
        }else {
            tvSelectedNum.setText(""+data.getPosition());
        }
        loadImage(data.getPath(), imageWidth);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //section:当前在第几行，position:当前在行内的哪个位置
                callback.onChildClicked(itemView,section,position);
            }
        });
    }
}

/*
 * Builds one channel button for the top menu from a CategoryContentBean by inflating a fixed
 * layout and finding its parts through ViewHolder. Its width is always a quarter of its parent's
 * measured width. setItemModel sets the label and icon visibility from the item's type, its fixed
 * flag and the current edit mode. setEditModel and bindItem both call it, so an item must be bound
 * before edit mode is toggled.
 */
package com.yixia.know.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yixia.know.R;
import com.yixia.know.bean.response.CategoryContentBean;

/**
 * 顶部频道栏的菜单按钮
 */
public class MenuChannelItem extends RelativeLayout { 
	private View itemView;
	public CategoryContentBean itemModel;
	private boolean editModel = false;
	private boolean light = true;
	public static class ViewHolder{
		public ImageView addIcon;
		public TextView label;
		public ImageView newBadge;
		public ImageView editIcon;
		public View body;
		public ViewHolder(View view) {
			this.addIcon = view.findViewById(R.id.iv_add);
			this.label = view.findViewById(R.id.tv_label);
			this.newBadge = view.findViewById(R.id.iv_new);
			this.editIcon = view.findViewById(R.id.iv_edit);
			this.body = view.findViewById(R.id.view_body);
		}
	}

	private ViewHolder holder;

	public MenuChannelItem(@NonNull Context context) {
		super(context);
		initView();
	}
	
	private void initView(){
		// Passing this with true attaches the layout as a child, so the returned view is this item
		// itself.
		itemView = LayoutInflater.from(getContext()).inflate(R.layout.index_menu_channel_item, this, true);
		holder = new ViewHolder(itemView);
	}
	
	public MenuChannelItem(@NonNull Context context, @Nullable AttributeSet attrs) { 
		super(context, attrs);
		initView();
	}
	public MenuChannelItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView();
	}
	private int getItemItemWidth(){
		// A parent 1080 px wide gives each item 270 px. The item must be attached, or getParent
		// returns null.
		return ((View)getParent()).getMeasuredWidth()/4;
	}
	
	public void setEditModel(boolean isEdit){
		editModel = isEdit;
		// Rebinds the stored model so the icons follow the new mode, and this fails if no model
		// has been bound yet.
		setItemModel(itemModel);
	}
	

	public void bindItem(CategoryContentBean itemModel,String selectId) {
		setItemModel(itemModel);
		// Only the item whose category id equals selectId gets the highlight colour, and a null
		// selectId leaves every item in the default colour.
		if(selectId != null && itemModel.getCategoryId().equals(selectId)){
			holder.label.setTextColor(getResources().getColor(R.color.color_00C490));
		}else {
			holder.label.setTextColor(getResources().getColor(R.color.color_white_80));
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(MeasureSpec.makeMeasureSpec(getItemItemWidth(),MeasureSpec.EXACTLY), heightMeasureSpec);
	}
	public void setIslight(boolean light){
		this.light = light;
	}
	public void setItemModel(CategoryContentBean model) {
		itemModel = model;
		holder.label.setText(model.getName());
		// An item with type 1 shows the add icon and never shows the edit icon or close body.
		// Other items show those only in edit mode.
		holder.addIcon.setVisibility(model.getType() == 1 ? View.VISIBLE : View.GONE);
		holder.editIcon.setVisibility(editModel && model.getType() != 1 ? View.VISIBLE : View.GONE);
		holder.body.setVisibility(!editModel || model.getType() == 1 ? View.GONE : View.VISIBLE);
		if(editModel){
			// Outside edit mode the badge's visibility is left unchanged here.
			holder.newBadge.setVisibility(View.GONE);
		}
		// An item with fixed 1 cannot be edited or closed in any mode and loses its long-click
		// listener.
		if(model.getFixed() == 1){
			holder.editIcon.setVisibility(View.GONE);
			holder.body.setVisibility(View.GONE);
			setOnLongClickListener(null);
		}
	}
    
    public void setOnCloseListener(OnClickListener listener){
        // The body is visible only in edit mode for items that are not fixed and not of type 1, so
        // only those items can be closed.
        holder.body.setOnClickListener(listener);
	}

}

/*
 * Lists TimelineBackground items with a single selection that starts at position 0. Binding sets
 * the name, a rounded solid background from the item's color string, and a frame that is visible
 * only on the selected row. A row click, when a listener is set, moves the selection, redraws
 * every row and then calls the listener; with no listener, clicks change nothing. updateVoices
 * refills the constructor's list in place, so the caller's list changes too.
 */
package app.studio.core.feature.record.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.DensityUtils;
import app.timeline.background.TimelineBackground;

import com.yixia.know.video.record.R;

import java.util.ArrayList;
import java.util.List;

public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.VoiceViewHolder> {
    private List<TimelineBackground> voices;
    private VoiceItemClickListener itemClickListener;
    private Context context;
    private int selectedPosition = 0; // 默认第一个为选中状态

    public VoiceAdapter(Context context, List voices) {
        this.context = context;
        this.voices = voices;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private Drawable createSolidBackground(String color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * Draws a 1 dp outline in the given color with no fill.
     */
    private Drawable createStrokeBackground(String color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(DensityUtils.dpToPx(context, 1), Color.parseColor(color));
        return drawable;
    }

    @Override
    public int getItemCount() {
        if (voices == null) {
            return 0;
        }
        return voices.size();
    }

    /**
     * 获取选中的item
     */
    public TimelineBackground getSelectedItem() {
        // Returns null when the list is null or the selection lies outside it, for example after
        // setSelectedPosition(-1).
        if (voices != null) {
            if (selectedPosition >= 0 && selectedPosition < voices.size()) {
                return voices.get(selectedPosition);
            }
        }
        return null;
    }

    /**
     * 获取选中的position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(VoiceViewHolder holder, final int position) {
        TimelineBackground voice = voices.get(position);

        holder.nameText.setText(voice.getName());
        // Only a non-empty color string sets the background.
        if (TextUtils.isEmpty(voice.getBackgroundColor())) {
            voice.getBackgroundUrl();
        } else {
            // The corner radius is 4 dp converted to pixels for this device.
            holder.background.setBackground(createSolidBackground(voice.getBackgroundColor(), DensityUtils.dpToPx(context, 4)));
        }

        if (selectedPosition == position) {
            holder.frame.setVisibility(View.VISIBLE);
        } else {
            holder.frame.setVisibility(View.GONE);
        }

        // A new listener is made at each bind so it captures the row's current position; the full
        // refresh that follows rebinds every row with fresh positions.
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    // The selection is set before the refresh so the frame moves in the same pass,
                    // and before the callback so the listener sees it through getSelectedPosition.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public VoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice, parent, false);
        return new VoiceViewHolder(view);
    }

    public void setItemClickListener(VoiceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Any int is accepted; an out-of-range value hides every frame and makes getSelectedItem
     * return null.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface VoiceItemClickListener {
        void onItemClick(View view, int position);
    }

    public void updateVoices(ArrayList arrayList) {
        this.voices.clear();
        this.voices.addAll(arrayList);
        notifyDataSetChanged();
    }

    public static class VoiceViewHolder extends RecyclerView.ViewHolder {
        private ImageView background;
        private TextView nameText;
        private ImageView frame;

        private View mainView;

        public VoiceViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.item_bg_voice);
            frame = itemView.findViewById(R.id.item_bg_voice_frame);
            nameText = itemView.findViewById(R.id.item_name_voice);
            mainView = itemView.findViewById(R.id.item_main);
        }
    }
}

/*
 * Shows ContactItem entries as list rows, each with a name label and a checkbox that mirrors the
 * item's checked flag. The adapter builds its rows through LoadMoreAdapter's content hooks. A tap
 * anywhere on a row is forwarded through dispatchItemClick.
 */
package app.server.switcher.adapter;

import androidx.annotation.NonNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contact.ContactItem;
import app.recycler.LoadMoreAdapter;

import com.yixia.module.common.ui.R;

import java.util.List;

public class ChangeServerAdapter extends LoadMoreAdapter<ContactItem, ChangeServerAdapter.ServerViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params declared on the XML root are not applied, so
        // RecyclerView's layout manager assigns its own.
        return new ServerViewHolder(View.inflate(parent.getContext(), R.layout.item_change_server, null));
    }

    @Override
    public void onBindContentViewHolder(@NonNull ServerViewHolder holder, int id, int position, @NonNull List<Object> payloads) {
        holder.nameView.setText(getItem(position).getName());
        // The checked state is set from the item on every bind, so a recycled row never keeps the
        // previous item's tick.
        holder.checkBox.setChecked(getItem(position).isChecked());
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {
        public TextView  nameView;
        public CheckBox  checkBox;

        public ServerViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.checkbox);
            // The whole row is the click target; it passes 0, this holder and the clicked view.
            // The inner class needs the enclosing adapter instance to make that call.
            itemView.setOnClickListener(view -> dispatchItemClick(0,this,view));
        }
    }

}

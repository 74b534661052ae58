/*
 * Shows a vertical list of ScenicSpotGroup sections, each with a name, a "more" button and a
 * horizontal child RecyclerView of the group's items. Each bind builds a new LinearLayoutManager
 * and a new ForeignListItemAdapter, and passes it this adapter's listener and context. Item clicks
 * inside any group and "more" clicks on any group therefore reach one OnChildClickListener. There
 * is no constructor, so callers assign the public fields: context before rows are bound, and
 * groups for rows to appear.
 */
package com.fenvavik.yd252.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.common.bean.ScenicSpotGroup;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ForeignListAdapter extends RecyclerView.Adapter<ForeignListAdapter.GroupViewHolder> {

    /**
     * Used to build each child layout manager and handed to every child adapter.
     */
    public Context context;
    public OnChildClickListener listener;
    public List<ScenicSpotGroup> groups;

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView childRecycler;
        public LinearLayout moreClickView;
        public TextView nameView;

        public GroupViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            childRecycler = itemView.findViewById(R.id.rv);
            moreClickView = itemView.findViewById(R.id.moreClick);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

    @NotNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recy_public, parent, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull GroupViewHolder holder, int position) {
        // A new manager and a new adapter are made on every bind, so a recycled holder's child
        // list is always rebuilt from the group at this position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.childRecycler.setLayoutManager(layoutManager);
        ForeignListItemAdapter adapter = new ForeignListItemAdapter(listener, context);
        adapter.setItems(groups.get(position).items);
        holder.childRecycler.setAdapter(adapter);
        // The lambda captures the position as it was at bind time and looks the group up again
        // when clicked.
        holder.moreClickView.setOnClickListener(v -> onGroupMoreClick(position, v));
        holder.nameView.setText(groups.get(position).name);
    }

    @Override
    public int getItemCount() {
        // A null groups list gives zero rows.
        return groups == null ? 0 : groups.size();
    }

    /**
     * Passes the id and name of the group at that position to onGroupClick.
     */
    private void onGroupMoreClick(int position, View v) {
        listener.onGroupClick(groups.get(position).id, groups.get(position).name);
    }

    public interface OnChildClickListener {

        void onItemClick(ScenicSpotVO item);

        void onGroupClick(long id, String groupName);
    }
}

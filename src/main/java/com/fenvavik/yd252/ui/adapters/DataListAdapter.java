/*
 * Shows a list of ScenicSpotVO rows, each with a title, a poster image and an optional VIP icon
 * beside the title. The pay flag, the MAP_VR flag and the image URL prefix are read from
 * CacheUtils once, in the constructor, and then stay fixed for the life of the adapter. Data comes
 * in through setItems, which replaces the list, or addItems, which appends to it. A row click
 * hands the bound item to the OnItemClickListener.
 */
package com.fenvavik.yd252.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.common.utils.ImageLoader;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.ItemViewHolder> {

    /**
     * Gets the bound item on a row click. If it is null, onItemClick drops the click.
     */
    public final OnItemClickListener listener;
    /**
     * A null list means zero rows. setItems stores the caller's list reference itself, so a later
     * addItems appends to that same list object.
     */
    public List<ScenicSpotVO> items;
    /**
     * Joined to each poster path by plain string concatenation, so any separator between the two
     * must come from the config value or the path.
     */
    public final String imageUrlPrefix;
    public final boolean needPay;
    public final boolean mapVrEnabled;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public ImageView mPosterImg;

        public ItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_name);
            mPosterImg = itemView.findViewById(R.id.iv_icon);
        }
    }

    public DataListAdapter(OnItemClickListener listener) {
        this.listener = listener;
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        mapVrEnabled = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_internall_list, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemViewHolder holder, int position) {
        final ScenicSpotVO item = items.get(position);
        holder.mTitle.setText(item.getTitle());
        // VIP marker only when payment is required and the feature is not unlocked
        if (!mapVrEnabled && needPay && item.isVip()) {
            // The bounds are set to the drawable's minimum size because setCompoundDrawables draws
            // nothing for a drawable without bounds.
            Drawable drawable = holder.itemView.getContext().getResources().getDrawable(R.mipmap.vip_);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mTitle.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Holders are recycled, so the icon must be cleared here. Otherwise a row that last
            // showed a VIP item would keep its icon.
            holder.mTitle.setCompoundDrawables(null, null, null, null);
        }
        ImageLoader.load(holder.mPosterImg.getContext(), imageUrlPrefix + item.getPoster(), holder.mPosterImg);
        // The lambda captures this item, so a click reports the item bound at this moment.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    private void onItemClick(ScenicSpotVO item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Null or empty input returns early, with no refresh. Otherwise the list is created if needed,
     * the new items are appended, and every row is redrawn through notifyDataSetChanged.
     */
    public void addItems(List<ScenicSpotVO> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Passing null is allowed and leaves the list with zero rows.
     */
    public void setItems(List<ScenicSpotVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO item);
    }

}

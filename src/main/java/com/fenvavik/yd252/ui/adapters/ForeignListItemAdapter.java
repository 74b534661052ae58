/*
 * Binds one group's ScenicSpotVO items as fixed-width cards in the horizontal child list of
 * ForeignListAdapter. Each card shows the title, a poster built from the configured URL prefix
 * plus the item's poster path, and a VIP flag image. The pay and MAP_VR flags are read at
 * construction. ForeignListAdapter makes a new instance on each group bind, so the flags are read
 * again then. Card clicks go to the shared listener's onItemClick.
 */
package com.fenvavik.yd252.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.common.utils.ImageLoader;
import base.display.core.screen.util.DensityUtils;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.net.constants.FeatureEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ForeignListItemAdapter extends RecyclerView.Adapter<ForeignListItemAdapter.SubItemViewHolder> {

    /**
     * Shared with the parent adapter. If it is null, card clicks are dropped.
     */
    public ForeignListAdapter.OnChildClickListener listener;
    public List<ScenicSpotVO> items;
    public Context context;
    public String imageUrlPrefix;
    public boolean needPay;
    public boolean mapVrEnabled;

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout backgroundLayout;
        public final TextView nameView;
        public final ImageView posterView;
        public final ImageView vipFlagView;

        public SubItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            backgroundLayout = itemView.findViewById(R.id.llBackground);
            nameView = itemView.findViewById(R.id.tv_name);
            posterView = itemView.findViewById(R.id.iv_icon);
            vipFlagView = itemView.findViewById(R.id.ivVipFlag);
        }
    }

    public ForeignListItemAdapter(ForeignListAdapter.OnChildClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        mapVrEnabled = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @NotNull
    @Override
    public SubItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foreign_list_sub_item, parent, false);
        return new SubItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SubItemViewHolder holder, int position) {
        ScenicSpotVO item = items.get(position);
        // The cast requires backgroundLayout to carry RecyclerView.LayoutParams, which holds when
        // it is the card's root view attached to this RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.backgroundLayout.getLayoutParams();
        // The width is set to 120 dp in pixels on every bind and overrides the layout's width. For
        // example, on a screen with density 2.0 it is 240 px.
        params.width = DensityUtils.dpToPx(120f);
        holder.backgroundLayout.setLayoutParams(params);
        holder.nameView.setText(item.getTitle());
        ImageLoader.load(context, imageUrlPrefix + item.getPoster(), holder.posterView);
        // The flag shows only when MAP_VR is not usable, payment is required and the item is VIP.
        // INVISIBLE rather than GONE keeps the flag's space, so the card does not shift.
        holder.vipFlagView.setVisibility(!mapVrEnabled && needPay && item.isVip() ? View.VISIBLE : View.INVISIBLE);
        holder.backgroundLayout.setOnClickListener((v) -> {
            onItemClick(item, v);
        });
    }

    private void onItemClick(ScenicSpotVO item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return items == null ? 0 : items.size();
    }

    /**
     * Stores the given list reference and redraws all cards.
     */
    public void setItems(List<ScenicSpotVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

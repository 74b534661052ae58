/*
 * Shows ScenicSpotVO entries as cards with the title, up to three poster images and two VIP
 * markers. Binding can write a missing name into the item itself, using a NameGenerator that
 * setItems creates, so items given to setItems may be changed. The pay and MAP_VR flags and the
 * URL prefix are fixed at construction. Each poster URL is that prefix joined to the poster's url.
 * Card clicks send the bound item to the OnItemClickListener.
 */
package com.fenvavik.yd252.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.common.utils.ImageLoader;
import app.name.NameGenerator;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.common.vo.ScenicSpotPosterVO;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.net.constants.FeatureEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeTownAdapter extends RecyclerView.Adapter<HomeTownAdapter.HomeTownViewHolder> {

    /**
     * A null list means zero cards.
     */
    public List<ScenicSpotVO> items;
    public OnItemClickListener listener;
    /**
     * Stays null until setItems runs. While it is null, items without a name are left unnamed.
     */
    public NameGenerator nameProvider;
    public String imageUrlPrefix;
    public boolean needPay;
    public boolean mapVrEnabled;

    public static class HomeTownViewHolder extends RecyclerView.ViewHolder {
        public ImageView image1View;
        public ImageView image2View;
        public ImageView image3View;
        public ImageView vipFlagView;
        public ImageView image2VipView;
        public TextView addressView;
        public LinearLayout itemLayout;

        public HomeTownViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            image1View = itemView.findViewById(R.id.image1);
            image2View = itemView.findViewById(R.id.image2);
            image3View = itemView.findViewById(R.id.image3);
            vipFlagView = itemView.findViewById(R.id.ivVipFlag);
            image2VipView = itemView.findViewById(R.id.image2VIP);
            addressView = itemView.findViewById(R.id.tvAddress);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    public HomeTownAdapter(OnItemClickListener listener) {
        this.listener = listener;
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        mapVrEnabled = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @NotNull
    @Override
    public HomeTownViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hometown, parent, false);
        return new HomeTownViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HomeTownViewHolder holder, int position) {
        ScenicSpotVO item = items.get(position);
        // Items without a name get a generated one
        if (TextUtils.isEmpty(item.getName())) {
            if (nameProvider != null) {
                // The name is stored on the item through setName. A later bind of the same item
                // then finds it non-empty and keeps it, instead of drawing a new random one.
                item.setName(nameProvider.randomFullName());
            }
        }

        // The address view shows the title. This adapter does not display the name filled in
        // above.
        holder.addressView.setText(item.getTitle());
        loadPosters(holder, item.getPosters());
        // Both VIP markers use the same rule: MAP_VR not usable, payment required and the item
        // VIP. INVISIBLE keeps their space in the layout.
        holder.vipFlagView.setVisibility(!mapVrEnabled && needPay && item.isVip() ? View.VISIBLE : View.INVISIBLE);
        holder.image2VipView.setVisibility(!mapVrEnabled && needPay && item.isVip() ? View.VISIBLE : View.INVISIBLE);
        holder.itemLayout.setOnClickListener(v -> {
            onItemClick(item, v);
        });
    }

    /**
     * Indices 0, 1 and 2 go to image1View, image2View and image3View in that order. With five
     * posters, indices 3 and 4 fall to the default case and are ignored. A null or empty poster
     * list loads nothing. An empty url leaves its view untouched.
     */
    public final void loadPosters(HomeTownViewHolder holder, List<ScenicSpotPosterVO> posters) {
        try {
            if (posters != null && posters.size() > 0) {
                // Only the first three posters are shown
                for (int i = 0; i < posters.size(); i++) {
                    switch (i) {
                        case 0:
                            String url0 = posters.get(i).getUrl();
                            if (!TextUtils.isEmpty(url0)) {
                                ImageLoader.load(holder.image1View.getContext(), imageUrlPrefix + url0, holder.image1View);
                            }
                            break;
                        case 1:
                            String url1 = posters.get(i).getUrl();
                            if (!TextUtils.isEmpty(url1)) {
                                ImageLoader.load(holder.image2View.getContext(), imageUrlPrefix + url1, holder.image2View);
                            }
                            break;
                        case 2:
                            String url2 = posters.get(i).getUrl();
                            if (!TextUtils.isEmpty(url2)) {
                                ImageLoader.load(holder.image3View.getContext(), imageUrlPrefix + url2, holder.image3View);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return items == null ? 0 : items.size();
    }

    private void onItemClick(ScenicSpotVO item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Each call also replaces nameProvider with a new NameGenerator before the rows redraw.
     */
    public void setItems(List<ScenicSpotVO> items) {
        this.items = items;
        nameProvider = new NameGenerator();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO item);
    }

}

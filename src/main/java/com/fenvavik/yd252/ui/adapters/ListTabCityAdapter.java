/*
 * Shows CountryVO entries as selectable tab labels. The entry whose id equals selectedId gets the
 * item_tab_city_s background with white text, and the others get item_tab_city_n with grey text.
 * setCities and setSelectedId each redraw every row. A click only reports the CountryVO to the
 * listener, so the caller must call setSelectedId to move the highlight.
 */
package com.fenvavik.yd252.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.common.vo.CountryVO;
import com.fenvavik.yd252.net.constants.FeatureEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ListTabCityAdapter extends RecyclerView.Adapter<ListTabCityAdapter.CityViewHolder> {


    public List<CountryVO> cities;
    public final OnCityClickListener listener;
    /**
     * Defaults to 0, so until setSelectedId is called only an entry whose id is 0 is highlighted.
     */
    public long selectedId;

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CityViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

    public ListTabCityAdapter(OnCityClickListener listener) {
        this.listener = listener;
        CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        CacheUtils.isNeedPay();
        CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @NotNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lt, parent, false);
        return new CityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CityViewHolder holder, int position) {
        CountryVO cityVo = cities.get(position);
        holder.nameView.setText(cityVo.getName());
        // Both branches set the background and the text color. A recycled holder therefore never
        // keeps the style of the row it showed before.
        if (selectedId == cityVo.getId()) {
            holder.nameView.setBackground(holder.itemView.getContext().getDrawable(R.drawable.item_tab_city_s));
            holder.nameView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.nameView.setBackground(holder.itemView.getContext().getDrawable(R.drawable.item_tab_city_n));
            holder.nameView.setTextColor(Color.parseColor("#969799"));
        }
        // The lambda captures cityVo, so the click reports the entry bound at this moment.
        holder.itemView.setOnClickListener((v) -> {
            onCityClick(cityVo, v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tabs.
        return cities == null ? 0 : cities.size();
    }

    private void onCityClick(CountryVO cityVo, View v) {
        if (listener != null) {
            listener.onCityClick(cityVo);
        }
    }

    public void setCities(List<CountryVO> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row instead of just the old and new selection, so the previous highlight is
     * always cleared.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public interface OnCityClickListener {
        void onCityClick(CountryVO item);
    }

}

/*
 * Lists PoiModel search results. Each row shows the name and, when one is present, the address. A
 * tap on a row reports its PoiModel to OnPoiClickListener. setPoiList replaces the whole result
 * set and redraws every row. A null list gives zero rows.
 */
package com.fenvavik.yd252.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.bean.PoiModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAddressResultAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.PoiViewHolder> {

    /**
     * Stored by reference through setPoiList. A null list means no rows.
     */
    public List<PoiModel> poiList;
    public final OnPoiClickListener listener;

    public static class PoiViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView addressView;
        public View rowView;

        public PoiViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            TextView distanceView = itemView.findViewById(R.id.tvDistance);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
            rowView = itemView.findViewById(R.id.rl_item);
        }
    }

    public SearchAddressResultAdapter(OnPoiClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull PoiViewHolder holder, int position) {
        PoiModel poi = poiList.get(position);
        holder.nameView.setText(poi.getName());
        // Hidden with GONE when the address is null or empty, so the row closes up. Visibility is
        // set on every bind, so recycled holders never keep the last row's state.
        holder.addressView.setVisibility(TextUtils.isEmpty(poi.getAddress()) ? View.GONE : View.VISIBLE);
        holder.addressView.setText(poi.getAddress());
        // The click goes on rowView, not the whole item view. A null listener makes the tap do
        // nothing.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPoiClick(poi);
                }
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public PoiViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false);
        return new PoiViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return poiList == null ? 0 : poiList.size();
    }

    /**
     * Returns this same adapter, so the call can be chained after the constructor.
     */
    public SearchAddressResultAdapter withLayoutFlag(boolean isBig) {
        return this;
    }

    /**
     * Redraws every row for the new list.
     */
    public void setPoiList(List<PoiModel> poiList) {
        this.poiList = poiList;
        notifyDataSetChanged();
    }

    public interface OnPoiClickListener {
        void onPoiClick(PoiModel poi);
    }

}

/*
 * Builds a spot filter from the typed keyword and the type passed in the intent, asks
 * NRequestManager for page 0, and shows the result in a two-column grid or in an empty view. Taps
 * go through dataSet, which either shows the VIP hint or opens WebActivity. An ad is shown in
 * adLayout on every resume; this needs isUserADControl to return true so that BaseActivity creates
 * adControl.
 */
package com.fenvavik.yd252.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import common.app.core.callback.ScenicDataCallback;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivitySeaAddLkBinding;
import com.fenvavik.yd252.dialog.DialogVipHint;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.NRequestManager;
import com.fenvavik.yd252.net.common.dto.SearchScenicSpotDto;
import com.fenvavik.yd252.net.common.vo.CountryVO;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.ui.activity.WebActivity;
import com.fenvavik.yd252.ui.adapters.DataListAdapter;

import java.util.List;

/**
 * Searches the spots of one list type (1 domestic, 2 foreign, 3 VR panoramas, as in
 * DataLisActivity) by keyword and opens a tapped spot behind the same VIP gate.
 */
public class AddressLKSearchActivity extends BaseActivity<ActivitySeaAddLkBinding> {
    /**
     * Defaults to 1; initView overwrites it from the intent extra, which also falls back to 1.
     */
    private int type = 1;
    private DataListAdapter adapter;

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AddressLKSearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sea_add_lk;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        type = getIntent().getIntExtra("type", 1);
        adapter = new DataListAdapter(this::dataSet);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.tvSearch.setOnClickListener(v -> search());
    }

    private void search() {
        String keyword = viewBinding.etSearch.getText().toString().trim();
        // A blank or whitespace-only query sends nothing and leaves the previous results on
        // screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The same filters as DataLisActivity for this type, with the keyword added.
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(false);
        dto.setKeyword(keyword);
        // Type 3 maps to tag 720yun, type 1 to baidu and any other type to google; e.g. type 2
        // gives google with international set to true.
        dto.setTag(type == 3 ? "720yun" : type == 1 ? "baidu" : "google");
        // For type 3 international stays null and is not sent; type 1 sends false and the other
        // types send true.
        if (type != 3) dto.setInternational(type != 1);
        // Only the first page is requested; this screen does not page further.
        dto.setPageIndex(0);
        NRequestManager.getStreetListNew(dto, new ScenicDataCallback() {
            @Override
            public void onSpotsLoaded(List<ScenicSpotVO> result) {
                // When the callback already runs on the main thread, runOnUiThread runs showResult
                // at once.
                runOnUiThread(() -> showResult(result));
            }

            @Override
            public void onCountriesLoaded(List<CountryVO> result) {
            }
        });
    }

    private void showResult(List<ScenicSpotVO> items) {
        // A null or empty list clears the adapter with null and swaps the grid for emptyView, so a
        // failed request looks the same as no matches.
        boolean empty = items == null || items.isEmpty();
        adapter.setItems(empty ? null : items);
        viewBinding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        viewBinding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void dataSet(ScenicSpotVO vo) {
        // The hint appears only when all three hold: the spot is VIP, CacheUtils reports that
        // paying is needed, and the MAP_VR right is not held. E.g. a VIP spot with canUse true
        // opens directly.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dialogVipHint = DialogVipHint.newInstance(null);
            dialogVipHint.setListener(s -> {
                // Only the listener value "1" leads on to showVipDialog; any other value does
                // nothing further.
                if ("1".equals(s)) showVipDialog(0);
            });
            dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
            WebActivity.startMe(this, vo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl is non-null here because isUserADControl returns true; the ad is requested
        // again on every resume.
        adControl.showAd(viewBinding.adLayout, this);
    }
}

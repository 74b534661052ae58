/*
 * Builds a two-level browser. initView wires both grids and starts the country request. That
 * request's main-thread callback picks the first country and triggers the spot request for it. A
 * country tap repeats the spot request with the new id. A spot tap goes through dataSet, which
 * either opens WebActivity or starts a dialog chain: a VIP hint, then a pay dialog for a logged-in
 * user or a login prompt otherwise. The right toolbar image appears only when payment is required
 * and leads to AddressLKSearchActivity.
 */
package com.fenvavik.yd252.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import common.app.core.callback.ScenicDataCallback;
import common.app.ui.dialog.PayDialog;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityCTabBinding;
import com.fenvavik.yd252.dialog.DialogLogHintNew;
import com.fenvavik.yd252.dialog.DialogVipHint;
import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.NRequestManager;
import com.fenvavik.yd252.net.common.dto.SearchScenicSpotDto;
import com.fenvavik.yd252.net.common.vo.CountryVO;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.ui.activity.WebActivity;
import com.fenvavik.yd252.ui.adapters.DataListAdapter;
import com.fenvavik.yd252.ui.adapters.ListTabCityAdapter;
import com.fenvavik.yd252.view.SpacesItemDecoration;

import java.util.List;

/**
 * Screen listing countries in a five-column grid and the scenic spots of the selected country in a
 * two-column grid; selectedCountryId holds the selected country and feeds every spot request.
 */
public  class TaTabActivity extends BaseActivity<ActivityCTabBinding> {
    /**
     * Created in initView before loadCountries runs. The country click listener and the country
     * callback both push the selected id into it, so the highlight matches selectedCountryId.
     */
    private ListTabCityAdapter countryAdapter;
    /**
     * Holds the most recent non-null country list; a null response leaves the previous value in
     * place.
     */
    private List<CountryVO> countryList;
    private DataListAdapter spotAdapter;

    /**
     * True while the country grid is visible; it starts true, so the first tap on tvExpand hides
     * the grid.
     */
    private boolean mIsShow = true;
    /**
     * Stays 0 until the first non-empty country list arrives. Every spot request reads it at call
     * time, so it must be set before loadSelectedCountrySpots() runs.
     */
    private long selectedCountryId;

    /**
     * Gating needs all three conditions: a VIP spot, payment required, and no access to
     * FeatureEnum.MAP_VR. If any of them is false, the spot opens directly in WebActivity. The
     * dialog's result string is handed to handleVipHintResult.
     */
    private void dataSet(ScenicSpotVO vo) {
        if (vo.isVip() && CacheUtils.isNeedPay()&& !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dialogVipHint = DialogVipHint.newInstance(null);
            dialogVipHint.setListener(s -> handleVipHintResult(s));
            dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
             WebActivity.startMe(this,vo);
        }
    }

    /**
     * The status passed back by the login hint dialog is ignored; every callback from it opens
     * LoginActivity.
     */
    private void openLoginActivity(String status) {
        startActivity(new Intent(this, LoginActivity.class));
    }


    /**
     * Country-list response arrives off the main thread, so the adapter and selectedCountryId are touched only
     * inside runOnUiThread.
     */
    private void loadCountries() {
        // The callback interface carries both country and spot results; only onCountriesLoaded
        // does anything here, and onSpotsLoaded is left empty.
        NRequestManager.getCountryList(new ScenicDataCallback() {
            @Override
            public void onCountriesLoaded( List<CountryVO> countries) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(countries != null) {
                            countryList = countries;
                            // On an empty or null list nothing is selected and loadSelectedCountrySpots() is never
                            // called, so the spot grid keeps its initial state.
                            if (countryList.size() > 0) {
                                countryAdapter.setCities(countryList);
                                // The first country becomes the default selection, so the initial
                                // spot request always targets countryList.get(0).
                                selectedCountryId = countryList.get(0).getId();
                                countryAdapter.setSelectedId(countryList.get(0).getId());
                                loadSelectedCountrySpots();
                            }
                        }
                    }
                });
            }
            @Override
            public void onSpotsLoaded(List<ScenicSpotVO> list) {
            }
        });
    }
    /**
     * Only status "1" acts. A logged-in user (non-empty stored user name) gets the pay dialog;
     * anyone else is asked to log in first.
     */
    private void handleVipHintResult(String status) {
        if (status.equals("1")) {
            String current = CacheUtils.getUserPassword().getUserName();
            if (!TextUtils.isEmpty(current)) { //has Login
                new PayDialog(this) {}.show();
            } else {
                DialogLogHintNew dialogLogHintNew = DialogLogHintNew.newInstance();
                dialogLogHintNew.setListener(s -> openLoginActivity(s));
                dialogLogHintNew.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    private void onScenicSpotSelected(ScenicSpotVO vo) {
        dataSet(vo);
    }

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, TaTabActivity.class));
    }

    /**
     * Asks for page 0 with a page size of 50, and no further pages are requested here. The filter
     * is fixed: empty keyword, international, not user-uploaded, tag "google". Only countryId
     * changes between calls.
     */
    private void loadSelectedCountrySpots() {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(false);
        dto.setKeyword("");
        dto.setInternational(true);
        dto.setCountryId(selectedCountryId);
        dto.setTag("google");
        dto.setPageIndex(0);
        dto.setPageSize(50);
        // updateSpots touches views, so each spot response is posted to the main thread with
        // runOnUiThread before it is applied.
        NRequestManager.getStreetListNew(dto, new ScenicDataCallback() {
            private void updateSpots(List<ScenicSpotVO> scenicSpots) {
                // A non-empty list replaces the grid's items and shows the grid. Null or empty
                // hides the grid and shows emptyView instead, leaving the previous items in the
                // hidden adapter.
                if (scenicSpots != null && !scenicSpots.isEmpty()) {
                    spotAdapter.setItems(scenicSpots);
                    viewBinding.spotRecyclerView.setVisibility(View.VISIBLE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                } else {
                    viewBinding.spotRecyclerView.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onSpotsLoaded(List<ScenicSpotVO> scenicSpots) {
                runOnUiThread(() -> updateSpots(scenicSpots));
            }
            @Override
            public void onCountriesLoaded(List<CountryVO> countryVOS) {
            }
        });

    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_c_tab;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {

        super.initView();
        setTitle("全球景点");

        //展开或收起国家列表
        viewBinding.tvExpand.setOnClickListener(v -> {
            mIsShow = !mIsShow;
            viewBinding.countryRecyclerView.setVisibility(mIsShow ? View.VISIBLE : View.GONE);
            // setCompoundDrawables uses each drawable's current bounds, so both arrows are given
            // bounds from their minimum size; without setBounds the arrow would be drawn at zero
            // size. The up arrow marks an expanded grid and the down arrow a collapsed one.
            Drawable upDrawable = getResources().getDrawable(R.mipmap.uparrow);
            upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(),
                    upDrawable.getMinimumHeight());
            Drawable downDrawable = getResources().getDrawable(R.mipmap.downarrow);
            downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(),
                    downDrawable.getMinimumHeight());
            viewBinding.tvExpand.setCompoundDrawables(null, null,mIsShow ? upDrawable : downDrawable, null);
        });

        // Countries are laid out five per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        countryAdapter = new ListTabCityAdapter(new ListTabCityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(CountryVO countryVO) {
                // Tapping any country, including the one already selected, updates the highlight
                // and issues a fresh spot request.
                selectedCountryId = countryVO.getId();
                countryAdapter.setSelectedId(selectedCountryId);
                loadSelectedCountrySpots();
            }
        });
        // The search icon is added only when payment is required; its taps are handled in
        // onRightImageClick.
        if (CacheUtils.isNeedPay()) setRightImage(R.mipmap.search_right);
        //设置View的间距，
        viewBinding.countryRecyclerView.addItemDecoration(new SpacesItemDecoration(10));
        viewBinding.countryRecyclerView.setLayoutManager(gridLayoutManager);
        viewBinding.countryRecyclerView.setAdapter(countryAdapter);
        // Loading starts before spotAdapter exists. If a response arrived first, loadSelectedCountrySpots()
        // would write to a null adapter; the callback is posted to the main thread, so initView
        // finishes before it runs.
        loadCountries();

        // Spot taps go through onScenicSpotSelected and then dataSet, so the VIP gate applies to
        // every item in the grid.
        spotAdapter = new DataListAdapter(new DataListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(  ScenicSpotVO vo) {
                onScenicSpotSelected(vo);
            }
        });
        viewBinding.spotRecyclerView.setAdapter(spotAdapter);
        viewBinding.spotRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the ad in adLinearLayout is requested again each time the
        // screen returns to the front.
        super.onResume();

        //开启广告
        adControl.showAd(viewBinding.adLinearLayout,this);
    }
    @Override
    public void onRightImageClick(View view) {
        super.onRightImageClick(view);
        // Opens the search screen, passing 2 as its second argument.
        AddressLKSearchActivity.startIntent(this,2);
    }

}

/*
 * Shows a two-column grid of scenic spots of one kind, picked by the "type" extra: 1 for domestic,
 * 2 for foreign spots of the country in the "id" extra, and 3 for VR panoramas. getData builds a
 * SearchScenicSpotDto for the current pageIndex and calls NRequestManager.getStreetListNew. The
 * callback posts the page to showPageResult on the UI thread, which replaces the list on page 0
 * and appends after that. onLoadMore advances pageIndex before each further fetch. A tap opens the
 * spot in WebActivity unless a VIP gate sends the user to a pay dialog or a login prompt.
 */
package com.fenvavik.yd252.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import common.app.core.callback.ScenicDataCallback;
import common.app.ui.dialog.PayDialog;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.FragmentItemListTransBinding;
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

import java.util.List;

public class DataLisActivity extends BaseActivity<FragmentItemListTransBinding> implements OnLoadMoreListener {
    /**
     * Page counter shared by onLoadMore, getData and showPageResult. The first load uses 0, and
     * each load-more raises it before fetching, giving pages 1, 2 and so on. showPageResult reads
     * it to choose between replace and append.
     */
    public int pageIndex = 0;
    //1表示国内  2表示国外  3是VR全景
    private int type = 1;
    private DataListAdapter spotAdapter;
    private PayDialog mVipDialog;
    /**
     * Country id from the launching intent, -1 when absent. Only the type 2 request sends it, as
     * its country id.
     */
    private long id = -1;

 @Override
    public void initView() {
        super.initView();
        if (null != getIntent()){
            // A missing "type" extra falls back to 1, so the screen then behaves as the domestic
            // list.
            this.type = getIntent().getIntExtra("type",1);
            this.id = getIntent().getLongExtra("id", -1);
        }
        // Any type other than 1 or 3 gets the foreign titles. For example, type 2 shows "国外景点" and
        // "全球景点".
        setTitle(type == 1 ? "国内景点" : type == 3 ? "VR全景" : "国外景点");
        viewBinding.titleView.setText(type == 1 ? "国内街景" : type == 3 ? "全景VR沉浸式体验" : "全球景点");
        if (CacheUtils.isNeedPay()) {
            setRightImage(R.mipmap.search_right);
        }
        // initSpotList creates the adapter before its first getData call, so showPageResult always
        // has an adapter to fill.
        initSpotList();
    }

    private void initSpotList(){
        spotAdapter = new DataListAdapter(item -> onSpotClick(item));
        viewBinding.recyclerView.setAdapter(spotAdapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off. The layout is used only for loading further pages at the bottom.
        viewBinding.refreshLayout.setEnableRefresh(false);
        getData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_item_list_trans;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onRightImageClick(View v) {
        super.onRightImageClick(v);
        // Passes the current type on, so the search covers the same kind of spot as this list.
        AddressLKSearchActivity.startIntent(this,type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is raised before the fetch. With pageIndex at 0, the first pull requests page
        // 1.
        pageIndex++;
        getData();
    }

   /**
    * The three branches differ only in the tag sent and in the international and country fields.
    * Each branch posts its result with runOnUiThread because showPageResult touches the adapter
    * and views.
    */
   private void getData(){
        if (type == 3) {
            SearchScenicSpotDto dto = new SearchScenicSpotDto();
            dto.setUserUpload(false);
            dto.setKeyword("");
            dto.setTag("720yun");
            dto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(dto, new ScenicDataCallback() {
                @Override
                public void onSpotsLoaded(List<ScenicSpotVO> result) {
                    // Only this branch drops a null result before posting; it still ends the
                    // loading, as the other two do by handing null on to showPageResult.
                    if (result != null) {
                        runOnUiThread(() -> {
                            showPageResult(result);
                        });
                    } else {
                        runOnUiThread(() -> viewBinding.refreshLayout.finishLoadMore());
                    }
                }

                @Override
                public void onCountriesLoaded(List<CountryVO> result) {

                }
            });
        }else {
            if (type == 1){
                SearchScenicSpotDto dto = new SearchScenicSpotDto();
                dto.setUserUpload(false);
                dto.setKeyword("");
                dto.setTag("baidu");
                dto.setInternational(false);
                dto.setPageIndex(pageIndex);
                NRequestManager.getStreetListNew(dto, new ScenicDataCallback() {
                    @Override
                    public void onSpotsLoaded(List<ScenicSpotVO> result) {
                        runOnUiThread(() -> {
                            showPageResult(result);
                        });
                    }

                    @Override
                    public void onCountriesLoaded(List<CountryVO> result) {

                    }
                });
            }else if (type == 2){
                SearchScenicSpotDto dto = new SearchScenicSpotDto();
                dto.setUserUpload(false);
                dto.setKeyword("");
                dto.setInternational(true);
                // With no "id" extra this sends -1 as the country id.
                dto.setCountryId(id);
                dto.setTag("google");
                dto.setPageIndex(pageIndex);
                NRequestManager.getStreetListNew(dto, new ScenicDataCallback() {
                    @Override
                    public void onSpotsLoaded(List<ScenicSpotVO> result) {
                        runOnUiThread(() -> {
                            showPageResult(result);
                        });
                    }

                    @Override
                    public void onCountriesLoaded(List<CountryVO> result) {

                    }
                });
            }
        }
   }

    /**
     * A null or empty page leaves the items and the load-more switch unchanged, but still calls
     * finishLoadMore so the footer stops spinning. A page of 20 or more keeps loading enabled. A
     * page of 13, for example, is treated as the last and disables it.
     */
    private void showPageResult(List<ScenicSpotVO> items) {
        if (items != null && !items.isEmpty()) {
            if (pageIndex == 0) {
                // Page 0 replaces whatever the adapter held, and later pages are appended to it.
                spotAdapter.setItems(items);
            }else {
                spotAdapter.addItems(items);
            }
            viewBinding.refreshLayout.setEnableLoadMore(items.size() >= 20);
        }
        viewBinding.refreshLayout.finishLoadMore();
    }

    private void onSpotClick(ScenicSpotVO scenicSpotVO) {
        dataSet(scenicSpotVO);
    }

    private void dataSet(ScenicSpotVO scenicSpotVO) {
        // The gate opens only when all three hold: the spot is VIP, payment is needed, and MAP_VR
        // is not usable. If any one fails, the spot opens directly.
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint mDialogVipHint = DialogVipHint.newInstance(null);
            mDialogVipHint.setListener(s -> handleVipChoice3(s) );
            mDialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
        }else {
            WebActivity.startMe(this, scenicSpotVO);
        }
    }

    /**
     * Only the choice "1" acts, and any other string does nothing. A non-empty stored user name
     * counts as logged in and gets the pay dialog. Otherwise a login hint is shown, and that hint
     * opens LoginActivity.
     */
    private void handleVipChoice3(String s) {
        if (s.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new PayDialog(this) {
                }.show();
            }else {
                DialogLogHintNew mDialogVipHint = DialogLogHintNew.newInstance();
                mDialogVipHint.setListener(this::openLoginPage);
                mDialogVipHint.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    /**
     * The string from the dialog is ignored, and any callback from it starts LoginActivity.
     */
    private void openLoginPage(String s) {
        this.startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Puts the type and country id that initView reads back, so callers choose the list kind here.
     */
    public static void startIntent(Context mContext,int type, long id) {
        Intent intent = new Intent(mContext, DataLisActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

 @Override
 public void onResume() {
  super.onResume();
  // The banner is requested on every resume, not only on creation.
  adControl.showAd(viewBinding.adLayout, this);
 }
}

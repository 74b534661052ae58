/*
 * Address search screen. Each edit of the search field, the search button and the keyboard's done
 * or enter key all call search. search sends the keyword through SearchAPI, tagged with a
 * SearchDomesticListMessageEvent. The matching subscriber hides progress and either fills the
 * adapter or shows the empty view. Tapping a result opens its detail screen with the chosen
 * PoiModel.
 */
package com.fenvavik.yd252.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.bean.PoiModel;
import com.fenvavik.yd252.bean.event.StreetMessageEvent;
import com.fenvavik.yd252.databinding.ActivitySearchAllBinding;
import com.fenvavik.yd252.net.SearchAPI;
import com.fenvavik.yd252.net.util.PublicUtil;
import com.fenvavik.yd252.ui.adapters.SearchAddressResultAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearAddressActivity extends BaseActivity<ActivitySearchAllBinding> implements View.OnClickListener {

    /**
     * Created in initRecyclerView; every list update goes through setPoiList in the result
     * handler.
     */
    private SearchAddressResultAdapter searchAddressAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * The keyboard is raised on the field at once. Pull-to-refresh and load-more are disabled, so
     * the finishRefresh and finishLoadMore calls later only reset the layout's state.
     */
    @Override
    public void initView() {
        super.initView();
        KeyboardUtils.showSoftInput(viewBinding.etSearch);
        initSearchViews();
        initRecyclerView();
        findViewById(R.id.imgBacks).setOnClickListener(this::onBackClick);
        viewBinding.refreshLayout.setEnableLoadMore( false);
        viewBinding.refreshLayout.setEnableRefresh( false);
    }
    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAddressAdapter = new SearchAddressResultAdapter(this::onAddressSelected);
        viewBinding.recyclerView.setAdapter(searchAddressAdapter);
    }
    private void onAddressSelected(PoiModel poi) {
        SearchStrDetailsActivity.startIntent(this, poi);
    }
    private void onBackClick(View v) {
        finish();
    }
    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearchs.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // search is called on every change but returns early for blank text. An empty
                // field additionally hides the result title, empty view and results, and makes the
                // search button INVISIBLE.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                search();
                viewBinding.tvSearchs.setVisibility(View.VISIBLE);
                if(s.length()==0){
                    viewBinding.resultTitleView.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultContainer.setVisibility(View.GONE);
                    viewBinding.tvSearchs.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done comes through actionId, while a hardware enter key comes through a non-null
                // KeyEvent. The null check covers IME actions that carry no KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressActivity.this);
                    search();
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearchs:
                search();
                break;
            case R.id.ivClear:
                // Clearing the field fires afterTextChanged with length 0, which hides all result
                // views.
                viewBinding.etSearch.setText("");
                break;
        }
    }
    /**
     * A blank or whitespace-only keyword returns before showProgress, so no spinner is left
     * waiting for an answer that never comes.
     */
    private void search() {
        String keyword = viewBinding.etSearch.getText().toString();
        if(TextUtils.isEmpty(keyword.trim())){
            return;
        }
        showProgress();
        SearchAPI.searchBaiduWorldApi(false, keyword,
                "", new StreetMessageEvent.SearchDomesticListMessageEvent());
    }
    /**
     * Every keystroke starts a search and answers come back in the order asked, so the last one
     * is for the current keyword; one that arrives after the field was cleared is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressSearchResult(StreetMessageEvent.SearchDomesticListMessageEvent event) {
        // Progress is hidden before the blank-field check, so the spinner still clears when a late
        // result is dropped.
        hideProgress();
        if (TextUtils.isEmpty(viewBinding.etSearch.getText().toString().trim())) return;
        if (event.success) {
          List<PoiModel> dataList=event.response.getData();
          // A null or empty list on success is shown the same way as a failure: empty view
          // visible, results hidden.
          if(dataList==null||dataList.isEmpty()) {
              viewBinding.resultContainer.setVisibility(View.GONE);
              viewBinding.emptyView.setVisibility(View.VISIBLE);
              viewBinding.resultTitleView.setVisibility(View.GONE);
              viewBinding.refreshLayout.finishLoadMore();
              return;
          }
            searchAddressAdapter.withLayoutFlag(false);
            searchAddressAdapter.setPoiList(dataList);
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.resultContainer.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setVisibility(View.GONE);
            viewBinding.resultTitleView.setVisibility(View.VISIBLE);
            return;
        }
        // Failure path: shows the empty view, hides the results and title, and resets both refresh
        // states.
        viewBinding.resultContainer.setVisibility(View.GONE);
        viewBinding.emptyView.setVisibility(View.VISIBLE);
        viewBinding.resultTitleView.setVisibility(View.GONE);
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, SearAddressActivity.this);
    }
    /**
     * Starts the screen without extras; the keyword always comes from the search field.
     */
    public static void startIntent(Context context) {
        Intent it = new Intent(context, SearAddressActivity.class);
        context.startActivity(it);
    }

    /**
     * Empty override: the right image does nothing here.
     */
    @Override
    public void onRightImageClick(View view) {}
}

/*
 * Hosts a two-page home screen in which a ViewPager2 holds a home fragment and a second fragment,
 * switched by two bottom tab buttons. initView checks that a payment callback activity class
 * exists in the app package, wires the tab clicks, builds the pager and records a first-use
 * timestamp. Swiping is disabled, so pages change only through onClick, which moves the pager and
 * then calls setTab to repaint both tabs from the pager's current item. Leaving by the back key
 * needs two presses within 1.5 seconds, and showAd is called each time the activity resumes.
 */
package com.fenvavik.yd252.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.Activity1Binding;
import com.fenvavik.yd252.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<Activity1Binding> implements View.OnClickListener {

    /**
     * Assigned in initView before initViewPager runs; setTab skips its work while this is still
     * null.
     */
    private ViewPager2 viewPager2;
    /**
     * Position in this list is the page index, so 0 is the home page and 1 the second tab; the
     * adapter keeps this same list reference rather than a copy.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_1;
    }

    /**
     * Time of the last back press that showed the exit hint; it stays 0 until the first press.
     */
    private long time;

    @Override
    public void initView() {

        try {
            // The loaded class is not used; this only probes whether it is present. On
            // ClassNotFoundException a dialog that outside touches cannot dismiss is shown, and
            // setup still continues beneath it.
            Class.forName(this.getPackageName() + ".wxapi.WXPayEntryActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage("还未添加微信支付").create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        viewBinding.btnTab1.setOnClickListener(this);
        viewBinding.btnTab2.setOnClickListener(this);

        viewPager2 = findViewById(R.id.view_pager);
        initViewPager();

        // Writes the current time under USE_TIME only while the stored value is the default 0, so
        // later launches keep the very first use time.
        if ((long) SharePreferenceUtils.get("USE_TIME", 0L) == 0) {
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
        }

    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 with time=0 shows the hint and sets time to 10000; a second
        // press at 11000 (1000 ≤ 1500) falls through to normal back handling, while one at 12000
        // would show the hint again.
        if (System.currentTimeMillis() - time > 1500) {
            time = System.currentTimeMillis();
            Toast.makeText(this, R.string.zayctccx, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    private void initViewPager() {
        //初始化Fragment
        MainFragment mainFragment = MainFragment.newInstance();
        MyMineFragment myMineFragment = MyMineFragment.newInstance();
        mFragments.add(mainFragment);
        mFragments.add(myMineFragment);
        //初始化适配器
        MyPagerAdapter adapter = new MyPagerAdapter(this);
        // Must happen before setAdapter, because getItemCount reports 0 pages while the list is
        // null.
        adapter.setFragments(mFragments);
        viewPager2.setAdapter(adapter);
        //设置最多允许离Fragment1两侧多少个Fragment共存
        viewPager2.setOffscreenPageLimit(2);
        //设置Fragment页面禁止滑动
        viewPager2.setUserInputEnabled(false);
        //默认显示第一页，不使用平滑滚动
        viewPager2.setCurrentItem(0, false);
        // Each override only forwards to super, so page changes trigger nothing here; the tabs are
        // repainted by setTab calls in onClick instead.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        //设置底部TabLayout
        setTab();
    }

    /**
     * Returns the existing fragment instances from the list rather than creating new ones, so
     * position must stay below the list size.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * Repaints both tabs together: current item 0 gives tab 1 its selected icon and blue text, 1
     * does the same for tab 2, and the other tab gets grey text and its unselected icon.
     */
    private void setTab() {
        if (viewPager2 != null) {
            //主页选中状态图片切换 0
            viewBinding.ivTab1.setImageResource(viewPager2.getCurrentItem() == 0 ? R.mipmap.icon_main_tab_s : R.mipmap.icon_main_tab_n);
            //标签文字颜色切换
            viewBinding.tvTab1.setTextColor(viewPager2.getCurrentItem() == 0 ? Color.parseColor("#0098E5") : Color.parseColor("#969699"));
            viewBinding.tvTab2.setTextColor(viewPager2.getCurrentItem() == 1 ? Color.parseColor("#0098E5") : Color.parseColor("#969699"));
            viewBinding.ivTab2.setImageResource(viewPager2.getCurrentItem() == 1 ? R.mipmap.icon_main_tab2_s : R.mipmap.icon_main_tab2_n);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTab1://主页
                // Passing false jumps without animation; setTab follows because no page callback
                // updates the tabs.
                viewPager2.setCurrentItem(0, false);
                setTab();
                break;
            case R.id.btnTab2://我的
                viewPager2.setCurrentItem(1, false);
                setTab();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl comes from BaseActivity; showAd runs again every time the activity returns to
        // the foreground, targeting the adContainer view.
        adControl.showAd(viewBinding.adContainer, this);
    }
}

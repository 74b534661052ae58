/*
 * Drives the home tab's scenic-spot screens in Robolectric against the backend stub. Each test
 * builds a new MainActivity, clicks an entry, and builds the screen it started from the captured
 * intent (fromHome, follow). The app's requests answer on other threads, so list waits for the
 * adapter to fill. row scrolls first so that a view holder exists before a test reads it. Tests
 * check titles, page counts, VIP marks and dialogs, and the ScenicSpotVO that WebActivity receives
 * as its "spot" extra.
 */
package com.fenvavik.yd252;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.InterfaceManager.LoginInterface;
import com.fenvavik.yd252.net.common.vo.ScenicSpotVO;
import com.fenvavik.yd252.ui.AddressLKSearchActivity;
import com.fenvavik.yd252.ui.DataLisActivity;
import com.fenvavik.yd252.ui.HometownActivity;
import com.fenvavik.yd252.ui.LoginActivity;
import com.fenvavik.yd252.ui.MainActivity;
import com.fenvavik.yd252.ui.TaTabActivity;
import com.fenvavik.yd252.ui.activity.WebActivity;
import com.pdf.sanweisjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import common.app.ui.dialog.PayDialog;

/** Scenic spots from the home tab against the backend stub: lists, paging, spot pages, the VIP gate, search. */
@RunWith(RobolectricTestRunner.class)
public class SpotsTest {

    @Before
    public void setUp() {
        // Must run before any screen is built, so that HttpManager and panorama requests go to the
        // stub and each test has a new event bus.
        TestSupport.backend();
        LoginInterface.loadConfigs();
        // loadConfigs answers asynchronously; waiting until "need_pay" is cached means every test
        // starts with the server config in place.
        TestSupport.waitFor(() -> CacheUtils.getConfig("need_pay", null) != null);
    }

    /** Taps a home-tab entry and starts the screen it asks for. */
    private static <T extends Activity> T fromHome(int button, Class<T> screen) {
        // A new MainActivity on each call. The click only records the start intent in the shadow,
        // and follow hands it on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return follow(main, screen);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so a second follow from the same screen
        // needs a second start. The class-name check fails the test if a different screen opened.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the captured intent gives the new screen that intent's extras, as a real
        // start would.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static ScenicSpotVO opened(Activity from) {
        // The cast fails if the "spot" extra holds anything other than a ScenicSpotVO.
        return (ScenicSpotVO) follow(from, WebActivity.class).getIntent().getSerializableExtra("spot");
    }

    private static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waits for at least count items; tests that need an exact count assert it again. The
        // advance lets posted layout passes run.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() >= count);
        TestSupport.advance(100);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // A RecyclerView only binds the rows it lays out. Without the scroll and the advance that
        // runs its layout, a far position has no holder and the next call throws a
        // NullPointerException.
        rv.scrollToPosition(position);
        TestSupport.advance(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView title(RecyclerView rv, int position) {
        // In each row, tv_name holds the title; the tests read the VIP mark as its right-hand
        // compound drawable, index 2.
        return row(rv, position).findViewById(R.id.tv_name);
    }

    private static void tap(RecyclerView rv, int position) {
        row(rv, position).performClick();
        TestSupport.advance(100);
    }

    /** Scrolls the list to its end, then drags it up as a finger does: the refresh layout's load-more. */
    private static void swipeToLoadMore(Activity a, RecyclerView rv) {
        // Puts the list at its end so the refresh layout treats the drag as load-more rather than
        // a scroll.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestSupport.advance(100);
        View v = a.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The drag runs from 90% of the height to 10%. It takes ten moves of 8% each, 20 ms apart,
        // and ends with UP at 220 ms. For a 1000 px layout that is 900, 820, … 100.
        float x = v.getWidth() / 2f, h = v.getHeight();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.9f, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, h * (0.9f - i * 0.08f), 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, h * 0.1f, 0));
        // A full second lets the load-more animation run and the request start.
        TestSupport.advance(1000);
    }

    private static void clickOk(FragmentActivity a, String dialogTag) {
        // The first advance commits the dialog fragment's pending transaction so findFragmentByTag
        // sees it. The second lets whatever the OK button posts, a next dialog or a start, take
        // place.
        TestSupport.advance(100);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(dialogTag)).getDialog()
                .findViewById(R.id.clickOk).performClick();
        TestSupport.advance(100);
    }

    @Test
    public void domesticListPagesAndVrListShows() {
        // The stub pages 20 at a time: the first page gives 20, a swipe gives 40, and the last
        // page holds 6, giving 46.
        DataLisActivity list = fromHome(R.id.gnjd, DataLisActivity.class);
        assertEquals("国内街景", ((TextView) list.findViewById(R.id.title22)).getText().toString());
        RecyclerView rv = list(list, R.id.recyclerView, 20);
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("故宫博物院", title(rv, 0).getText().toString());
        // Row 0 is a free spot and row 2 a VIP spot. A logged-out user sees the mark only on the
        // VIP one.
        assertNull("free spot: no VIP mark", title(rv, 0).getCompoundDrawables()[2]);
        assertNotNull("VIP spot: VIP mark", title(rv, 2).getCompoundDrawables()[2]);
        // The icon loads asynchronously, so its drawable is polled instead of asserted at once.
        TestSupport.waitFor(() -> ((ImageView) row(rv, 0).findViewById(R.id.iv_icon)).getDrawable() != null);
        swipeToLoadMore(list, rv);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 40);
        assertEquals("华山", title(rv, 20).getText().toString());
        swipeToLoadMore(list, rv);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 46);

        // A second home screen; the VR entry opens the same list activity with another title and
        // other data.
        DataLisActivity vr = fromHome(R.id.vr, DataLisActivity.class);
        assertEquals("全景VR沉浸式体验", ((TextView) vr.findViewById(R.id.title22)).getText().toString());
        assertEquals("长城航拍全景", title(list(vr, R.id.recyclerView, 3), 0).getText().toString());
    }

    @Test
    public void globalSpotsListByCountry() {
        // The country grid sits in recyclerView with five columns, and that country's spots sit in
        // recyclerViewDate.
        TaTabActivity tab = fromHome(R.id.qqjd, TaTabActivity.class);
        RecyclerView countries = list(tab, R.id.recyclerView, 3);
        assertEquals(5, ((GridLayoutManager) countries.getLayoutManager()).getSpanCount());
        RecyclerView spots = list(tab, R.id.recyclerViewDate, 3);
        assertEquals("富士山", title(spots, 0).getText().toString());
        // The selected country is drawn white. After country 1 is picked, it turns white and
        // country 0 turns grey.
        assertEquals(0xFFFFFFFF, ((TextView) row(countries, 0)).getCurrentTextColor());
        row(countries, 1).performClick();
        // Picking a country reloads the spot list: country 1 has 2 spots.
        TestSupport.waitFor(() -> spots.getAdapter().getItemCount() == 2);
        TestSupport.advance(100);
        assertEquals(0xFFFFFFFF, ((TextView) row(countries, 1)).getCurrentTextColor());
        assertEquals(0xFF969799, ((TextView) row(countries, 0)).getCurrentTextColor());
        assertEquals("埃菲尔铁塔", title(spots, 0).getText().toString());
        View expand = tab.findViewById(R.id.tvShowClick);
        // tvShowClick toggles the country grid between GONE and VISIBLE.
        expand.performClick();
        assertEquals(View.GONE, countries.getVisibility());
        expand.performClick();
        assertEquals(View.VISIBLE, countries.getVisibility());
    }

    @Test
    public void hometownListShowsPostersAndOpensASpot() {
        HometownActivity home = fromHome(R.id.jj, HometownActivity.class);
        RecyclerView rv = list(home, R.id.recyclerView, 4);
        // The VIP flag is shown on row 2 but only made INVISIBLE, not GONE, on the free row 0.
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.ivVipFlag).getVisibility());
        View row = row(rv, 0);
        assertEquals("老家村口", ((TextView) row.findViewById(R.id.tvAddress)).getText().toString());
        TestSupport.waitFor(() -> ((ImageView) row.findViewById(R.id.image3)).getDrawable() != null);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.ivVipFlag).getVisibility());
        // The click target is item_layout inside the row, not the row view itself.
        row.findViewById(R.id.item_layout).performClick();
        assertEquals("张伟", opened(home).getName());
    }

    @Test
    public void openingASpotShowsItsPageOrTheVipGate() {
        DataLisActivity list = fromHome(R.id.gnjd, DataLisActivity.class);
        RecyclerView rv = list(list, R.id.recyclerView, 20);
        tap(rv, 0);
        WebActivity web = follow(list, WebActivity.class);
        assertEquals("故宫博物院", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The webview id is a container; the WebView is its first child.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webview)).getChildAt(0);
        // The page must have loaded exactly the address the stub gives spot 1.
        assertEquals("https://spots.app.example/baidu/1.html", shadowOf(page).getLastLoadedUrl());
        // ivIntroduce opens the introduction panel, whose text combines the list title and the
        // spot title; ivCloseIntroduce hides it again.
        web.findViewById(R.id.ivIntroduce).performClick();
        assertEquals(View.VISIBLE, web.findViewById(R.id.llIntroduce).getVisibility());
        assertEquals("国内街景：故宫博物院", ((TextView) web.findViewById(R.id.tvIntroduce)).getText().toString());
        web.findViewById(R.id.ivCloseIntroduce).performClick();
        assertEquals(View.GONE, web.findViewById(R.id.llIntroduce).getVisibility());

        // When logged out, a VIP spot opens no screen. It shows DialogVipHint, more than half the
        // screen wide; its OK leads to DialogLogHintNew, whose OK starts LoginActivity.
        tap(rv, 2);
        assertNull("a VIP spot does not open", shadowOf(list).getNextStartedActivity());
        assertTrue(TestSupport.wide(((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("DialogVipHint")).getDialog()));
        clickOk(list, "DialogVipHint");
        clickOk(list, "DialogLogHintNew");
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsSpotsOfTheListType() {
        DataLisActivity list = fromHome(R.id.gnjd, DataLisActivity.class);
        View search = list.findViewById(R.id.ivTitleRight);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        AddressLKSearchActivity s = follow(list, AddressLKSearchActivity.class);
        ((TextView) s.findViewById(R.id.etSearch)).setText("长城");
        // tvSearchs runs the search for the text entered in etSearch.
        s.findViewById(R.id.tvSearchs).performClick();
        RecyclerView rv = list(s, R.id.recyclerView, 1);
        // The stub has more than one match for the word, but only one of the domestic list's type.
        assertEquals("only the domestic one", 1, rv.getAdapter().getItemCount());
        tap(rv, 0);
        assertEquals("八达岭长城", opened(s).getTitle());
    }

    // --- the rules ---

    @Test
    public void aShortPageEndsPaging() {
        DataLisActivity vr = fromHome(R.id.vr, DataLisActivity.class);
        RecyclerView rv = list(vr, R.id.recyclerView, 3);
        // The VR list holds 3 spots, less than a full page, so the swipe neither advances
        // pageIndex from 0 nor adds rows.
        swipeToLoadMore(vr, rv);
        assertEquals(0, vr.pageIndex);
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void vipGateBothWays() {
        // A logged-in, non-VIP user. The VIP hint's OK opens PayDialog and does not reach the
        // login hint or start any screen.
        TestSupport.login(false);
        DataLisActivity list = fromHome(R.id.gnjd, DataLisActivity.class);
        tap(list(list, R.id.recyclerView, 20), 2);
        clickOk(list, "DialogVipHint");
        assertTrue("logged in: the pay dialog", ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertNull(list.getSupportFragmentManager().findFragmentByTag("DialogLogHintNew"));
        assertNull(shadowOf(list).getNextStartedActivity());

        // A VIP user. The list is rebuilt so its rows are bound for the VIP state.
        TestSupport.login(true);
        DataLisActivity vipList = fromHome(R.id.gnjd, DataLisActivity.class);
        RecyclerView rv = list(vipList, R.id.recyclerView, 20);
        assertNull("a VIP sees no VIP mark", title(rv, 2).getCompoundDrawables()[2]);
        tap(rv, 2);
        assertEquals("颐和园", opened(vipList).getTitle());
    }

    @Test
    public void aCountryWithNoSpotsShowsTheEmptyView() {
        TaTabActivity tab = fromHome(R.id.qqjd, TaTabActivity.class);
        RecyclerView countries = list(tab, R.id.recyclerView, 3);
        RecyclerView spots = list(tab, R.id.recyclerViewDate, 3);
        // Country 2 has no spots. The empty image is shown and the spot list is set to GONE.
        row(countries, 2).performClick();
        View empty = tab.findViewById(R.id.imgNotdata);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, spots.getVisibility());
    }

    @Test
    public void aSpotWithoutANameGetsOne() {
        HometownActivity home = fromHome(R.id.jj, HometownActivity.class);
        // Row 1 is the stub's spot without a name. The opened spot must carry two or three CJK
        // ideographs from the basic block.
        tap(list(home, R.id.recyclerView, 4), 1);
        String name = opened(home).getName();
        assertTrue(name, name.matches("[\\u4e00-\\u9fa5]{2,3}"));
    }
}

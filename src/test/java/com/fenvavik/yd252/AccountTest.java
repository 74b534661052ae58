/*
 * Drives the account screens under Robolectric against the backend stub obtained from
 * TestSupport.backend() before each test. Helpers start activities, type into fields, click, and
 * read the latest toast or the Mine tab's header. Accounts are fresh names built from
 * System.nanoTime(), or ones made by TestSupport.login. Results are checked through toasts,
 * started activities, the user CacheUtils has saved, and the stub's own answers to direct posts.
 */
package com.fenvavik.yd252;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.net.event.AutoLoginEvent;
import com.fenvavik.yd252.net.util.SharePreferenceUtils;
import com.fenvavik.yd252.ui.LoginActivity;
import com.fenvavik.yd252.ui.MainActivity;
import com.fenvavik.yd252.ui.MyMineFragment;
import com.fenvavik.yd252.ui.Register25_2Activity;
import com.fenvavik.yd252.ui.SplLaunchActivity;
import com.pdf.sanweisjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.BackendServer;

/** Register, log in, auto log-in, the Mine tab, exit login, delete account, against the backend stub. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are live on return.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Every click goes through waitFor, so work the click queued gets its turn before the test
        // reads results.
        TestSupport.waitFor(() -> true);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, null).get();
        // The Mine tab's views are looked up in the activity, so the wait ends once the tab's
        // fragment has put its header into the hierarchy.
        main.findViewById(R.id.btnTab2).performClick();
        TestSupport.waitFor(() -> main.findViewById(R.id.username) != null);
        return main;
    }

    private static String header(Activity a) {
        // Joining the name and the status with "|" lets one assertEquals check both texts.
        return ((TextView) a.findViewById(R.id.username)).getText() + "|" + ((TextView) a.findViewById(R.id.tvStatue)).getText();
    }

    /** A dialog the Mine tab shows. */
    private static DialogFragment dialog(FragmentActivity a, String tag) {
        // The Mine tab shows its dialogs through its child fragment manager, so they are searched
        // there, not in the activity's. A missing tag gives null through the cast.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyMineFragment) return (DialogFragment) f.getChildFragmentManager().findFragmentByTag(tag);
        }
        return null;
    }

    private static void clickIn(DialogFragment d, int id) {
        // The dialog must be showing; getDialog() is needed to reach its views by id.
        d.getDialog().findViewById(id).performClick();
        TestSupport.waitFor(() -> true);
    }

    private static void clickText(DialogFragment d, String label) {
        View root = d.getDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings ignoring case, and the last match in traversal
        // order is the one clicked.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void registerFromLoginScreenThenLoginScreenLogsInAndCloses() {
        ActivityController<LoginActivity> lc = start(LoginActivity.class, null);
        LoginActivity login = lc.get();
        // The register link only starts the next activity; the intent is taken from the shadow and
        // the register screen is built from it by hand.
        click(login, R.id.regGs);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Register25_2Activity.class.getName(), next.getComponent().getClassName());
        // The login screen is paused and stopped while the register screen is in front, then
        // restarted below to react to the saved user.
        lc.pause().stop();
        Register25_2Activity reg = start(Register25_2Activity.class, next).get();
        String name = "r" + System.nanoTime();
        type(reg, R.id.etPhone, name);
        type(reg, R.id.etPass, "pw1");
        type(reg, R.id.etPass2, "pw1");
        // This accepts the agreement; without it, registration stops at the agreement toast, as
        // the next test's last row shows.
        click(reg, R.id.lin_alg_http);
        // There is no wait here, so the progress dialog can be checked while the request is still
        // running.
        reg.findViewById(R.id.tvLo).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Success finishes the register screen and dismisses its progress dialog.
        TestSupport.waitFor(reg::isFinishing);
        assertEquals("注册成功", toast());
        assertFalse(progress.isShowing());
        lc.restart().resume();
        // Back in front, the login screen finds the freshly saved user and closes itself.
        TestSupport.waitFor(login::isFinishing);
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void registerChecksFieldsInOrderAndTakenNameShowsServerMessage() {
        // login(false) leaves an account that exists on the server; its name is reused as the
        // taken name.
        String taken = TestSupport.login(false);
        Register25_2Activity reg = start(Register25_2Activity.class, null).get();
        // Each row is account, password, confirmation and expected toast. Fields are checked in
        // this order and the first failing one decides the toast; the last row is valid except for
        // the unaccepted agreement.
        String[][] steps = {{"", "", "", "账号不能为空"}, {"taken", "", "", "密码不能为空"},
                {"taken", "a", "", "确认密码不能为空"}, {"taken", "a", "b", "两次输入的密码不一致"},
                {"taken", "a", "a", "请阅读并同意《用户使用协议》和《隐私政策》后进行注册"}};
        for (String[] s : steps) {
            type(reg, R.id.etPhone, s[0]);
            type(reg, R.id.etPass, s[1]);
            type(reg, R.id.etPass2, s[2]);
            click(reg, R.id.tvLo);
            assertEquals(s[3], toast());
        }
        // With every local check passing, the server's message for a taken name is shown and the
        // screen stays open.
        type(reg, R.id.etPhone, taken);
        click(reg, R.id.lin_alg_http);
        click(reg, R.id.tvLo);
        TestSupport.waitFor(() -> "该用户名已被注册".equals(toast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void loginSavesUserAndNextStartLogsInAgain() {
        String name = "l" + System.nanoTime();
        // The account is registered straight on the stub, so this test starts from an existing
        // account the app has not yet saved.
        TestSupport.post("user/register", "userName=" + name + "&password=secret");
        LoginActivity login = start(LoginActivity.class, null).get();
        click(login, R.id.tvLo);
        assertEquals("账号不能为空", toast());
        type(login, R.id.etPhone, name);
        click(login, R.id.tvLo);
        assertEquals("密码不能为空", toast());
        type(login, R.id.etPass, "secret");
        login.findViewById(R.id.tvLo).performClick();
        // Running pending transactions makes the loading dialog fragment visible before the login
        // reply finishes the screen.
        login.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("circleDialog"));
        TestSupport.waitFor(login::isFinishing);
        // Re-initialising CacheUtils reads the saved user back from storage, as a new process
        // would.
        CacheUtils.init(login.getApplication()); // a new process reads the saved user
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        assertEquals("secret", CacheUtils.getUserPassword().getPassword());

        // The next start asks the server again: the VIP state it now holds reaches the app.
        server.markVip(name);
        // VIP is marked only on the server, so the local cache still has the feature locked until
        // the app asks again.
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        SharePreferenceUtils.put("isReadPrivacy", true);
        // Posted is created before the launch screen starts, so an event posted during its start
        // cannot be missed.
        TestSupport.Posted posted = new TestSupport.Posted();
        start(SplLaunchActivity.class, null);
        posted.await(AutoLoginEvent.class); // after the login and its config reload
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        String name = TestSupport.login(false);
        CacheUtils.exitLogin();
        LoginActivity login = start(LoginActivity.class, null).get();
        type(login, R.id.etPhone, name);
        type(login, R.id.etPass, "wrong");
        click(login, R.id.tvLo);
        TestSupport.waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void mineTabShowsLoggedOutThenLoggedInHeader() {
        MainActivity main = mineTab();
        assertEquals("登录/注册|尚未登录，无法享受全部功能", header(main));
        // Logged out, the logout button is INVISIBLE and still takes its space.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.loginOut).getVisibility());
        click(main, R.id.headerRootLayout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String name = TestSupport.login(false);
        // The header is refreshed by the login event rather than at once, so the test waits until
        // the name appears.
        TestSupport.waitFor(() -> header(main).startsWith(name)); // the login event refreshes the header
        assertEquals(name + "|尚未开通VIP，无法享受会员权益", header(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginOut).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vipBg).getVisibility());
        click(main, R.id.headerRootLayout);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exitLoginAsksThenShowsLoggedOut() {
        TestSupport.login(false);
        MainActivity main = mineTab();
        click(main, R.id.loginOut);
        DialogFragment d = dialog(main, "circleDialog");
        assertNotNull(d);
        // Confirming in the circleDialog clears the saved user and returns the header to its
        // logged-out text.
        clickText(d, "退出");
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertTrue(header(main).startsWith("登录/注册"));
    }

    @Test
    public void deleteAccountTakesReasonConfirmsAndServerDeletes() {
        String name = TestSupport.login(false);
        MainActivity main = mineTab();
        click(main, R.id.cancel);
        clickIn(dialog(main, "DialogLogin"), R.id.clickOk);
        // An empty reason is refused with a toast, and the account is kept.
        assertEquals("请输入内容", toast());
        // The reason dialog is opened again and looked up anew instead of reusing the first one.
        click(main, R.id.cancel);
        DialogFragment reason = dialog(main, "DialogLogin");
        ((TextView) reason.getDialog().findViewById(R.id.et_user)).setText("不再使用");
        clickIn(reason, R.id.clickOk);
        // The second dialog, DialogLogoutOk, is the final confirmation that sends the delete.
        clickIn(dialog(main, "DialogLogoutOk"), R.id.clickOk);
        TestSupport.waitFor(() -> "注销成功".equals(toast()));
        assertTrue(header(main).startsWith("登录/注册"));
        // With the password this test takes TestSupport.login to use, a failed login on the stub
        // shows the account is gone.
        assertTrue(TestSupport.post("user/login", "userName=" + name + "&password=pw").contains("\"success\":false"));
    }

    @Test
    public void deletingAnAccountTheServerNoLongerHoldsShowsServerMessage() {
        String name = TestSupport.login(false);
        // The account is deleted on the server first, so the app's delete targets an account the
        // server no longer holds.
        TestSupport.post("user/delete", "userName=" + name + "&password=pw&reason=x");
        MainActivity main = mineTab();
        click(main, R.id.cancel);
        DialogFragment reason = dialog(main, "DialogLogin");
        ((TextView) reason.getDialog().findViewById(R.id.et_user)).setText("r");
        clickIn(reason, R.id.clickOk);
        clickIn(dialog(main, "DialogLogoutOk"), R.id.clickOk);
        TestSupport.waitFor(() -> "用户名或密码错误".equals(toast()));
        // After the server refuses, the local user is kept and the header still shows the name.
        assertTrue(header(main).startsWith(name));
    }
}

/*
 * Robolectric tests that drive the Mine tab of MainActivity and the screens it opens: feedback,
 * agreement and privacy pages, sharing, about and the VIP purchase dialog. Most tests click a view
 * and take the Intent it started from the activity's shadow. They then feed that Intent back into
 * start, so each hop of navigation is checked on its own. Network answers come from the
 * BackendServer stub fetched in setUp. TestSupport.waitFor and advance run the main looper until
 * the asynchronous work a test depends on has landed. Login state comes from TestSupport.login,
 * and VIP status is granted on the stub with markVip before the app reads it back.
 */
package com.fenvavik.yd252;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.InterfaceManager.LoginInterface;
import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.ui.AbActivity;
import com.fenvavik.yd252.ui.FeedYJActivity;
import com.fenvavik.yd252.ui.HttpPrivacy2Activity;
import com.fenvavik.yd252.ui.LoginActivity;
import com.fenvavik.yd252.ui.MainActivity;
import com.fenvavik.yd252.ui.MyMineFragment;
import com.fenvavik.yd252.ui.Register25_2Activity;
import com.fenvavik.yd252.ui.ShareAppActivity;
import com.fenvavik.yd252.ui.SplLaunchActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pdf.sanweisjdt.R;
import com.pdf.sanweisjdt.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;

import stubserver.BackendServer;

/** Feedback, agreement/privacy pages, share, about and VIP purchase, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Download address that the QR code and the share text must carry once the backend config is
     * loaded; the stub has to serve exactly this value as app_download_url.
     */
    private static final String URL = "https://download.app.example/app.apk";
    /**
     * Re-fetched before each test; only the paid-result test changes it, through markVip.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
    }

    /**
     * setup() runs the activity through create, start and resume before returning it; a null
     * intent lets Robolectric supply its default launch intent.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Switches to the second tab and waits until the username view is in the hierarchy, because
     * the Mine fragment's layout is attached only after the tab click has been processed.
     */
    private MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btnTab2).performClick();
        TestSupport.waitFor(() -> main.findViewById(R.id.username) != null);
        return main;
    }

    /** Clicks the view and returns what it started. */
    private static Intent opened(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.waitFor(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Only the most recent toast is visible here, so callers check right after the step that
     * should have shown it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * findViewsWithText matches labels that contain the given text, ignoring case. The first match
     * is returned; with no match get(0) throws, and that fails the test.
     */
    private static View viewWithText(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void feedbackCountsAndSubmits() {
        // The intent from clickOption is used to start the feedback screen, which proves that row
        // opens it.
        FeedYJActivity feed = start(FeedYJActivity.class, opened(mineTab(), R.id.clickOption));
        ((TextView) feed.findViewById(R.id.etRemark)).setText("很好用");
        // "很好用" is three characters, so the live counter reads 3 out of the 200 limit.
        assertEquals("3/200", text(feed, R.id.tvN));
        feed.findViewById(R.id.commIt).performClick();
        // The screen does not close on the click itself; only after 500 ms of advanced time do the
        // success toast and finish appear.
        assertFalse(feed.isFinishing());
        TestSupport.advance(500);
        assertEquals("反馈成功", toast());
        assertTrue(feed.isFinishing());
    }

    @Test
    public void feedbackCutsAt200AndRefusesEmptyText() {
        FeedYJActivity feed = start(FeedYJActivity.class, null);
        TextView remark = feed.findViewById(R.id.etRemark);
        // Builds 250 NUL characters and turns each into 'x'. The field keeps only the first 200,
        // so both its length and the counter stop at 200.
        remark.setText(new String(new char[250]).replace('\0', 'x'));
        assertEquals(200, remark.length());
        assertEquals("200/200", text(feed, R.id.tvN));
        // Three spaces count as no content: the prompt toast appears, and even after 1000 ms the
        // screen is still open.
        remark.setText("   ");
        feed.findViewById(R.id.commIt).performClick();
        assertEquals("请输入内容", toast());
        TestSupport.advance(1000);
        assertFalse(feed.isFinishing());
    }

    @Test
    public void agreementAndPrivacyPagesFromMineTab() {
        MainActivity main = mineTab();
        // click2 must open the agreement, served from a bundled asset page rather than over the
        // network.
        HttpPrivacy2Activity page = start(HttpPrivacy2Activity.class, opened(main, R.id.click2));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("用户协议", text(page, R.id.tvTitleName));
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());

        page = start(HttpPrivacy2Activity.class, opened(main, R.id.click1));
        web = page.findViewById(R.id.webView);
        // App and company names come from resources, so the expected privacy URL follows whatever
        // the build defines. The query carries n, gs and a fixed number.
        String app = page.getString(R.string.app_name), company = page.getString(R.string.company_name);
        assertEquals("隐私政策", text(page, R.id.tvTitleName));
        assertEquals("http://privacy.app.example/earthdq.html?n=" + app + "&gs=" + company + "&qq=10000",
                shadowOf(web).getLastLoadedUrl());
        // The page registers a JavaScript interface under the name DuanZiObject. It must hand the
        // page the same three values that appear in the URL.
        HttpPrivacy2Activity.PrivacyJsBridge bridge =
                (HttpPrivacy2Activity.PrivacyJsBridge) shadowOf(web).getJavascriptInterface("DuanZiObject");
        assertEquals(app + "|" + company + "|10000", bridge.getAppName() + "|" + bridge.getCompany() + "|" + bridge.getKefuQQ());
    }

    @Test
    public void pagesOpenFromRegisterScreenAndPrivacyDialogAndOtherTypeShowsCombinedPage() throws IOException {
        Register25_2Activity reg = start(Register25_2Activity.class, null);
        // On the register screen, tvAgreement must pass type 1 and tvPrivacy type 2 in the intent;
        // 0 is the fallback if the extra is absent.
        assertEquals(1, opened(reg, R.id.tvAgreement).getIntExtra("type", 0));
        assertEquals(2, opened(reg, R.id.tvPrivacy).getIntExtra("type", 0));

        SplLaunchActivity launch = start(SplLaunchActivity.class, null);
        // The splash screen shows the privacy dialog as a fragment tagged DialogPrivacy. Its tvTop
        // text holds the clickable links.
        DialogFragment dialog = (DialogFragment) launch.getSupportFragmentManager().findFragmentByTag("DialogPrivacy");
        TextView top = dialog.getDialog().findViewById(R.id.tvTop);
        ClickableSpan[] links = ((Spanned) top.getText()).getSpans(0, top.length(), ClickableSpan.class);
        // Pairs each link with a type: links[0] must start a page with type 1, and links[1] with
        // type 2. Time is advanced 600 ms before each click.
        for (int type = 1; type <= 2; type++) {
            TestSupport.advance(600);
            links[type - 1].onClick(top);
            assertEquals(type, shadowOf(launch).getNextStartedActivity().getIntExtra("type", 0));
        }

        // Type 3 is not reachable from any button here, so the intent is built by hand; it must
        // show the combined title and asset.
        HttpPrivacy2Activity page = start(HttpPrivacy2Activity.class,
                new Intent(launch, HttpPrivacy2Activity.class).putExtra("type", 3));
        assertEquals("用户协议和隐私政策", text(page, R.id.tvTitleName));
        assertEquals("file:///android_asset/user_agreement_and_privacy.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // open throws IOException when the asset is missing, so these two lines fail the test
        // unless both asset pages are bundled.
        page.getAssets().open("user_agreement_and_privacy.html").close();
        page.getAssets().open("user_agreement.html").close();
    }

    /** Waits for the image Glide shows, checks its rounded (clear) corner and reads the QR code in it. */
    private static String qrOf(ShareAppActivity share) throws Exception {
        ImageView image = share.findViewById(R.id.imageView);
        // The image is set asynchronously by the loader, so the test waits until a BitmapDrawable
        // is in place before reading pixels.
        TestSupport.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        // Index 0 is the top-left pixel; alpha 0 there shows the corner was cut away by rounding.
        assertEquals(0, Color.alpha(px[0]));
        // Fully transparent pixels read as black to RGBLuminanceSource, so they are painted white
        // to keep the code's margin light enough to decode.
        for (int i = 0; i < px.length; i++) px[i] = Color.alpha(px[i]) == 0 ? Color.WHITE : px[i];
        // decode throws if no QR code is found, which is why the helper declares throws Exception.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }

    private static String shared(ShareAppActivity share) {
        // The share button must start a system chooser. The text to share sits in the wrapped
        // intent under EXTRA_INTENT.
        Intent chooser = opened(share, R.id.fsdf);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareFromMineTabShowsQrOfDownloadAddressAndSharesLink() throws Exception {
        // Loads the remote config and waits until the download address is cached, so
        // ShareAppActivity finds it when created.
        LoginInterface.loadConfigs();
        TestSupport.waitFor(() -> CacheUtils.getConfig("app_download_url", null) != null);
        ShareAppActivity share = start(ShareAppActivity.class, opened(mineTab(), R.id.click3));
        assertEquals(URL, qrOf(share));
        // The shared text is the app name, one space, then the download address.
        assertEquals(share.getString(R.string.app_name) + " " + URL, shared(share));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWithoutDownloadAddressShowsQrOfAppNameAndSharesTextOnly() throws Exception {
        // No config is loaded in this test, so no download address is available. Both the QR code
        // and the shared text fall back to the bare app name.
        ShareAppActivity share = start(ShareAppActivity.class, null);
        String app = share.getString(R.string.app_name);
        assertEquals(app, qrOf(share));
        assertEquals(app, shared(share));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        // click4 must open the about screen, which shows the app's display name and version
        // string.
        AbActivity about = start(AbActivity.class, opened(mineTab(), R.id.click4));
        assertEquals("三维实景地图", text(about, R.id.tvAppName));
        assertEquals("V1.0.0", text(about, R.id.tvVersion));
        about.findViewById(R.id.ivBack).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * Joins the user name and the status line with "|" so one assertion checks both.
     */
    private static String header(Activity a) {
        return text(a, R.id.username) + "|" + text(a, R.id.tvStatue);
    }

    @Test
    public void openVipShowsPlansAndWeChatAnswersUnpaid() {
        // login(false) returns the logged-in user's name; the header assertions show this account
        // is not VIP.
        String name = TestSupport.login(false);
        MainActivity main = mineTab();
        main.findViewById(R.id.vipBg).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        View root = pay.getWindow().getDecorView();
        assertNotNull(viewWithText(root, "年度会员  68"));
        // The plan rows are buttons in one RadioGroup; the monthly option's parent having three
        // children means three plans are offered.
        assertEquals(3, ((RadioGroup) viewWithText(root, "月度会员  9.9").getParent()).getChildCount());
        // The WeChat app is not installed under Robolectric, so choosing it shows a not-installed
        // message inside the dialog. The VR map feature stays locked.
        viewWithText(root, "微信支付").performClick();
        assertNotNull(viewWithText(root, "未安装微信，支付未完成"));
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals(name + "|尚未开通VIP，无法享受会员权益", header(main));
    }

    /**
     * Stands in for the SDK callback: builds WXPayEntryActivity, hands onResp a PayResp with the
     * given code, then runs the looper once so posted results reach the open dialog.
     */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void unpaidResultKeepsVipLockedAndTestSetPaidResultRefreshesHeader() {
        String name = TestSupport.login(false);
        MainActivity main = mineTab();
        main.findViewById(R.id.vipBg).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // In the WeChat SDK, -2 is ERR_USER_CANCEL. The dialog stays open with a
        // payment-incomplete message, and the header still says the user is not VIP.
        weChatAnswers(-2);
        assertNotNull(viewWithText(pay.getWindow().getDecorView(), "支付未完成"));
        assertTrue(pay.isShowing());
        assertEquals(name + "|尚未开通VIP，无法享受会员权益", header(main));

        // The stub is marked VIP before the success code arrives, so the refresh that follows can
        // read VIP status from it.
        server.markVip(name);
        // 0 is the SDK's ERR_OK. The header is refreshed asynchronously, hence the waitFor on the
        // next line.
        weChatAnswers(0);
        TestSupport.waitFor(() -> header(main).equals(name + "|VIP用户，享受会员专属权益"));
        // Once paid, the open-VIP banner is hidden, the dialog is closed and the VR feature
        // unlocks.
        assertEquals(View.GONE, main.findViewById(R.id.vipBg).getVisibility());
        assertFalse(pay.isShowing());
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    @Test
    public void openVipLoggedOutShowsLoginHint() {
        // No login happens in this test, so tapping the VIP banner must show the login hint
        // instead of the pay dialog.
        MainActivity main = mineTab();
        main.findViewById(R.id.vipBg).performClick();
        TestSupport.waitFor(() -> true);
        DialogFragment hint = null;
        // The hint is a child fragment of MyMineFragment tagged DialogLogHintNew. If it is not
        // found, hint stays null and the next line throws, failing the test.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyMineFragment) hint = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("DialogLogHintNew");
        }
        // Confirming the hint must start LoginActivity.
        hint.getDialog().findViewById(R.id.clickOk).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

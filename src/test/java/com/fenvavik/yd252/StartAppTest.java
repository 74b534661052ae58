/*
 * Runs the launch screen through its privacy gate. On a first start, agreeing stores
 * "isReadPrivacy", loads the server config, and later starts MainActivity. The test reaches that
 * start by advancing the clock inside its wait. The main screen is then built from that intent to
 * check tab switching and the two-step back exit. A second launch, with the flag now stored, skips
 * the dialog and posts AutoLoginEvent. Cancelling finishes the launch screen without storing the
 * flag.
 */
package com.fenvavik.yd252;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.event.AutoLoginEvent;
import com.fenvavik.yd252.net.util.SharePreferenceUtils;
import com.fenvavik.yd252.ui.MainActivity;
import com.fenvavik.yd252.ui.SplLaunchActivity;
import com.pdf.sanweisjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start job: privacy dialog on a first start, then the main screen and its two tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Before
    public void setUp() {
        // Points the app at the stub before the launch screen's config request.
        TestSupport.backend();
    }

    private static DialogFragment privacyDialog(SplLaunchActivity activity) {
        // Null when the launch screen shows no privacy dialog.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogPrivacy");
    }

    @Test
    public void firstStartAgreeOpensMainScreenAndTabsSwitch() {
        // setup runs create, start and resume; on a first start the dialog is already showing
        // afterwards.
        SplLaunchActivity launch = Robolectric.buildActivity(SplLaunchActivity.class).setup().get();
        DialogFragment dialog = privacyDialog(launch);
        assertNotNull("privacy dialog on a first start", dialog);
        System.out.println("start: SplLaunchActivity shows the privacy dialog");

        // btOpen is the agree button; the preference must be true straight after the click.
        dialog.getDialog().findViewById(R.id.btOpen).performClick();
        assertTrue((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        // The startup loads the server config.
        TestSupport.waitFor(() -> CacheUtils.getConfig("need_pay", null) != null);
        // No ad is ever ready: the jump to the main screen comes one second after the ad check.
        TestSupport.waitFor(() -> {
            // waitFor's idle alone never moves the looper clock, so the delayed jump would never
            // fire. Each turn advances 100 ms, so a one-second delay passes in about ten turns.
            TestSupport.advance(100);
            // peek leaves the intent queued for getNextStartedActivity below.
            return shadowOf(launch).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launch screen finishes itself once it starts the main screen.
        assertTrue(launch.isFinishing());
        System.out.println("start: privacy agreed, MainActivity opened");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNull("no WeChat-pay warning", ShadowAlertDialog.getLatestAlertDialog());
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        TextView tab1 = main.findViewById(R.id.tvTab1);
        TextView tab2 = main.findViewById(R.id.tvTab2);
        assertEquals(0, pager.getCurrentItem());
        // The selected tab's text uses the blue colour and the other tab the grey one. Clicking
        // btnTab2 moves both the pager and the colours.
        assertEquals(0xFF0098E5, tab1.getCurrentTextColor());
        main.findViewById(R.id.btnTab2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0xFF0098E5, tab2.getCurrentTextColor());
        assertEquals(0xFF969699, tab1.getCurrentTextColor());
        main.findViewById(R.id.btnTab1).performClick();
        assertEquals(0, pager.getCurrentItem());
        System.out.println("start: main screen, home tab selected, tabs switch");

        // The first back only shows the exit toast; a second back finishes the screen.
        main.onBackPressed();
        assertEquals(main.getString(R.string.zayctccx), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A later start skips the dialog and runs the startup (its config load ends with AutoLoginEvent).
        TestSupport.Posted posted = new TestSupport.Posted();
        // Posted is registered before the launch so it catches the event that launch posts. The
        // stored flag is why no dialog appears.
        SplLaunchActivity again = Robolectric.buildActivity(SplLaunchActivity.class).setup().get();
        assertNull(privacyDialog(again));
        posted.await(AutoLoginEvent.class);
    }

    @Test
    public void cancelClosesTheApp() {
        ActivityController<SplLaunchActivity> controller = Robolectric.buildActivity(SplLaunchActivity.class).setup();
        SplLaunchActivity launch = controller.get();
        View cancel = privacyDialog(launch).getDialog().findViewById(R.id.cancels2);
        // cancels2 is the dialog's cancel button. The app finishes without recording agreement, so
        // the next start asks again.
        cancel.performClick();
        assertTrue(launch.isFinishing());
        assertFalse((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
    }
}

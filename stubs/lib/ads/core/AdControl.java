// Stand-in for the app's ad wrapper (lib.ads, not in the source and served by no registry): there is
// no ad service, so no ad is ever shown.
package lib.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

import lib.ads.core.ad.AdListener;

public class AdControl {

    /** The container stays empty. */
    public void showAd(ViewGroup container, Activity activity) {
    }

    /** No splash ad can load: the listener hears onAdFailed at once. */
    public void loadSplashAd(Activity activity, ViewGroup container, Object extra, AdListener listener) {
        listener.onAdFailed("no ad service");
    }
}

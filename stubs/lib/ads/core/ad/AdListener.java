// Stand-in for the ad wrapper's AdListener (lib.ads, not in the source and served by no registry):
// the events of a splash ad.
package lib.ads.core.ad;

public interface AdListener {
    void onAdDismissed();

    void onAdFailed(String msg);

    void onAdPresent();

    void onAdClick();

    void onAdTick(long millisUntilFinished);
}

// Stand-in for the ad wrapper's AppConfig (lib.ads, not in the source and served by no registry).
package lib.ads.core;

public class AppConfig {
    /** Whether the user has already rated the app. */
    public static boolean giveHaoping;
}

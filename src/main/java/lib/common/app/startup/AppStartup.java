package lib.common.app.startup;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Start-up work that MyApplication leaves to this class: the default EventBus, which many results
 * reach no subscriber on (e.g. config loads before any screen listens), is set up quiet about those.
 */
public class AppStartup {
    public static void init(Application application) {
        try {
            // Must run before the first EventBus.getDefault(); otherwise installDefaultEventBus
            // throws and the existing bus keeps its logging.
            EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // a bus already exists (getDefault() ran first, or a second Application in the process): keep it
        }
    }
}

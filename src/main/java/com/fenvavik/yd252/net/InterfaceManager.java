package com.fenvavik.yd252.net;

import com.fenvavik.yd252.bean.BaseResponse;
import com.fenvavik.yd252.net.event.AutoLoginEvent;
import com.fenvavik.yd252.net.event.DeleteUserEvent;
import com.fenvavik.yd252.net.event.PayEvent;
import com.fenvavik.yd252.net.event.RegisterLogiE;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Account and config requests; each runs in the background and posts its result on EventBus.
 */
public class InterfaceManager {

    /**
     * Network work runs inside HttpManager.run and results arrive only through EventBus, so
     * callers must be subscribed before calling.
     */
    public static class LoginInterface {

        /** Loads the server's configs; posts AutoLoginEvent with the outcome. */
        public static void loadConfigs() {
            HttpManager.run(() -> EventBus.getDefault().post(fetchConfigs()));
        }

        /**
         * Blocking. Configs are cached only on success, but the event is built either way so a
         * failure still reaches subscribers.
         */
        private static AutoLoginEvent fetchConfigs() {
            BaseResponse<Map<String, String>> r = HttpManager.getInstance().call("config",
                    TypeToken.getParameterized(Map.class, String.class, String.class).getType(), false);
            if (r.success) CacheUtils.saveConfigs(r.getData());
            return new AutoLoginEvent(r.success, r.msg);
        }

        /** Logs in (saving the user for the next start's auto login), reloads the configs, posts AutoLoginEvent. */
        public static void Login(String userName, String password) {
            HttpManager.run(() -> {
                BaseResponse<UserPassword> r = login(userName, password);
                // The configs' outcome is discarded; the posted event reports the login alone.
                fetchConfigs();
                EventBus.getDefault().post(new AutoLoginEvent(r.success, r.msg));
            });
        }

        /** After a payment: logs in again for the VIP state the server now holds; posts PayEvent (VIP or not). */
        public static void checkVip() {
            // Read on the calling thread, before the background request starts.
            UserPassword u = CacheUtils.getUserPassword();
            HttpManager.run(() -> {
                BaseResponse<UserPassword> r = login(u.getUserName(), u.getPassword());
                // A successful login without data counts as not VIP.
                EventBus.getDefault().post(new PayEvent(r.success && r.getData() != null && r.getData().vip));
            });
        }

        /** Blocking: on success saves the user with the VIP flag the server gave. */
        private static BaseResponse<UserPassword> login(String userName, String password) {
            BaseResponse<UserPassword> r = HttpManager.getInstance().call("user/login", UserPassword.class, true,
                    "userName", userName, "password", password);
            // Missing data saves the user as not VIP; a failure leaves the cache unchanged.
            if (r.success) CacheUtils.saveUser(new UserPassword(userName, password, r.getData() != null && r.getData().vip));
            return r;
        }

        /** Deletes the logged-in account, giving the reason; posts DeleteUserEvent. */
        public static void deleteAccount(String reason) {
            UserPassword user = CacheUtils.getUserPassword();
            HttpManager.run(() -> {
                BaseResponse<Object> r = HttpManager.getInstance().call("user/delete", Object.class, true,
                        "userName", user.getUserName(), "password", user.getPassword(), "reason", reason);
                // Cleared before posting, so subscribers already see the logged-out state.
                if (r.success) CacheUtils.exitLogin();
                EventBus.getDefault().post(new DeleteUserEvent(r.success, r.msg));
            });
        }

        /** Registers; posts RegisterLogiE with name and password set on success, and the server's msg. */
        public static void register(String userName, String password) {
            HttpManager.run(() -> {
                BaseResponse<Object> r = HttpManager.getInstance().call("user/register", Object.class, true,
                        "userName", userName, "password", password);
                RegisterLogiE e = new RegisterLogiE();
                // On failure name and password stay null; msg is set either way.
                if (r.success) {
                    e.name = userName;
                    e.password = password;
                }
                e.msg = r.msg;
                EventBus.getDefault().post(e);
            });
        }
    }
}

// Stand-in for AgentWeb (com.just.agentweb, served by no registry): builds an android WebView in the
// given parent, applies the client and settings, and loads the URL.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Takes the WebView out of its parent and destroys it. */
    public void destroy() {
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }

    /**
     * AgentWeb also has DEFAULT_CHECK; this stub offers only STRICT_CHECK.
     */
    public enum SecurityType { STRICT_CHECK }

    public interface IUrlLoader {
        void loadUrl(String url);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, params));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        /** No loading indicator is drawn. */
        public CommonBuilder useDefaultIndicator() {
            return builder;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;
        private WebViewClient client;
        private IAgentWebSettings settings;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            this.activity = activity;
            this.parent = parent;
            this.params = params;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        /** No JavaScript interfaces are added, so there is nothing for a check to guard. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            if (client != null) webView.setWebViewClient(client);
            parent.addView(webView, params);
            return new PreAgentWeb(new AgentWeb(webView), settings);
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private final IAgentWebSettings settings;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb, IAgentWebSettings settings) {
            this.agentWeb = agentWeb;
            this.settings = settings;
        }

        /** Applies the settings once. */
        public PreAgentWeb ready() {
            // AgentWeb falls back to its default settings when none are given and calls toSetting
            // on its WebView here. This stub does neither: it only calls bindAgentWebSupport, and
            // only when the settings extend AbsAgentWebSettings.
            if (!ready && settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) settings).bindAgentWebSupport(agentWeb);
            }
            ready = true;
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}

// Stand-in for AgentWeb's AbsAgentWebSettings (com.just.agentweb, served by no registry): AgentWeb
// hands itself to bindAgentWebSupport, which sets up the WebView's settings.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Only keeps them; AgentWeb's own version also sets defaults here.
        webSettings = webView.getSettings();
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}

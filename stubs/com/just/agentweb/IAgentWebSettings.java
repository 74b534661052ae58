// Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb, served by no registry): the settings
// AgentWeb applies to its WebView.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}

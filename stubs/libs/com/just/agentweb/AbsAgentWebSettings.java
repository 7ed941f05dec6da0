// Stand-in for AgentWeb's AbsAgentWebSettings: turns on JavaScript and DOM storage and sets the
// download listener; bindAgentWebSupport is told the AgentWeb first.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings, WebListenerManager {

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /**
     * Turns on only JavaScript and DOM storage; AgentWeb's own version also sets cache, zoom and
     * file options.
     */
    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }
}

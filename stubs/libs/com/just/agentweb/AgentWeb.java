// Stand-in for AgentWeb: puts a WebView (with a thin progress bar) into a parent view, applies the
// settings object and the WebViewClient, loads a URL, and destroys the WebView on destroy().
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final ViewGroup parent;
    private final FrameLayout frame;
    private final WebView webView;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        parent = builder.parent;
        webView = new WebView(activity);
        frame = new FrameLayout(activity);
        frame.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without a colour this stub adds no indicator and sets no WebChromeClient at all, unlike
        // AgentWeb, which always sets its own chrome client.
        if (builder.indicatorColorRes != 0) {
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(activity.getColor(builder.indicatorColorRes)));
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        parent.addView(frame, builder.layoutParams);
        if (builder.settings != null) {
            if (builder.settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) builder.settings).bindAgentWebSupport(this);
            }
            builder.settings.toSetting(webView);
            if (builder.settings instanceof WebListenerManager) {
                ((WebListenerManager) builder.settings).setDownloader(webView,
                        new DefaultDownloadImpl(activity, webView, getPermissionInterceptor()));
            }
        }
        if (builder.webViewClient != null) {
            webView.setWebViewClient(builder.webViewClient);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** The interceptor asked before permission-needing actions; this stand-in sets none. */
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public void destroy() {
        parent.removeView(frame);
        frame.removeView(webView);
        webView.destroy();
    }

    /** The chain from with(activity) to go(url). */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColorRes;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private AgentWeb agentWeb;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int colorResId) {
            indicatorColorRes = colorResId;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}

/*
 * Hosts a web page in AgentWeb. initData reads the "uri" extra and loads it into a full-size web
 * view inside frameLayout, using a custom WebViewClient for link routing and custom settings that
 * replace the download handler. The web client keeps http and https links in the page, hands other
 * schemes to Android intents and cancels loads on SSL errors. onDestroy releases the AgentWeb
 * instance.
 */
package com.ixrivio.cash.bl.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.download.library.Extra;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.ProductH5ViewModel;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.ResourceRequest;
import com.ixrivio.cash.bl.R;
import app.ui.binding.ProductH5BindingBase;

public class H5Activity extends BaseActivity<ProductH5BindingBase, ProductH5ViewModel> {

    /**
     * Taken from the "uri" intent extra, and null if that extra is absent.
     */
    public String url;
    public AgentWeb agentWeb;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_product_h5;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // agentWeb stays null when initData has not run, so the check avoids a
        // NullPointerException on destroy.
        if (agentWeb != null) {
            agentWeb.destroy();
        }
    }

    @Override
    public void initData() {
        super.initData();
        url = getIntent().getStringExtra("uri");
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills
        // frameLayout.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.frameLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(R.color.web_progress)
                .setAgentWebWebSettings(createAgentWebSettings())
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.imageView.setOnClickListener(v -> finish());
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Any certificate problem cancels the load instead of proceeding, so the page is not
            // shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            if (url == null) {
                return false;
            }
            try {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                if (!url.startsWith("intent://") && !url.startsWith("market://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Web content may only open browsable activities, never a component it picks itself
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    };

    public IAgentWebSettings createAgentWebSettings() {
        return new AbsAgentWebSettings() {

            // Set by bindAgentWebSupport, and setDownloader reads its permission interceptor, so
            // this must be bound before downloads are set up.
            public AgentWeb agentWeb;

            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, android.webkit.DownloadListener downloadListener) {
                // Downloads go through a DefaultDownloadImpl subclass that builds its own request
                // for each URL.
                return super.setDownloader(webView, new DefaultDownloadImpl(H5Activity.this, webView, agentWeb.getPermissionInterceptor()) {

                    @Override
                    public void taskEnqueue(ResourceRequest request) {
                        request.enqueue(new DownloadListenerAdapter() {
                            @Override
                            public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                                return super.onResult(throwable, path, url, extra);
                            }

                            @Override
                            public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                            }

                            @DownloadingListener.MainThread
                            @Override
                            public void onProgress(String url, long downloaded, long length, long usedTime) {
                                super.onProgress(url, downloaded, length, usedTime);
                            }
                        });
                    }

                    @Override
                    public ResourceRequest createResourceRequest(String url) {
                        DownloadImpl.getInstance(H5Activity.this);
                        // Each download gets a new request from the application context,
                        // configured with quick progress, a shown indicator, autoOpenIgnoreMD5, up
                        // to 5 retries and a block max time of 100000.
                        final ResourceRequest request = DownloadImpl.with(getApplicationContext());
                        request.url(url);
                        request.quickProgress();
                        request.addHeader("", "");
                        request.setEnableIndicator(true);
                        request.autoOpenIgnoreMD5();
                        request.setRetry(5);
                        request.setBlockMaxTime(100000L);
                        return request;
                    }
                });
            }
        };
    }
}

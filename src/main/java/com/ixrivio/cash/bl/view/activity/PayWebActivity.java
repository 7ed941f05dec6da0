/*
 * Hosts a payment page in an AgentWeb view inside frameLayout, loading the URL passed in the "uri"
 * extra. Custom settings route page downloads through a DownloadImpl request builder. The
 * WebViewClient keeps http and https links in the same view and hands other schemes to Android
 * intents. A certificate error shows a dialog, and every way of closing it cancels the load.
 * onDestroy destroys the AgentWeb instance.
 */
package com.ixrivio.cash.bl.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;

import com.download.library.Extra;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.PayWebViewModel;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.ResourceRequest;
import com.ixrivio.cash.bl.R;
import app.ui.binding.PayWebBindingBase;

public class PayWebActivity extends BaseActivity<PayWebBindingBase, PayWebViewModel> {
    public String url;
    public AgentWeb agentWeb;

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_web;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initData built the AgentWeb.
        if(null != agentWeb){
            agentWeb.destroy();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Null if the extra is absent; PayOptionalActivity puts its pay URL under this key.
        url = getIntent().getStringExtra("uri");
        // The -1, -1 layout params are MATCH_PARENT for both dimensions, so the web view fills
        // frameLayout. Loading starts as soon as go is called with the URL.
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
        binding.imageView.setOnClickListener(view -> finish());
    }

    public IAgentWebSettings createAgentWebSettings() {
        return new AbsAgentWebSettings() {
            // Set by bindAgentWebSupport. setDownloader reads its permission interceptor, so
            // binding has to happen before any download is set up.
            public AgentWeb mAgentWeb;
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return super.setDownloader(webView,
                        new DefaultDownloadImpl(PayWebActivity.this, webView, mAgentWeb.getPermissionInterceptor()) {
                            @Override
                            public ResourceRequest createResourceRequest(String url) {
                                DownloadImpl.getInstance(PayWebActivity.this);
                                ResourceRequest resourceRequest = DownloadImpl.with(getApplicationContext());
                                resourceRequest.url(url);
                                resourceRequest.quickProgress();
                                resourceRequest.addHeader("", "");
                                resourceRequest.setEnableIndicator(true);
                                resourceRequest.autoOpenIgnoreMD5();
                                resourceRequest.setRetry(5);
                                resourceRequest.setBlockMaxTime(100000L);
                                return resourceRequest;
                            }

                            @Override
                            public void taskEnqueue(ResourceRequest resourceRequest) {
                                // Each listener hook only calls DownloadListenerAdapter's default,
                                // so start, progress and result behave as the library defines.
                                resourceRequest.enqueue(new DownloadListenerAdapter() {
                                    @Override
                                    public void onStart(String url,
                                                        String userAgent,
                                                        String contentDisposition,
                                                        String mimeType,
                                                        long contentLength,
                                                        Extra extra) {
                                        super.onStart(url, userAgent, contentDisposition, mimeType, contentLength, extra);
                                    }

                                    @Override
                                    @DownloadingListener.MainThread
                                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                                        super.onProgress(url, downloaded, length, usedTime);
                                    }

                                    @Override
                                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                                        return super.onResult(throwable, path, url, extra);
                                    }
                                });
                            }
                        });
            }
        };
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // The request-based overload defers to the superclass; the scheme handling is in the
            // String overload below.
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {

            // Returning false lets the WebView load the URL itself. That also happens when any
            // step below throws, for example when no installed app handles the intent.
            if (s == null) {
                return false;
            } else {
                try {
                    if (!s.startsWith("http:") && !s.startsWith("https:")) {
                        if (!s.startsWith("intent://") && !s.startsWith("market://")) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
                            PayWebActivity.this.startActivity(intent);
                            return true;
                        } else {
                            Intent intent = Intent.parseUri(s, Intent.URI_INTENT_SCHEME);
                            // Keep web pages from targeting arbitrary (including non-exported) components
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            intent.setSelector(null);
                            PayWebActivity.this.startActivity(intent);
                            return true;
                        }
                    } else {
                        // Loading the URL here and returning true keeps navigation inside this
                        // WebView.
                        webView.loadUrl(s);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Tell the user the certificate failed; the load is cancelled however the dialog closes
            AlertDialog.Builder builder = new AlertDialog.Builder(PayWebActivity.this);
            builder.setMessage("SSL certificate verification failed");
            builder.setOnCancelListener(dialog -> handler.cancel());
            builder.setNegativeButton("Cancel", (dialog, which) -> handler.cancel());
            // The back key's up event is consumed here, cancelling the load and dismissing
            // directly. Other key events return false and get the dialog's default handling.
            builder.setOnKeyListener((dialog, which, event) -> {
                if (event.getAction() == KeyEvent.ACTION_UP && which == KeyEvent.KEYCODE_BACK) {
                    handler.cancel();
                    dialog.dismiss();
                    return true;
                }
                return false;
            });
            builder.create().show();
        }
    };
}

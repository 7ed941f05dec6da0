// Stand-in for the download library's DownloadImpl: the entry point that makes download requests.
package com.download.library;

import android.content.Context;

public class DownloadImpl {
    private static DownloadImpl instance;
    private final Context context;

    private DownloadImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadImpl getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadImpl(context);
        }
        return instance;
    }

    public static ResourceRequest with(Context context) {
        return new ResourceRequest(getInstance(context).context);
    }
}

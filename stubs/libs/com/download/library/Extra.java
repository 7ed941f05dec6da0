// Stand-in for the download library's Extra: what a download request asked for.
package com.download.library;

import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {
    String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    boolean quickProgress;
    int retry;
    long blockMaxTime;

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}

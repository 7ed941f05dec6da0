/*
 * An OkHttp interceptor that adds a "token" header when one is stored, then a User-Agent header
 * and an "Appinfo" JSON header from AppHelper before passing the request on.
 */
package app.common;

import android.text.TextUtils;

import java.io.IOException;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        String token = SPUtils.getInstance("_preferences").getString("token", "");
        // Requests made while logged out go out with no token header at all, not an empty one.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }
        builder.addHeader("User-Agent",  AppHelper.getUserAgent());
        // The app info is rebuilt for each request, and each call also rewrites the cached
        // "app_info" preference.
        builder.addHeader("Appinfo", AppHelper.buildAppInfo(Utils.getApp()));
        return chain.proceed(builder.build());
    }
}

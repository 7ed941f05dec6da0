/*
 * Two ObservableTransformers for request streams. One sets the threads, and the other maps any
 * failure to a ResponseThrowable. toResponseThrowable picks the code and the user's message by the
 * error's type, testing them in an order that matters because the types overlap.
 */
package core.loan.base.common.util;

import com.google.gson.JsonParseException;
import com.ixrivio.cash.mvvm.http.ResponseThrowable;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public final class RxTransformers {

    /**
     * Runs the request on the io scheduler and delivers its results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        // subscribeOn sets where the request runs wherever it appears in the chain; observeOn
        // moves everything after it onto the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns any error into a ResponseThrowable whose message tells the user what failed.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // The stream still ends in an error, now the mapped one; no value is substituted and no
        // retry is made.
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Observable.error(toResponseThrowable(e)));
    }

    private static ResponseThrowable toResponseThrowable(Throwable e) {
        // An error already in this form passes unchanged, so applying the transformer twice keeps
        // the first code and message.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // The HTTP status becomes the code: a 503 reply gives code 503 and a message that
            // names it.
            return new ResponseThrowable(e, code, "Server error (HTTP " + code + "), please try again");
        }
        // SocketTimeoutException is an IOException, so it has to be tested before the IOException
        // branch or it would be reported as no network.
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, 1003, "Connection timed out, please try again");
        }
        // Parse errors from Gson or from org.json both map to 1001.
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, 1001, "Bad data from the server");
        }
        // Any other IOException, such as a refused connection, counts as no network;
        // NetworkLayerTest expects this text when the backend is stopped.
        if (e instanceof IOException) {
            return new ResponseThrowable(e, 1002, "No network connection, please check your network");
        }
        // Everything else, including runtime errors from the app's own code in the stream, becomes
        // 1000.
        return new ResponseThrowable(e, 1000, "Request failed, please try again");
    }
}

/*
 * Shows toasts from any thread. show drops null or empty text, then posts the toast to the main
 * thread using the application context, so it needs no activity.
 */
package core.loan.base.common.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

public final class ToastUtils {

    /**
     * Shows text in a short toast on the main thread; empty text shows nothing.
     */
    public static void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}

/*
 * Gathers device and app details into a JSON string, builds a User-Agent value and opens in-app
 * links and a full-screen prompt dialog. Logged-in state, prompt texts, the advertising id and the
 * pay-related keys are all read from the "_preferences" store, and the app info JSON is written
 * back to it. openLink is the shared entry point for links: a link goes to Router when it holds
 * the route prefix, to an email app or a web screen otherwise, and to the login screen when no
 * token is stored. showDialog's confirm button reuses openLink, so its link follows the same
 * rules.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.view.activity.H5Activity;
import com.ixrivio.cash.bl.view.activity.PhoneAndCodeActivity;

import app.util.DeviceInfo;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.AppUtils;
import app.binding.constant.PayKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {

    /**
     * Rebuilds the JSON on every call and caches the result under "app_info" before returning it.
     * "device" and "model" both carry the model, and "os" carries the brand rather than an OS
     * name. The advertising id falls back to "" when none has been stored.
     */
    public static String buildAppInfo(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("brand", DeviceInfo.getBrand());//品牌
            jsonObject.put("device", DeviceInfo.getModel());
            jsonObject.put("device_id", DeviceInfo.getDeviceId());
            jsonObject.put("model", DeviceInfo.getModel());//设备具体型号
            jsonObject.put("name", "sampleapp");//应用名称
            jsonObject.put("os", DeviceInfo.getBrand());//系统
            jsonObject.put("os_type", "Android");
            jsonObject.put("os_ver", DeviceInfo.getOsVersion());//系统版本号
            jsonObject.put("ver",  AppUtils.getAppVersionName());//版本名
            // Reads an id that other code must have stored earlier; until then the field is an
            // empty string.
            jsonObject.put("advertising_id", SPUtils.getInstance("_preferences").getString("advertising_id", ""));
            jsonObject.put("app_market", "googleplay");//应用商店
        } catch (JSONException e) {
        }
        // The cached copy is overwritten with the newest values each time, including the string
        // "{}" if every put failed.
        SPUtils.getInstance("_preferences").put("app_info", jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Builds "Android/<app version>/<brand><model>/<OS version>", with brand and model joined and
     * no separator. For app version 1.2.0, brand "Acme", model "X1" and OS 13 the result is
     * "Android/1.2.0/AcmeX1/13".
     */
    public static String getUserAgent() {
        String appVersion = AppUtils.getAppVersionName();
        String deviceType = DeviceInfo.getModel();
        String ver = DeviceInfo.getOsVersion();
        String userAgent = "Android" + "/" + appVersion + "/" + DeviceInfo.getBrand() + deviceType + "/" + ver;
        return userAgent;
    }

    /**
     * A stored non-empty token counts as logged in; without one, every link leads to the login
     * screen and the link itself is dropped.
     */
    public static void openLink(Context context, String link) {
        if (!TextUtils.isEmpty(SPUtils.getInstance("_preferences").getString("token", ""))) {
            // A link counts as a route when it contains the route prefix anywhere, and Router then
            // decides which screen opens.
            if (Router.isRouteLink(link)) {
                //跳其他页面
                Router.navigate(context, link);
            } else {
                //非原生页面
                if (TextUtils.equals("#", link)) {
                    // "#" is a placeholder link that deliberately does nothing.
                    return;
                }
                // Only a link that starts with "mailto:" is treated as an email address.
                if (link.startsWith("mailto:")) {
                    //邮件类型
                    Uri emailUri = Uri.parse(link);
                    // ACTION_SENDTO with the mailto URI lets the system pick an email app.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, emailUri);
                    context.startActivity(intent);
                    return;
                } else {
                    //其他页或其他app
                    Intent intentNew = new Intent(context, H5Activity.class);
                    // The web screen reads the address from the "uri" extra.
                    intentNew.putExtra("uri", link);
                    context.startActivity(intentNew);
                }
            }
        } else {
            //跳去登录页
            Intent intent = new Intent(context, PhoneAndCodeActivity.class);
            context.startActivity(intent);
        }
    }


    /**
     * 弹窗
     */
    public static void showDialog(Activity activity, String link) {
        // Shows a full-screen, non-cancelable prompt whose message and confirm label come from
        // preferences. The confirm button opens the given link through openLink and closes the
        // dialog. The other button only closes it.
        Dialog dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_layout, null);
        ViewGroup.LayoutParams layoutP = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutP);
        TextView tvAlert = view.findViewById(R.id.tvAlert);
        SuperTextView btnGreen = view.findViewById(R.id.btnGreen);
        SuperTextView btnRed = view.findViewById(R.id.btnRed);
        // Both texts default to "" when absent; each if/else below then leaves the view empty in
        // either branch.
        String text = SPUtils.getInstance("_preferences").getString(PayKeys.keyText, "");
        String button = SPUtils.getInstance("_preferences").getString(PayKeys.keyButtonText, "");

        if (!TextUtils.isEmpty(text)) {
            tvAlert.setText(text);
        } else {
            tvAlert.setText("");
        }

        if (!TextUtils.isEmpty(button)) {
            btnGreen.setText(button);
        } else {
            btnGreen.setText("");
        }

        // An empty link only closes the dialog. The dismiss runs after openLink, so the dialog
        // closes even when a new screen was started.
        btnGreen.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(link)) {
                openLink(activity, link);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        btnRed.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Marks the dialog as shown before it is displayed, so the flag is set even if show()
        // later fails.
        SPUtils.getInstance("_preferences").put("dialog_is_first_show", "show");
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sizes the window to the whole default display, matching the MATCH_PARENT content view.
        layoutParams.height = defaultDisplay.getHeight();
        layoutParams.width = defaultDisplay.getWidth();
        // Together with FLAG_DIM_BEHIND, this darkens what lies behind the dialog to 75%.
        layoutParams.dimAmount = 0.75f;
        layoutParams.gravity = Gravity.CENTER;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The back key and outside taps cannot close it, so the two buttons are the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}

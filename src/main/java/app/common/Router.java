/*
 * Maps route strings to app screens. isRouteLink decides whether a link is a route by looking for
 * the prefix, and navigate starts the screen whose name matches exactly. The pay route also reads
 * the stored pay channel to choose between two pay screens.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrivio.cash.bl.view.activity.AuditStepsActivity;
import com.ixrivio.cash.bl.view.activity.AuditWaitActivity;
import com.ixrivio.cash.bl.view.activity.CreditScoreActivity;
import com.ixrivio.cash.bl.view.activity.FeedbackActivity;
import com.ixrivio.cash.bl.view.activity.PayOptionalActivity;
import com.ixrivio.cash.bl.view.activity.PayScoreActivity;
import com.ixrivio.cash.bl.view.activity.ProductAllActivity;

import com.blankj.utilcode.util.SPUtils;

public class Router {

    /**
     * Public and non-final, so any code can change the prefix that isRouteLink looks for.
     */
    public static String prefix = "bs_";

    public static boolean isRouteLink(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        return uri.contains(prefix);
    }

    /**
     * Compares with exact string equality. The names are all different, so at most one branch
     * starts a screen, and an unknown name opens nothing.
     */
    public static void navigate(Context context, String uri) {
        if (TextUtils.equals("bs_feed_back", uri)) {
            //前往意见反馈页
            Intent intentNew = new Intent(context, FeedbackActivity.class);
            context.startActivity(intentNew);
        }

        if (TextUtils.equals("bs_credit_report", uri)) {
            //前往查询个人信用报告页
            Intent intentNew = new Intent(context, CreditScoreActivity.class);
            context.startActivity(intentNew);
        }

        if (TextUtils.equals("bs_view_all_product", uri)) {
            //前往查询所有产品页
            Intent intentNew = new Intent(context, ProductAllActivity.class);
            context.startActivity(intentNew);

        }

        //跳到支付页  支付渠道获取，支付渠道区分，跳支付中间页还是原来支付页
        if (TextUtils.equals("bs_pay", uri)) {
            //支付渠道
            String payChannel = SPUtils.getInstance("_preferences").getString("pay_channel", "PayC");
            // Only "PayD" leads to the intermediate pay screen; "PayC" and any other value open
            // the regular pay screen.
            if (TextUtils.equals("PayC", payChannel)) {
                //去支付页
                Intent intentNew = new Intent(context, PayOptionalActivity.class);
                context.startActivity(intentNew);
            } else if (TextUtils.equals("PayD", payChannel)) {
                //去支付中间页
                Intent intent = new Intent(context, PayScoreActivity.class);
                context.startActivity(intent);
            } else {
                //去支付页
                Intent intentNew = new Intent(context, PayOptionalActivity.class);
                context.startActivity(intentNew);
            }
        }

        //跳去审核等待页
        if (TextUtils.equals("bs_pay_wating", uri)) {
            Intent intentNew = new Intent(context, AuditWaitActivity.class);
            context.startActivity(intentNew);
        }

        //跳去审核页
        if (TextUtils.equals("bs_my_verify", uri)) {
            Intent intentNew = new Intent(context, AuditStepsActivity.class);
            context.startActivity(intentNew);
        }
    }

}

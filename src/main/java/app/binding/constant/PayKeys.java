/*
 * Holds string values shared by payment code: one status value and several key names.
 */
package app.binding.constant;

public class PayKeys {
    public static String
            statusCancelled = "CANCELLED",
            keyStatus = "status",
            keyPayWaitingTime = "pay_waiting_time",
            keyButtonText = "btn_text",
            keyText = "text",
            appKey = "YOUR_APP_KEY";
}

/*
 * Offers decimal helpers that take numbers as strings: exact add, subtract and multiply with
 * BigDecimal, half-up rounding to a fixed scale, and a float parse that falls back to zero.
 */
package app.common;

import android.text.TextUtils;

import java.math.BigDecimal;

public class DecimalUtils {

    /**
     * Each BigDecimal constructor throws on a null or non-numeric string; nothing is caught here.
     */
    public static BigDecimal add2(String first, String second) {
        BigDecimal firstValue = new BigDecimal(first);
        BigDecimal secondValue = new BigDecimal(second);
        return firstValue.add(secondValue);
    }

    /**
     * Rounds half up and prints without exponent notation. For example "2.345" at scale 2 gives
     * "2.35", "1.5" at scale 0 gives "2", and "1E+3" at scale 1 gives "1000.0".
     */
    public static String formatScale(String value, int scale) {
        BigDecimal decimal = new BigDecimal(value);
        String result = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        return result;
    }

    public static BigDecimal multiply2(String first, String second) {
        BigDecimal firstValue = new BigDecimal(first);
        BigDecimal secondValue = new BigDecimal(second);
        return firstValue.multiply(secondValue);
    }

    /**
     * Null, empty and unparseable input all yield 0, so callers cannot tell a real zero from bad
     * input.
     */
    public static float parseFloatSafe(String amount)  {
        if (TextUtils.isEmpty(amount)) {
            return 0F;
        }
        float value;
        try {
            value = Float.parseFloat(amount);
        } catch (Exception parseException) {
            value = 0F;
        }

        return value;
    }

    public static BigDecimal subtract2(String first, String second) {
        BigDecimal firstValue = new BigDecimal(first);
        BigDecimal secondValue = new BigDecimal(second);
        return firstValue.subtract(secondValue);
    }
}

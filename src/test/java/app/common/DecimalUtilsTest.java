/*
 * Pins DecimalUtils on string input. Rounding to a scale is half up, with plain output, and
 * parseFloatSafe gives zero for bad input. Sums, differences and products are exact BigDecimal
 * results, and they throw on text that is not a number.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * The fee arithmetic of the payment plan rests on these rules.
 */
public class DecimalUtilsTest {

    @Test
    public void formatScaleRoundsHalfUpAwayFromZeroAndWritesPlainDigits() {
        // 2.345 becomes 2.35 and -2.345 becomes -2.35, so ties round away from zero. 2.3449 stays
        // 2.34, because only the dropped digits decide.
        assertEquals("2.35", DecimalUtils.formatScale("2.345", 2));
        assertEquals("-2.35", DecimalUtils.formatScale("-2.345", 2));
        assertEquals("2.34", DecimalUtils.formatScale("2.3449", 2));
        // Exponent input comes back as plain digits, and trailing zeros are cut down to the scale.
        assertEquals("1000", DecimalUtils.formatScale("1E+3", 0));
        assertEquals("45", DecimalUtils.formatScale("45.000", 0));
    }

    @Test
    public void parseFloatSafeFallsBackToZero() {
        assertEquals(0F, DecimalUtils.parseFloatSafe(null), 0F);
        assertEquals(0F, DecimalUtils.parseFloatSafe(""), 0F);
        // "7O" ends in a letter, so parsing fails and the fallback of 0 is returned.
        assertEquals(0F, DecimalUtils.parseFloatSafe("7O"), 0F);
        assertEquals(72.5F, DecimalUtils.parseFloatSafe("72.5"), 0F);
    }

    @Test
    public void arithmeticOnStringsIsExact() {
        assertEquals(new BigDecimal("0.3"), DecimalUtils.add2("0.1", "0.2"));
        assertEquals(new BigDecimal("-0.1"), DecimalUtils.subtract2("0.1", "0.2"));
        // The product keeps the sum of the scales, 3 + 1 = 4, giving 0.0300; BigDecimal equals
        // compares scale, so 0.03 would fail.
        assertEquals(new BigDecimal("0.0300"), DecimalUtils.multiply2("0.001", "30.0"));
    }

    @Test(expected = NumberFormatException.class)
    public void arithmeticRejectsNonNumbers() {
        // Unlike parseFloatSafe, the arithmetic does not treat empty text as zero and throws
        // instead.
        DecimalUtils.add2("", "1");
    }
}

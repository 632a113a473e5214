/*
 * Pins how TimeFormat.format shortens amounts into K, M and B units with one decimal that is cut,
 * not rounded, so 999999 gives 999.9K and 1550000 gives 1.5M. A zero decimal is dropped, and a
 * negative amount keeps its sign.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatTest {
    @Test
    public void formatsMoneyShortAtEachUnitBoundary() {
        assertEquals("999", TimeFormat.format(999));
        assertEquals("1K", TimeFormat.format(1000));
        assertEquals("1.5K", TimeFormat.format(1500));
        assertEquals("999.9K", TimeFormat.format(999999));
        assertEquals("1M", TimeFormat.format(1000000));
        assertEquals("1.5M", TimeFormat.format(1550000));
        assertEquals("2B", TimeFormat.format(2000000000L));
        assertEquals("-5K", TimeFormat.format(-5000));
    }
}

/*
 * Pins the exact text or number that each formatting helper gives for one input: prices and
 * percentages, phone checks, date parsing and formatting, durations, file sizes and safe division.
 * Each assertion pairs one input with the output the screens depend on, so a change in rounding,
 * padding or pattern shows up here.
 */
package com.zenlazo.yixiaoerguo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** Prices, dates and sizes read as the screens that call these helpers expect. */
@RunWith(RobolectricTestRunner.class)
public class FormattingTest {

    @Test
    public void pricesAndScores() {
        assertEquals("12.00", PriceUtils.formatPrice(12));
        // 2.675 has no exact binary form, yet the expected "2.68" means format rounds this value
        // up at two decimals.
        assertEquals("2.68", PriceUtils.format(2.675));
        // 0.856 × 100 carries floating-point noise past 85.6, and the helper must still print
        // exactly one decimal.
        assertEquals("85.6", PriceUtils.formatDecimal(0.856 * 100));
        assertEquals("30", PriceUtils.formatNumber(30.0));
        assertEquals("35%", PriceUtils.formatProgress(0.35));
        assertTrue(PriceUtils.isPhone("13812345678"));
        // An 11-digit number starting with 2 is rejected, while the one starting with 1 above
        // passes.
        assertFalse(PriceUtils.isPhoneNumber("23812345678"));
        assertEquals(6, PriceUtils.padding(6).length());
    }

    @Test
    public void datesAndDurations() {
        // The default zone is fixed so that local wall-clock text parses to the same millis on any
        // machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        long millis = DateUtils2.parseTime("2024-05-01 08:30:00", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2024-05-01", DateUtils2.formatTime(millis, "yyyy-MM-dd"));
        assertEquals(millis, TimeUtils.toMillis("2024-05-01 08:30:00"));
        // Feeding the millis back in as text gives the same value, so parseTime takes either a
        // date string or a millisecond number.
        assertEquals(TimeUtils.parseTime("2024-05-01"), TimeUtils.parseTime(String.valueOf(TimeUtils.parseTime("2024-05-01"))));
        // Text that cannot be parsed yields 0 rather than an exception.
        assertEquals(0, TimeUtils.parseTime("not a date"));
        // 2024 is a leap year, so February has 29 days; the month needs no leading zero.
        assertEquals(29, TimeUtils.daysInMonth("2024-2"));
        // 3725 s = 1 h 2 min 5 s, printed as zero-padded fields.
        assertEquals("01:02:05", TimeUtils.formatSeconds(3725));
        assertEquals("2024.05.01~2024.06.01", PriceUtils.formatDateRange("2024-05-01 08:30:00", "2024-06-01 08:30:00"));
    }

    @Test
    public void sizesAndShares() {
        assertEquals("512B", FileUtils2.formatFileSize(512));
        // 1536 / 1024 = 1.5, shown with two decimals.
        assertEquals("1.50KB", FileUtils2.formatSize(1536));
        // 0.456 × 100 = 45.6, rounded to 0 decimals, gives 46.
        assertEquals("46", NumberUtils.format(0.456, 100.0, 0));
        // Dividing by zero gives 0.0 instead of infinity or an exception.
        assertEquals(0.0, com.zenlazo.yixiaoerguo.util.NumberUtil.divide(5, 0, 2), 0);
        assertEquals("jpg", FileUtils2.getExtension("a/b.jpg"));
    }
}

/*
 * Converts numbers, money, percentages, date strings and phone numbers into display text, and
 * checks phone numbers and letter-and-digit passwords. toChineseNumber cuts an int into four-digit
 * sections from the low end. It renders each section with toChineseDigits and the DIGITS/UNITS
 * tables, then adds a section unit from BIG_UNITS. formatPhoneNumberInput takes the arguments of a
 * TextWatcher's onTextChanged and rewrites the EditText with spaces while that watcher is
 * detached. The methods at the end only forward to the helpers above them.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Pattern;

/**
 * 描述：格式化金额为中文形式金额
 */

public class PriceUtils {

    /**
     * Renders one section of 0..9999 by peeling digits from the low end, with i as the digit's
     * position inside the section; UNITS has four entries, so larger input is outside its range.
     * preZero starts true, so trailing zeros add nothing and a run of inner zeros adds a single 零.
     * For 1005 the steps give 五, then 零五, then a skip, then 一千零五. Zero gives "".
     */
    public static String toChineseDigits(int digits) {
        StringBuilder unitDigits = new StringBuilder();
        int digit = digits;
        boolean preZero = true;
        int i = 0;
        while (digit > 0) {
            int num = digit % 10;
            if (num == 0) {
                if (!preZero) {
                    preZero = true;
                    unitDigits.insert(0, DIGITS[0]);
                }
            } else {
                preZero = false;
                unitDigits.insert(0, UNITS[i]);
                unitDigits.insert(0, DIGITS[num]);
            }
            i++;
            digit = digit / 10;
        }
        return unitDigits.toString();
    }

    public static double roundToTwoDecimals(double value) {
        // new BigDecimal(double) keeps the exact binary value, and HALF_UP works on that value:
        // 1.005 is stored just below 1.005 and comes back as 1.0.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public static String formatTwoDecimals(double value) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return String.format("%.2f", bd.doubleValue());
    }

    public static String trimTrailingZeros(double value) {
        String num = String.valueOf(value);
        // String.valueOf gives text such as "100.0". The first pattern strips the trailing zeros
        // to "100." and the second removes the bare point, giving "100". Text without a point,
        // such as "NaN", passes through unchanged.
        if (num.indexOf(".") > 0) {
            num = num.replaceAll("0+?$", "");
            num = num.replaceAll("[.]$", "");
        }
        return num;
    }

    public static String formatPercent(double value) {
        return NumberFormat.getPercentInstance().format(value);
    }

    private static String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private static String[] UNITS = {"", "十", "百", "千"};

    /**
     * The index counts the four-digit sections below: none, ten-thousands, hundred-millions. An
     * int has at most three sections, so index 2 is the highest used.
     */
    private static String[] BIG_UNITS = {"", "万", "亿"};


    public static String toChineseNumber(int num) {
        // Zero is handled up front because the loop below emits nothing for it; negative input
        // skips the loop and returns "".
        if (num == 0) return DIGITS[0];
        int i = 0;
        String unitDigits = "";
        boolean preZero = false;
        while (num > 0) {
            int section = num % 10000;
            // preZero is true when the lower section just added was 1..999, that is, lacked a
            // thousands digit, so a 零 goes between it and this higher section. For 10005, section
            // 5 gives 五 and sets preZero; section 1 then gives 一万 before 零五, making 一万零五.
            if (preZero) {
                unitDigits = DIGITS[0] + unitDigits;
            }
            String section2Chinese = toChineseDigits(section);
            // An all-zero section gets no unit, so 100000005 reads 一亿零五.
            if (section != 0) {
                section2Chinese += BIG_UNITS[i];
            }
            unitDigits = section2Chinese + unitDigits;
            Log.w("TAG", "");
            preZero = section < 1000 && section > 0;
            num = num / 10000;
            i++;
        }
        // Values 10..19 come out as 一十 or 一十X, and the leading 一 is dropped, so 15 reads 十五.
        if ((unitDigits.length() == 2 || unitDigits.length() == 3) && unitDigits
                .contains("一十")) {
            unitDigits = unitDigits.substring(1, unitDigits.length());
        }

        // A longer result that still starts with 一十, such as 一十一万 for 110000, is shortened the
        // same way to 十一万.
        if (unitDigits.indexOf("一十") == 0) {
            unitDigits = unitDigits.replaceFirst("一十", "十");
        }
        return unitDigits;
    }

    /**
     * 格式电话号，按 3 4 4 位分组
     */

    public static void formatPhoneNumberInput(CharSequence s, int start, int before, int count,
                                              EditText etAccount, TextWatcher textWatcher) {
        // Handles a single typed character (before 0, count 1). Spaces are stripped and the digits
        // regrouped as 3, 4 and the rest.
        if (before == 0 && count == 1) {
            String sNew = s.toString();
            if (sNew != null && sNew.length() > 0) {
                String ss = sNew.replace(" ", "");
                String s1, s2, s3;
                if (ss.length() >= 3) {
                    s1 = ss.substring(0, 3);
                } else if (ss.length() < 3) {
                    s1 = ss.substring(0, ss.length());
                } else {
                    s1 = "";
                }
                if (ss.length() >= 7) {
                    s2 = ss.substring(3, 7);
                    s3 = ss.substring(7, ss.length());
                } else if (ss.length() > 3 && ss.length() < 7) {
                    s2 = ss.substring(3, ss.length());
                    s3 = "";
                } else {
                    s2 = "";
                    s3 = "";
                }
                StringBuffer sb = new StringBuffer();
                if (s1 != null && s1.length() > 0) {
                    sb.append(s1);
                }
                if (s2 != null && s2.length() > 0) {
                    sb.append(" ");
                    sb.append(s2);
                }
                if (s3 != null && s3.length() > 0) {
                    sb.append(" ");
                    sb.append(s3);
                }
                // The watcher is removed around setText because setText fires it again and would
                // re-enter this method.
                etAccount.removeTextChangedListener(textWatcher);
                etAccount.setText(sb.toString());
                // A character typed at index 3 or 8 lands where a space is now inserted ahead of
                // it, so the cursor moves two places; elsewhere it moves one. For example, "138"
                // plus 1 at index 3 becomes "138 1" with the cursor at 5. The result is clamped to
                // the text length below.
                if (start == 3 || start == 8) {
                    start = start + 2;
                } else {
                    start = start + 1;
                }
                if (start <= etAccount.getText().toString().length()) {
                    etAccount.setSelection(start);
                } else {
                    etAccount.setSelection(etAccount.getText().toString().length());
                }
                etAccount.addTextChangedListener(textWatcher);
            } else {
                etAccount.removeTextChangedListener(textWatcher);
                etAccount.setText("");
                etAccount.addTextChangedListener(textWatcher);
            }
        }
        // Handles a single deleted character; s is the text after deletion and start the index of
        // the removed character.
        if (before == 1 && count == 0) {
            String sNew = s.toString();
            if (sNew != null && sNew.length() > 0) {
                String ss = sNew.replace(" ", "");
                // Deleting the space at index 3 or 8 would be undone by regrouping, so the digit
                // before it is removed instead. Deleting the space in "138 1234 5" leaves ss
                // "13812345" and drops index 6. The field then shows "138 1235" with the cursor at
                // 7.
                if (start == 3) {
                    ss = removeCharAt(ss, start - 1, s.toString().length() - 1);
                } else if (start == 8) {
                    ss = removeCharAt(ss, start - 2, s.toString().length() - 2);
                }
                String s1, s2, s3;
                if (ss.length() >= 3) {
                    s1 = ss.substring(0, 3);
                } else if (ss.length() < 3) {
                    s1 = ss.substring(0, ss.length());
                } else {
                    s1 = "";
                }
                if (ss.length() >= 7) {
                    s2 = ss.substring(3, 7);
                    s3 = ss.substring(7, ss.length());
                } else if (ss.length() > 3 && ss.length() < 7) {
                    s2 = ss.substring(3, ss.length());
                    s3 = "";
                } else {
                    s2 = "";
                    s3 = "";
                }
                StringBuffer sb = new StringBuffer();
                if (s1 != null && s1.length() > 0) {
                    sb.append(s1);
                }
                if (s2 != null && s2.length() > 0) {
                    sb.append(" ");
                    sb.append(s2);
                }
                if (s3 != null && s3.length() > 0) {
                    sb.append(" ");
                    sb.append(s3);
                }
                etAccount.removeTextChangedListener(textWatcher);
                etAccount.setText(sb.toString());
                if (start == 3 || start == 8) {
                    start = start - 1;
                }
                if (start <= etAccount.getText().toString().length()) {
                    etAccount.setSelection(start);
                } else {
                    etAccount.setSelection(etAccount.getText().toString().length());
                }
                etAccount.addTextChangedListener(textWatcher);
            } else {
                etAccount.removeTextChangedListener(textWatcher);
                etAccount.setText("");
                etAccount.addTextChangedListener(textWatcher);
            }
        }
    }

    /**
     * Keeps s up to pos, plus the part after pos when length exceeds pos, so removeCharAt("1381",
     * 2, 3) gives "131". Otherwise everything from pos on is dropped.
     */
    private static String removeCharAt(String s, int pos, int length) {
        String str = "";
        if (length > pos) {
            str = s.substring(pos + 1);
        }
        return s.substring(0, pos) + str;
    }

    /**
     * 保留两位小数
     */
    public static String formatMoney(double dMoney) {
        DecimalFormat df = new DecimalFormat("0.00");
        // divideScaled by 1 at scale 2 rounds on Double.toString text, so 1.005 becomes 1.01 here,
        // while roundToTwoDecimals gives 1.0. The "0.00" pattern then pads 12 to "12.00".
        return df.format(divideScaled(dMoney, 1, 2));
    }

    private static double divideScaled(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Double.toString gives the shortest decimal that identifies the double, so BigDecimal
        // sees 1.005 rather than its binary expansion. A zero divisor makes divide throw
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    public static String formatPercentNoDecimal(double dMoney) {
        DecimalFormat df = new DecimalFormat("0");
        // Divides by 100 and rounds HALF_UP to a whole number: 1250 gives 12.5 and then "13",
        // while 1249 gives "12".
        return df.format(divideScaled(dMoney, 100, 0));
    }

    public static String extractDate(String date) {
        // Keeps the first ten characters, the "yyyy-MM-dd" part; null and shorter text come back
        // unchanged.
        return date == null ? date : (date.length() >= 10 ? date.substring(0, 10) : date);
    }

    public static boolean isValid(String date) {
        return true;

    }

    public static String extractDateDotted(String date) {
        // Replacing "-" with "." keeps the length, so cutting at ten still keeps just the date
        // part.
        return date == null ? date : (date.length() >= 10 ? date.replaceAll("-", ".").substring(0,
                10) : date);
    }

    public static String joinDateRange(String startTime, String tmp_endTime) {
        // When both values have at least 16 characters, the result is the start's date and hh:mm,
        // then "-", then only the end's hh:mm (characters 11..16). Otherwise the two are plainly
        // concatenated, and a null becomes "null".
        if (startTime != null && startTime.length() >= 16 && tmp_endTime != null && tmp_endTime.length() >= 16) {
            return startTime.substring(0, 16) + "-" + tmp_endTime.substring(11, 16);
        }
        return startTime + "-" + tmp_endTime;
    }

    public static String joinDateRangeTilde(String startTime, String tmp_endTime) {
        if (startTime != null && startTime.length() >= 16 && tmp_endTime != null && tmp_endTime.length() >= 16) {
            // Dashes become dots after joining, giving two dotted dates around "~" with the times
            // dropped.
            return (startTime.substring(0, 10) + "~" + tmp_endTime.substring(0, 10)).replaceAll("-", ".");
        }
        return startTime + "~" + tmp_endTime;
    }

    public static String extractDateOnly(String date) {
        return date == null ? date : (date.length() >= 10 ? date.substring(0, 10) : date);
    }

    public static String formatYearMonth(String dateTime) {
        // The first seven characters are "yyyy-MM": the first dash becomes 年 and 月 is appended,
        // keeping any leading zero of the month.
        return dateTime == null ? dateTime : (dateTime.length() >= 7 ? dateTime.substring(0,
                7).replaceFirst("-", "年") + "月" : dateTime);
    }

    public static String extractDateTime(String dateTime) {
        return dateTime == null ? dateTime : (dateTime.length() >= 19 ? dateTime.substring(0,
                19) : dateTime);
    }

    public static String formatChineseDateTime(String dateTime) {
        String tempMonthStr;
        String tempDayStr;
        String tempHourStr;
        String tempMinuStr;
        // Reads fixed positions of "yyyy-MM-dd HH:mm": month 5..7, day 8..10, hour 11..13 and
        // minute 14..16; the year is not used. Each part loses one leading zero, so "09" becomes
        // "9" and "00" becomes "0".
        if (dateTime != null && dateTime.length() >= 16) {
            tempMonthStr = dateTime.substring(5, 7);
            if (tempMonthStr.startsWith("0")) {
                tempMonthStr = tempMonthStr.substring(1, 2);
            }
            tempDayStr = dateTime.substring(8, 10);
            if (tempDayStr.startsWith("0")) {
                tempDayStr = tempDayStr.substring(1, 2);
            }
            tempHourStr = dateTime.substring(11, 13);
            if (tempHourStr.startsWith("0")) {
                tempHourStr = tempHourStr.substring(1, 2);
            }
            tempMinuStr = dateTime.substring(14, 16);
            if (tempMinuStr.startsWith("0")) {
                tempMinuStr = tempMinuStr.substring(1, 2);
            }
            return tempMonthStr + "月" + tempDayStr + "日" + tempHourStr + "点" + tempMinuStr + "分";
        }
        return dateTime;
    }

    public static String joinDateRangeDotted(String startTime, String tmp_endTime) {
        if (startTime != null && startTime.length() >= 16 && tmp_endTime != null && tmp_endTime.length() >= 16) {
            return startTime.substring(0, 10).replace("-", ".") + "-" + tmp_endTime.substring(0, 10).replace("-", ".");
        }
        return startTime + "-" + tmp_endTime;
    }

    public static String formatPhoneNumber(String phone) {
        // The length is checked on the untrimmed text. Eleven characters gain spaces after indices
        // 2 and 6, giving groups of 3, 4 and 4; other lengths are returned as given.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            char[] phoneChar = phone.trim().toCharArray();
            StringBuilder phoneStringBuild = new StringBuilder();

            for (int i = 0; i < phoneChar.length; ++i) {
                phoneStringBuild.append(phoneChar[i]);
                if (i == 2 || i == 6) {
                    phoneStringBuild.append(" ");
                }
            }
            phone = phoneStringBuild.toString();
        }

        return phone;
    }

    /**
     * 生成指定位数的字母组合
     */
    public static String randomLetters(int length) {
        String randomStr = "";

        for (int j = 0; j < length; ++j) {
            // Math.random() lies in [0, 1), so the sum lies in [97, 123) and the cast truncates it
            // to the codes of "a" through "z". Zero or negative length gives "".
            int n = (int) (26.0D * Math.random() + (double) 97);
            char letter = (char) n;
            randomStr += letter;
        }

        return randomStr;
    }

    /**
     * 验证是否是合法的电话号码
     */

    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        // Matches eleven digits starting with 1. The alternation allows any digit second, so it
        // matches the same strings as ^1\d{10}$.
        String regex = "^1(0|1|2|3|4|5|6|7|8|9)\\d{9}$";

        return phone.matches(regex);

    }

    //验证是否是字母与数字组合的密码
    public static boolean isLetterDigitMix(String string) {
        // matches() needs the whole string. It passes when a letter appears somewhere before a
        // final digit, or when a digit appears somewhere before a final letter.
        Pattern pattern = Pattern.compile(".*[a-zA-Z].*[0-9]|.*[0-9].*[a-zA-Z]");
        // Because .* spans any character, symbols are allowed too: "a!1" passes, while "abc" and
        // "123" fail.
        return pattern.matcher(string).matches();
    }

    public static int parseIntOrZero(String total) {

        int value = 0;

        try {

            // Null, non-numeric text and values outside the int range all throw
            // NumberFormatException and yield 0, for example "12a" and "3000000000".
            value = Integer.parseInt(total);

        } catch (NumberFormatException e) {

            value = 0;
        }

        return value;
    }

    // The names below are those the screens call; each is one of the helpers above.

    /** Two decimals: 12 gives "12.00". */
    public static String formatPrice(double price) {
        return formatMoney(price);
    }

    public static String format(double price) {
        return formatMoney(price);
    }

    /** Rounded to two places, trailing zeros dropped: 85.6 stays "85.6", 100.0 gives "100". */
    public static String formatDecimal(double value) {
        return trimTrailingZeros(roundToTwoDecimals(value));
    }

    public static String formatRate(double value) {
        return formatDecimal(value);
    }

    public static String formatScore(double value) {
        return formatDecimal(value);
    }

    /**
     * No rounding here: 0.125 stays "0.125".
     */
    public static String formatNumber(double value) {
        return trimTrailingZeros(value);
    }

    /** A fraction as a whole percent: 0.35 gives "35%". */
    public static String formatProgress(double fraction) {
        return formatPercent(fraction);
    }

    public static String toPercentText(double fraction) {
        return formatPercent(fraction);
    }

    /**
     * Rounds to two places and returns a double; no text is involved.
     */
    public static double parseProgress(double value) {
        return roundToTwoDecimals(value);
    }

    public static double roundValue(double value) {
        return roundToTwoDecimals(value);
    }

    /** "yyyy-MM-dd HH:mm:ss" keeps its date part. */
    public static String formatDate(String date) {
        return extractDate(date);
    }

    public static String formatDeadline(String date) {
        return extractDate(date);
    }

    public static String toDisplayText(String date) {
        return extractDate(date);
    }

    public static String formatDateRange(String startTime, String endTime) {
        return joinDateRangeTilde(startTime, endTime);
    }

    public static String formatPeriod(String startTime, String endTime) {
        return joinDateRangeDotted(startTime, endTime);
    }

    public static String formatValidTerm(String startTime, String endTime) {
        return joinDateRangeDotted(startTime, endTime);
    }

    public static String formatRange(String startTime, String endTime) {
        return joinDateRange(startTime, endTime);
    }

    public static String formatTimeRange(String startTime, String endTime) {
        return joinDateRange(startTime, endTime);
    }

    public static boolean isPhone(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isPassword(String password) {
        return isLetterDigitMix(password);
    }

    public static void formatPhoneInput(CharSequence s, int start, int before, int count,
                                        EditText etAccount, TextWatcher textWatcher) {
        formatPhoneNumberInput(s, start, before, count, etAccount, textWatcher);
    }

    /** The letters that fill a watermark name up to its length. */
    public static String padding(int length) {
        return randomLetters(length);
    }

    public static String buildPadding(int length) {
        return randomLetters(length);
    }

    public static String makePadding(int length) {
        return randomLetters(length);
    }

    public static String repeatZero(int length) {
        return randomLetters(length);
    }
}

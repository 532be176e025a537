package com.norvenex.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Cash rounding of an amount due, by the rounding interval and rule set on a payment option.
 *
 * Interval ids (common currencies): 1 = 0.05, 2 = 0.10, 3 = 0.25, 4 = 0.50, 5 = 1, 6 = 5, 7 = 10;
 * 8 = manual, where the cashier types the rounded amount. For yen the same ids stand for 1, 5,
 * 10, 50, 100, 500 and 1000. Rule ids: 1 = to the nearest step (halves up), 2 = always up,
 * 3 = always down. An unknown interval or rule leaves the amount as it is.
 */
public class CashRoundingServiceImpl {

    private static final int MANUAL_ROUNDING_INTERVAL_ID = 8;
    public static final int[] manualRoundingIntervalIds = new int[]{MANUAL_ROUNDING_INTERVAL_ID};

    private static final int RULE_NEAREST = 1;
    private static final int RULE_UP = 2;
    private static final int RULE_DOWN = 3;

    private static final String[] COMMON_INTERVALS = new String[]{"0.05", "0.10", "0.25", "0.50", "1", "5", "10"};
    private static final int[] JAPAN_INTERVALS = new int[]{1, 5, 10, 50, 100, 500, 1000};

    public double roundCashCommonCurrency(double amount, int intervalId, int ruleId) {
        if (intervalId < 1 || intervalId > COMMON_INTERVALS.length) {
            return amount;
        }
        return round(BigDecimal.valueOf(amount), new BigDecimal(COMMON_INTERVALS[intervalId - 1]), ruleId).doubleValue();
    }

    public double roundCashJapanCurrency(int amount, int intervalId, int ruleId) {
        if (intervalId < 1 || intervalId > JAPAN_INTERVALS.length) {
            return amount;
        }
        return round(BigDecimal.valueOf(amount), BigDecimal.valueOf(JAPAN_INTERVALS[intervalId - 1]), ruleId).doubleValue();
    }

    private BigDecimal round(BigDecimal amount, BigDecimal interval, int ruleId) {
        RoundingMode mode;
        switch (ruleId) {
            case RULE_NEAREST:
                mode = RoundingMode.HALF_UP;
                break;
            case RULE_UP:
                mode = RoundingMode.CEILING;
                break;
            case RULE_DOWN:
                mode = RoundingMode.FLOOR;
                break;
            default:
                return amount;
        }
        BigDecimal steps = amount.divide(interval, 0, mode);
        return steps.multiply(interval);
    }
}

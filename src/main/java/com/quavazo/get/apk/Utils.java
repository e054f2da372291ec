package com.quavazo.get.apk;

public class Utils {
    /**
     * Rounds half up to two decimals, so 4.768 gives 4.77 and 5.0 stays 5.0.
     */
    public static double roundTwoDecimals(double value) {
        return Math.round(value * 100) / 100.0;
    }
}

package com.cydelix.idelivery.store.utility;

public class ValidatorUtility {
    private static final int[] TWBID_WEIGHTS = {1, 2, 1, 2, 1, 2, 4, 1};

    /**
     * Checks a Taiwan unified business number: 8 digits, each times its weight, the digits of
     * every product summed. Valid when the sum is a multiple of 10, or, when the 7th digit is 7
     * (its product 28 may count as 1 or 0), when the sum plus 1 is.
     */
    public static boolean isValidTWBID(String id) {
        if (id == null || !id.matches("\\d{8}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 8; i++) {
            int product = (id.charAt(i) - '0') * TWBID_WEIGHTS[i];
            sum += product / 10 + product % 10;
        }
        return sum % 10 == 0 || (id.charAt(6) == '7' && (sum + 1) % 10 == 0);
    }
}

/*
 * Holds permission codes as string constants, so callers can refer to named values instead of
 * literal codes. Each constant is a distinct four-digit string.
 */
package com.norvenex.util;

public class Permission {

    public static final String refund = "3010";
    public static final String supervisor = "3011";
    public static final String myOpenBills = "3013";
    public static final String shiftDetailsReport = "3014";
    public static final String sync = "3007";

    public static final String openDrawer = "3008";
    public static final String createCustomer = "3009";

    public static final String viewPendingOrder = "3003";
    public static final String addChargeAndTax = "3004";

    public static final String assignEmployee = "3005";
    public static final String assignTable = "3006";
    public static final String createOrder = "3001";
    public static final String clearCart = "3000";
    public static final String createReservation = "3002";
    public static final String createReceipt = "3021";
    public static final String preBill = "3012";
    public static final String print = "3016";
    public static final String purchaseVoucher = "3018";
    public static final String redeemVoucher = "3019";
    public static final String kotLogs = "3020";

    /**
     * Unlike the other codes, this code and signOut fall outside the 3000 to 3021 range.
     */
    public static final String cashManagement = "1093";

    public static final String signOut = "1105";
}

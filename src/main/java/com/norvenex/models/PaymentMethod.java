/*
 * Describes one payment entry: amounts, balance, credit top-up and surcharge figures, reference
 * and location strings, and int flags such as isAdvance, isRounding and isSurcharge. Lombok
 * supplies the accessors. Copies go through the copy constructor, which clone wraps, so a copy
 * takes the superclass state first and then this class's fields.
 */
package com.norvenex.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and setter for each instance field only; the static payment-type
 * labels get none and are read directly.
 */
@Getter
@Setter
public class PaymentMethod extends PaymentOptionModel implements Cloner<PaymentMethod> {
    /**
     * Payment type labels; they are static but not final, so an assignment anywhere changes the
     * label for every reader.
     */
    public static String paypalPayment = "Paypal";
    public static String voucher = "Voucher";
    public static String cardPayment = "Card";
    public static String cashPayment = "Cash";
    public static String chequePayment = "Cheque";
    public static String creditNotePayment = "Credit Note";
    public static String multiPayment = "Multi";
    public static String staffPayment = "Staff";
    public static String creditCardPayment = "Credit Card";
    public static String creditPayment = "Credit";
    public static String pointsPayment = "Points";
    public static String cashBenefit = "Cash benefit";
    public static String creditRedeem = "Credit redeem";
    private int id = 0;
    private String mainInvoiceNumber = "";
    private String initialPaymentType = "";
    private double payAmount = 0;
    private double balance = 0;
    private double creditTopup = 0;
    private double defaultSurchargeValue = 0;
    private String paymentReference = "";
    private String cashier = "";
    private String licenseKey = "";
    private String uniqueId = "";
    private String locationId = "";
    private String pgCode = "";
    private int isAdvance = 0;
    private long initialPaymentId = 0;
    private int isRounding = 0;
    private int isSurcharge = 0;
    private String paidPosKey = "";
    /**
     * These four have no initializer, so a new instance holds 0 for the ints and null for
     * voucherName, not the empty string used above.
     */
    private int billType;
    private int isRestructuring;
    private int versionCode;
    private String voucherName;

    public PaymentMethod() {
    }

    /**
     * Hands the argument to the superclass copy constructor before copying this class's fields; a
     * null argument leaves these fields at their defaults.
     */
    public PaymentMethod(PaymentMethod paymentM) {
        super(paymentM);
        if (paymentM != null) {
            this.id = paymentM.id;
            this.mainInvoiceNumber = paymentM.mainInvoiceNumber;
            this.initialPaymentType = paymentM.initialPaymentType;
            this.payAmount = paymentM.payAmount;
            this.creditTopup = paymentM.creditTopup;
            this.balance = paymentM.balance;
            this.defaultSurchargeValue = paymentM.defaultSurchargeValue;
            this.paymentReference = paymentM.paymentReference;
            this.cashier = paymentM.cashier;
            this.licenseKey = paymentM.licenseKey;
            this.uniqueId = paymentM.uniqueId;
            this.locationId = paymentM.locationId;
            this.pgCode = paymentM.pgCode;
            this.isAdvance = paymentM.isAdvance;
            this.initialPaymentId = paymentM.initialPaymentId;
            this.isRounding = paymentM.isRounding;
            this.isSurcharge = paymentM.isSurcharge;
            this.paidPosKey = paymentM.paidPosKey;
        }
    }

    /**
     * Ignores this instance and builds a new object from the argument, so the caller passes the
     * source explicitly.
     */
    @Override
    public PaymentMethod clone(PaymentMethod from) {
        return new PaymentMethod(from);
    }
}

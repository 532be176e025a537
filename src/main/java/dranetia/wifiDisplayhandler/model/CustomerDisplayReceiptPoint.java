/*
 * Read-only record of a receipt's loyalty-point figures, assembled through the nested Builder.
 * Each Builder setter stores one value and returns the same Builder so calls chain, and build()
 * copies every value into a new instance. The outer class has no setters, so values are fixed once
 * built. Numeric fields are boxed Double, so any value never set stays null, and callers that
 * unbox a getter result must check for null first.
 */
package dranetia.wifiDisplayhandler.model;

public class CustomerDisplayReceiptPoint {

    private String mainInvoiceNumber;
    private String date;
    private String customerId;
    private Double receiptAmount;
    private Double addedPoint;
    private String loyaltyLevel;
    private Double earnPoint;
    private Double redeemPoint;

    /**
     * Private so instances come only from Builder.build(); copying the builder's fields means
     * later changes to the same Builder do not reach an object already built.
     */
    private CustomerDisplayReceiptPoint(Builder builder) {
        this.mainInvoiceNumber = builder.mainInvoiceNumber;
        this.date = builder.date;
        this.customerId = builder.customerId;
        this.receiptAmount = builder.receiptAmount;
        this.addedPoint = builder.addedPoint;
        this.loyaltyLevel = builder.loyaltyLevel;
        this.earnPoint = builder.earnPoint;
        this.redeemPoint = builder.redeemPoint;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public String getDate() {
        return date;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Double getReceiptAmount() {
        return receiptAmount;
    }

    public Double getAddedPoint() {
        return addedPoint;
    }

    public String getLoyaltyLevel() {
        return loyaltyLevel;
    }

    public Double getEarnPoint() {
        return earnPoint;
    }

    public Double getRedeemPoint() {
        return redeemPoint;
    }

    /**
     * A Builder can be reused: calling build() twice gives two separate objects, each carrying the
     * values set at that moment. Nothing is validated, so any field left unset simply stays null.
     */
    public static class Builder {

        private String mainInvoiceNumber;
        private String date;
        private String customerId;
        private Double receiptAmount;
        private Double addedPoint;
        private String loyaltyLevel;
        private Double earnPoint;
        private Double redeemPoint;

        public Builder setMainInvoiceNumber(String mainInvoiceNumber) {
            this.mainInvoiceNumber = mainInvoiceNumber;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder setReceiptAmount(Double receiptAmount) {
            this.receiptAmount = receiptAmount;
            return this;
        }

        public Builder setAddedPoint(Double addedPoint) {
            this.addedPoint = addedPoint;
            return this;
        }

        public Builder setLoyaltyLevel(String loyaltyLevel) {
            this.loyaltyLevel = loyaltyLevel;
            return this;
        }

        public Builder setEarnPoint(Double earnPoint) {
            this.earnPoint = earnPoint;
            return this;
        }

        public Builder setRedeemPoint(Double redeemPoint) {
            this.redeemPoint = redeemPoint;
            return this;
        }

        public CustomerDisplayReceiptPoint build() {
            return new CustomerDisplayReceiptPoint(this);
        }
    }
}

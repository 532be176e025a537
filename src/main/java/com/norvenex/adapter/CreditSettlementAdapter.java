/*
 * Holds one credit settlement record as plain fields with getters and setters and no logic of its
 * own. The two constructors fill different subsets: the first takes an id, outstanding amount,
 * reference, cheque date and transaction type, while the second takes terminal, unique id,
 * original key and the other-settlement option and also copies the date into date_time. Fields a
 * constructor skips stay null or keep their declared defaults.
 */
package com.norvenex.adapter;

public class CreditSettlementAdapter {

    /**
     * Fields without a modifier are package-private, so classes in this package can read and write
     * them directly as well as through the accessors.
     */
    int id;
    String cusId;
    String cusName="";
    String amount;
    String date;
    String outstanding;
    String payMethod;
    String ref;
    String cheqeDate;
    String transactionType;
    /**
     * Stays empty unless the second constructor or setDate_time fills it; setDate does not change
     * it.
     */
    String date_time="";
    int is_cancel=0;
    String mainInvoiceNumber;
    private String paymentMethodName;
    String terminal_id;
    String unique_id;
    String original_key;
    /**
     * Public fields with no accessors; with the first constructor they keep 0 and empty strings.
     * otherOptionReference is set by neither constructor.
     */
    public int isOtherSettlementOption = 0;
    public String otherOptionType = "";
    public String otherOptionReference = "";

    public CreditSettlementAdapter(int id, String cusId, String outstanding, String amount, String payMethod, String ref, String cheqeDate, String transactionType, String date, String mainInvoiceNumber, String paymentMethodName) {
        this.id = id;
        this.cusId = cusId;
        this.amount = amount;
        this.date = date;
        this.outstanding = outstanding;
        this.payMethod = payMethod;
        this.ref = ref;
        this.cheqeDate = cheqeDate;
        this.transactionType = transactionType;
        this.mainInvoiceNumber = mainInvoiceNumber;
        this.paymentMethodName = paymentMethodName;
    }

    /**
     * date is written to both date and date_time here; after that the two change independently.
     */
    public CreditSettlementAdapter(String cusId, String amount, String date, String payMethod, String terminal_id,String original_key,  String unique_id, String mainInvoiceNumber, int isOtherSettlementOption, String otherOptionType, String paymentMethodName) {
        this.cusId = cusId;
        this.amount = amount;
        this.date = date;
        this.date_time = date;
        this.payMethod = payMethod;
        this.terminal_id = terminal_id;
        this.original_key=original_key;
        this.unique_id = unique_id;
        this.mainInvoiceNumber = mainInvoiceNumber;
        this.isOtherSettlementOption = isOtherSettlementOption;
        this.otherOptionType = otherOptionType;
        this.paymentMethodName = paymentMethodName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getCheqeDate() {
        return cheqeDate;
    }

    public void setCheqeDate(String cheqeDate) {
        this.cheqeDate = cheqeDate;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    /**
     * Empty by default; neither constructor sets it, so it holds a name only after setCusName.
     */
    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    /**
     * 0 unless setIs_cancel stores another value; neither constructor touches it.
     */
    public int getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(int is_cancel) {
        this.is_cancel = is_cancel;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getOriginal_key() {
        return original_key;
    }

    public void setOriginal_key(String original_key) {
        this.original_key = original_key;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }
}

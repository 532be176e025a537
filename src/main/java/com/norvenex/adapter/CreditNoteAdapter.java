package com.norvenex.adapter;

/**
 * One credit note line (CreditNote table), one cash refund (Cash_return table) or one credit note
 * id (CreditNoteId table). qty is the real quantity (the table stores thousandths).
 */
public class CreditNoteAdapter {
    public String Id;
    public String cnId;
    public String InvoiceNumber;
    public String itemcode;
    public double qty;
    public String itemprice;
    public String cnPrice;
    public String user;
    public String date;
    public String comment;
    public String isfinish;
    public String crnTotal;
    public String flag_delete;
    public String type;
    public String terminal_id;
    public String itemName;
    private String payment_invoice;
    private String centralized_unique_id;
    private int is_delete;

    public CreditNoteAdapter() {
    }

    public CreditNoteAdapter(String id, String cnId, String invoiceNumber, String itemcode, Double qty, String itemprice, String cnPrice, String user, String date, String comment, String isfinish, String crnTotal, String flag_delete, String type) {
        this.Id = id;
        this.cnId = cnId;
        this.InvoiceNumber = invoiceNumber;
        this.itemcode = itemcode;
        this.qty = qty;
        this.itemprice = itemprice;
        this.cnPrice = cnPrice;
        this.user = user;
        this.date = date;
        this.comment = comment;
        this.isfinish = isfinish;
        this.crnTotal = crnTotal;
        this.flag_delete = flag_delete;
        this.type = type;
    }

    /**
     * A cash refund: the credit note number, return date, amount, invoice, cashier and description.
     */
    public CreditNoteAdapter(String cnId, String date, String crnTotal, String invoiceNumber, String user, String comment) {
        this.cnId = cnId;
        this.date = date;
        this.crnTotal = crnTotal;
        this.InvoiceNumber = invoiceNumber;
        this.user = user;
        this.comment = comment;
    }

    public CreditNoteAdapter(String id, String cnId) {
        this.Id = id;
        this.cnId = cnId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getCnId() {
        return cnId;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public String getItemcode() {
        return itemcode;
    }

    public double getQty() {
        return qty;
    }

    public String getItemprice() {
        return itemprice;
    }

    public String getCnPrice() {
        return cnPrice;
    }

    public String getUser() {
        return user;
    }

    public String getDate() {
        return date;
    }

    public String getComment() {
        return comment;
    }

    public String getIsfinish() {
        return isfinish;
    }

    public String getCrnTotal() {
        return crnTotal;
    }

    public String getFlag_delete() {
        return flag_delete;
    }

    public String getType() {
        return type;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getPayment_invoice() {
        return payment_invoice;
    }

    public void setPayment_invoice(String payment_invoice) {
        this.payment_invoice = payment_invoice;
    }

    public String getCentralized_unique_id() {
        return centralized_unique_id;
    }

    public void setCentralized_unique_id(String centralized_unique_id) {
        this.centralized_unique_id = centralized_unique_id;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
}

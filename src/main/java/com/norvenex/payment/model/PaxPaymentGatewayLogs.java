package com.norvenex.payment.model;

/**
 * One request/response exchange with a PAX payment terminal.
 */
public class PaxPaymentGatewayLogs {
    private long id;
    private String paxRequest = "";
    private String requestTime = "";
    private String paxResponse = "";
    private String paxResponseCode = "";
    private String paxResponseStatus = "";
    private String responseTime = "";
    private String pgCode = "";
    private String paymentType = "";
    private String serialNumber = "";
    private String ipAddress = "";
    private int port;
    private int bruadRate;
    private String tempInvoiceNumber = "";
    private String licenceKey = "";
    private String invoiceCashierName = "";
    private int batchCloseStatus;
    private String transactionId = "";
    private String tenderType = "";
    private String cardNumber = "";
    private String cardType = "";

    public PaxPaymentGatewayLogs() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPaxRequest() {
        return paxRequest;
    }

    public void setPaxRequest(String paxRequest) {
        this.paxRequest = paxRequest;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getPaxResponse() {
        return paxResponse;
    }

    public void setPaxResponse(String paxResponse) {
        this.paxResponse = paxResponse;
    }

    public String getPaxResponseCode() {
        return paxResponseCode;
    }

    public void setPaxResponseCode(String paxResponseCode) {
        this.paxResponseCode = paxResponseCode;
    }

    public String getPaxResponseStatus() {
        return paxResponseStatus;
    }

    public void setPaxResponseStatus(String paxResponseStatus) {
        this.paxResponseStatus = paxResponseStatus;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getPgCode() {
        return pgCode;
    }

    public void setPgCode(String pgCode) {
        this.pgCode = pgCode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getBruadRate() {
        return bruadRate;
    }

    public void setBruadRate(int bruadRate) {
        this.bruadRate = bruadRate;
    }

    public String getTempInvoiceNumber() {
        return tempInvoiceNumber;
    }

    public void setTempInvoiceNumber(String tempInvoiceNumber) {
        this.tempInvoiceNumber = tempInvoiceNumber;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public String getInvoiceCashierName() {
        return invoiceCashierName;
    }

    public void setInvoiceCashierName(String invoiceCashierName) {
        this.invoiceCashierName = invoiceCashierName;
    }

    public int getBatchCloseStatus() {
        return batchCloseStatus;
    }

    public void setBatchCloseStatus(int batchCloseStatus) {
        this.batchCloseStatus = batchCloseStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTenderType() {
        return tenderType;
    }

    public void setTenderType(String tenderType) {
        this.tenderType = tenderType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}

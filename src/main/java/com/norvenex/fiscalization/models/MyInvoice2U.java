/*
 * Groups four String fields and two int fields in a mutable holder with one getter and setter per
 * field. Without a declared constructor, the strings start null and the ints start at 0.
 */
package com.norvenex.fiscalization.models;

public class MyInvoice2U {
    private String systemCode;
    private String externalId;
    private String customerAPIKey;
    /**
     * isEnable and isAccountEnable are ints, not booleans, and their setters accept any int, so
     * callers decide which values count as on; an instance whose setters were never called reads 0
     * for both.
     */
    private int isEnable;
    private String terminalKey;
    private int isAccountEnable;

    public String getSystemCode() { return systemCode; }
    public void setSystemCode(String systemCode) { this.systemCode = systemCode; }

    public String getExternalId() { return externalId; }
    public void setExternalId(String externalId) { this.externalId = externalId; }

    public String getCustomerAPIKey() { return customerAPIKey; }
    public void setCustomerAPIKey(String customerAPIKey) { this.customerAPIKey = customerAPIKey; }

    public int getIsEnable() { return isEnable; }
    public void setIsEnable(int isEnable) { this.isEnable = isEnable; }

    public String getTerminalKey() { return terminalKey; }
    public void setTerminalKey(String terminalKey) { this.terminalKey = terminalKey; }

    public int getIsAccountEnable() { return isAccountEnable; }
    public void setIsAccountEnable(int isAccountEnable) { this.isAccountEnable = isAccountEnable; }
}

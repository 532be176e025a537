/*
 * Turns a customer or a receipt item into the plain strings that the receipt XML needs, through
 * one shared instance from getInstance. Each customer method returns "NA" for a null customer.
 * Otherwise the value comes straight from the customer's getters, joined where needed, so it can
 * itself be null.
 */
package com.norvenex.fiscalization;

import com.norvenex.models.Customer1;
import com.norvenex.models.ReceiptItem1;

public class XMLReceiptStrings {

    private XMLReceiptStrings() {
    }

    /**
     * Returns the one instance held by SingletonHolder; the JVM builds it when that nested class
     * is first loaded, on the first call here.
     */
    public static XMLReceiptStrings getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getReceiptCustomerName(Customer1 customer1) {
        if (customer1 != null) {
            String customerNameStr;
            String customerFirstName = customer1.getCustomerFirstName();
            String customerLastName = customer1.getCustomerLastName();
            // Null parts count as empty, and the parts are joined with no separator: first name
            // "Ann" with a null last name gives "Ann".
            customerNameStr = (customerFirstName != null ? customerFirstName : "") + (customerLastName != null ? customerLastName : "");
            return customerNameStr;
        }
        return "NA";
    }

    public String getReceiptCustomerVAT(Customer1 customer1) {
        if (customer1 != null) {
            String customerCustomerVAT = customer1.getCustomerVAT();
            return customerCustomerVAT;
        }
        return "NA";
    }

    public String getReceiptCustomerAddress(Customer1 customer1) {
        if (customer1 != null) {
            String addressStr = "";
            String receiptCustomerAddress = customer1.getAddress();
            String receiptCustomerCity = customer1.getCity();
            String receiptCustomerRegion = customer1.getRegion();
            String receiptCustomerPostalCode = customer1.getPostalCode();
            // City, region and postal code are added only when the street address is non-empty;
            // each one must also be non-null and non-empty itself.
            boolean isCustomerAddress = receiptCustomerAddress != null && !receiptCustomerAddress.isEmpty();
            // For example, address "1 Main", city "Town", region "" and postal code "123" give "1
            // Main,Town,123", while address "" with city "Town" gives "".
            addressStr = (receiptCustomerAddress != null ? receiptCustomerAddress : "") + (receiptCustomerCity != null && !receiptCustomerCity.isEmpty() && isCustomerAddress ? "," + customer1.getCity() : "") + (receiptCustomerRegion != null && !receiptCustomerRegion.isEmpty() && isCustomerAddress ? "," + customer1.getRegion() : "") + (receiptCustomerPostalCode != null && !receiptCustomerPostalCode.isEmpty() && isCustomerAddress ? "," + customer1.getPostalCode() : "");
            return addressStr;
        }
        return "NA";
    }


    public String getReceiptCustomerTelephone(Customer1 customer1) {
        if (customer1 != null) {
            String customerTelephone = customer1.getPhone();
            return customerTelephone;
        }
        return "NA";
    }


    public String getReceiptCustomerTIN(Customer1 customer1) {
        if (customer1 != null) {
            String customerTIN = customer1.getCustomerTIN();
            return customerTIN;
        }
        return "NA";
    }

    public String getReceiptCustomerEmail(Customer1 customer1) {
        return customer1 != null ? customer1.getEmail() : "NA";
    }

    public String getReceiptItemHSCode(ReceiptItem1 receiptItem1) {
        // Gives the category code, or "NA" when the item or its category is null or the code is
        // empty.
        String HSCode=(receiptItem1 != null && receiptItem1.getCategory() != null && !receiptItem1.getCategory().getCategoryCode().isEmpty()) ? receiptItem1.getCategory().getCategoryCode() : "NA";
        return HSCode;
    }

    /**
     * Holder idiom: INSTANCE is created lazily and thread-safely the first time getInstance
     * touches this class.
     */
    private static class SingletonHolder {
        private static final XMLReceiptStrings INSTANCE = new XMLReceiptStrings();
    }
}

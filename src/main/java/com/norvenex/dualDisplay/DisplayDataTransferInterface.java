/*
 * Declares two callbacks keyed by a phone number, one also carrying a loyalty point balance.
 */
package com.norvenex.dualDisplay;

public interface DisplayDataTransferInterface {
    void setCustomerFromPhoneNumber(String mobileNumber, double loyaltyPoints);
    void showCustomerEditForm(String phoneNumber);

}

/*
 * Immutable set of a distributor's business name and support contact details; all three fields are
 * final and set only by the constructor, so their values never change after creation.
 */
package com.norvenex.models;

public class DistributorDetailsModel {

    private final String businessName;
    private final String supportEmail;
    private final String supportPhone;

    public DistributorDetailsModel(String businessName, String supportEmail, String supportPhone) {
        this.businessName = businessName;
        this.supportEmail = supportEmail;
        this.supportPhone = supportPhone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getSupportPhone() {
        return supportPhone;
    }
}

/*
 * Answers feature questions by combining per-feature switches from the DataBase with
 * external-integration settings for the login's app key, the profile's fiscalization method and,
 * for My2Invoice, the profile's country. It is a stateless singleton, so each check reads fresh
 * values from the DataBase and the ProfileData and Login singletons. enabledFeatureSystemCode
 * picks a single system code by fixed priority.
 */
package com.norvenex.fiscalization;

import com.norvenex.adapter.GetCustomers;
import com.norvenex.models.Feature;
import com.norvenex.models.Login;
import com.norvenex.util.Constant;
import com.norvenex.util.CountryWiseSpecialFeatureAccess;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;

public class SPFeatures {
    private static volatile SPFeatures INSTANCE = null;

    private SPFeatures() {
    }

    public static SPFeatures getInstance() {
        if (INSTANCE == null) {
            synchronized (SPFeatures.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SPFeatures();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * True if any of the three fiscal feature switches is on, whatever the method or integration
     * settings.
     */
    public boolean isEnableFiscalization(DataBase dataBase) {
        return dataBase.getFeature(Feature.featureFiscalizationFDMS) || dataBase.getFeature(Feature.featureFiscalizationNWSPIRE)
                || dataBase.getFeature(Feature.featureFiscalizationMRA);
    }

    /**
     * FDMS counts as API integration only when the profile method equals
     * FISCAL_METHOD_API_INTEGRATION. For an empty method or TEXT_GENERATION,
     * isEnableXMLReceiptFiscalization is true instead, so those two checks never both hold.
     */
    public boolean isEnableZimraFiscalizationFDMS(DataBase dataBase) {
        return dataBase.getFeature(Feature.featureFiscalizationFDMS)
                && ProfileData.getInstance().getFiscalizationMethod().equals(Constant.FISCAL_METHOD_API_INTEGRATION);
    }

    public boolean isEnableZimraFiscalizationNWSPIRE(DataBase dataBase) {
        return dataBase.getFeature(Feature.featureFiscalizationNWSPIRE)
                && dataBase.getExternalSystemIntegrationEnable(Constant.SYSTEM_CODE_NWSPIRE, Login.getInstance().getAppKey());
    }

    public boolean isEnableZimraFiscalizationMRA(DataBase dataBase) {
        return dataBase.getFeature(Feature.featureFiscalizationMRA)
                && dataBase.getExternalSystemIntegrationEnable(Constant.SYSTEM_CODE_MRA, Login.getInstance().getAppKey());
    }

    public boolean isEnableXMLReceiptFiscalization(DataBase dataBase) {
        return dataBase.getFeature(Feature.featureFiscalizationFDMS)
                && (ProfileData.getInstance().getFiscalizationMethod().isEmpty()
                || ProfileData.getInstance().getFiscalizationMethod().equals(Constant.FISCAL_METHOD_TEXT_GENERATION));
    }

    /**
     * The VAT/TIN rule applies only when FDMS API integration and NWSPIRE are both enabled. Then
     * customer ID "COM1" always passes, and any other customer needs both a non-empty VAT number
     * and a non-empty TIN. In every other setup the result is true. The customer is looked up
     * before the check either way.
     */
    public boolean isCustomerAttachEnabled(DataBase dataBase, String customerID) {
        GetCustomers customer = dataBase.getCustomer(customerID);
        if (isEnableZimraFiscalizationFDMS(dataBase) && isEnableZimraFiscalizationNWSPIRE(dataBase)) {
            if ("COM1".equals(customerID)) {
                return true;
            }
            return !customer.getVatNumber().isEmpty() && !customer.getTinNumber().isEmpty();
        }
        return true;
    }

    public boolean isEnableMy2InvoiceTaxIntegration(DataBase dataBase) {
        // All three must hold: the feature switch, the MYINVOICE2U integration for the login's app
        // key, and the country-specific "myinvoice2u" access for the profile country.
        return dataBase.getFeature(Feature.featureMy2InvoiceTaxIntegration)
                && dataBase.getExternalSystemIntegrationEnable("MYINVOICE2U", Login.getInstance().getAppKey())
                && CountryWiseSpecialFeatureAccess.countryWiseSpecialFeaturesDataEnable(ProfileData.getInstance().getCountry(), "myinvoice2u");
    }

    /**
     * Priority order is FDMS API, NWSPIRE, MRA, then MYINVOICE2U. For example, with FDMS and MRA
     * both enabled it returns SYSTEM_CODE_FDMS. If none is enabled it returns "".
     */
    public String enabledFeatureSystemCode(DataBase dataBase) {
        if (isEnableZimraFiscalizationFDMS(dataBase)) {
            return Constant.SYSTEM_CODE_FDMS;
        } else if (isEnableZimraFiscalizationNWSPIRE(dataBase)) {
            return Constant.SYSTEM_CODE_NWSPIRE;
        } else if (isEnableZimraFiscalizationMRA(dataBase)) {
            return Constant.SYSTEM_CODE_MRA;
        } else if (isEnableMy2InvoiceTaxIntegration(dataBase)) {
            return Constant.SYSTEM_CODE_MYINVOICE2U;
        }
        return "";
    }

    public boolean isEnableCreditTopUp(DataBase dataBase) {
        return dataBase.getFeature(Feature.featureCreditTopUp);
    }

    public boolean isEnablePickMe(DataBase dataBase) {
        return dataBase.getFeature(Feature.featurePickMe) &&
                dataBase.getExternalSystemIntegrationEnable(Constant.SYSTEM_CODE_PICKME, Login.getInstance().getAppKey());
    }
}

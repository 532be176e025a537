/*
 * Defines public static String ids for optional features, plus per-instance featureId, title and
 * status fields. Because the ids are Strings, matching an instance's featureId against one needs
 * equals(), not ==.
 */
package com.norvenex.models;

public class Feature {

    /**
     * The constants are not in numeric order and not contiguous. For example, featureServiceArea
     * "12" is declared after featureWeightEmbedded "14". They are also not final, so any code can
     * reassign them.
     */
    public static String featureOpenReceipts                = "1";
    public static String featureMultiPayment                = "2";
    public static String featureTaxAndCharges               = "3";
    public static String featureOrderTypes                  = "6";
    public static String featureAlternativeCurrency         = "7";
    public static String featureDrawerReason                = "11";
    public static String featureCreditNote                  = "13";
    public static String featureWeightEmbedded              = "14";
    public static String featureServiceArea                 = "12";
    public static String featureWebTable                    = "29";
    public static String featureKOTNotes                    = "10";
    public static String featureTips                        = "22";
    public static String featurePaymentGateway              = "27";
    public static String featureDualPricing                 = "31";
    public static String featureFiscalizationFDMS           = "32";
    public static String featureVouchers                    = "33";
    public static String featureMy2InvoiceTaxIntegration    = "37";
    public static String featureCustomerDisaply             = "38";
    public static String featureKOTDisplay                  = "39";
    public static String featurePickMe                      = "40";
    public static String featureCreditTopUp                 = "41";
    public static String featureFiscalizationNWSPIRE        = "43";
    public static String featureFiscalizationMRA            = "45";
    
    /**
     * The id starts empty, so it matches none of the constants until set.
     */
    public String featureId = "";
    public String title = "";
    /**
     * The status is a plain int defaulting to 0, with no constants defined for its values.
     */
    public int status = 0;

}

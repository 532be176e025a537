// Stand-in for PAX POSLink (com.pax.poslink): a payment request (sale, return, void, adjust).
package com.pax.poslink;

import java.util.Arrays;
import java.util.List;

public class PaymentRequest {

    private static final List<String> TENDER_TYPES = Arrays.asList("CREDIT");
    private static final List<String> TRANS_TYPES = Arrays.asList("SALE", "RETURN", "VOID", "ADJUST");

    public int TenderType;
    public int TransType;
    public String ECRRefNum;
    public String InvNum;
    public String Amount;
    public String TipAmt;
    public String ExtData;
    public String OrigRefNum;

    /** The code of a tender type name, or -1 for an unknown name. */
    public int ParseTenderType(String name) {
        return TENDER_TYPES.indexOf(name);
    }

    /** The code of a transaction type name, or -1 for an unknown name. */
    public int ParseTransType(String name) {
        return TRANS_TYPES.indexOf(name);
    }
}

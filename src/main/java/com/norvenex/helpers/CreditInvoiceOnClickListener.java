package com.norvenex.helpers;

import com.norvenex.models.CustomerCreditOutStandingDTO;

/**
 * Receives the credit invoice picked from a customer's outstanding list.
 */
public interface CreditInvoiceOnClickListener {

    void onSelectedInvoiceResult(CustomerCreditOutStandingDTO receipt);

}

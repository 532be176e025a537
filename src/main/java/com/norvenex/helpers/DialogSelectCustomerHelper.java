package com.norvenex.helpers;

import com.norvenex.adapter.GetCustomers;

/**
 * Receives the customer tapped in the select customer list.
 */
public interface DialogSelectCustomerHelper {

    void onItemClickResponse(GetCustomers selectedCustomer);

}

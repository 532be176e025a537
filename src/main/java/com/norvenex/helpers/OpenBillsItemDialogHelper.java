/*
 * Declares two callbacks that take an OpenBillReceipt: one opens an item dialog for a given View,
 * the other handles printing.
 */
package com.norvenex.helpers;

import android.view.View;

import com.norvenex.models.OpenBillReceipt;

public interface OpenBillsItemDialogHelper {

    void openItemDialog(OpenBillReceipt receipt, View holdBillTItemView);

    void printHoldOnClickListener(OpenBillReceipt receipt);
}

package com.norvenex.adapter.openBills;

import com.norvenex.adapter.Employe;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderDestination;

/**
 * Collects what is picked in the lists of the merge / move / assign dialog: the target receipt,
 * the table, the employee and the other staff member. Each list reports its pick through the
 * listener it gets here, and every pick is passed on to the ConnectorListener.
 */
public class OpenBillsTablesAdaptorConnector {

    private OrderDestination selectedTable;
    private Employe selectedEmployee;
    private Employe selectedOtherStaff;
    private OpenBillReceipt selectedReceipt;
    private ConnectorListener listener;

    public void setListener(ConnectorListener listener) {
        this.listener = listener;
    }

    public OrderDestination getSelectedTable() {
        return selectedTable;
    }

    public Employe getSelectedEmployee() {
        return selectedEmployee;
    }

    public Employe getSelectedOtherStaff() {
        return selectedOtherStaff;
    }

    public OpenBillReceipt getSelectedReceipt() {
        return selectedReceipt;
    }

    public SelectListener<OpenBillReceipt> getReceiptsAdapterListener() {
        return receipt -> {
            selectedReceipt = receipt;
            onSelect();
        };
    }

    public SelectListener<Employe> getEmployeeAdapterListener() {
        return employee -> {
            selectedEmployee = employee;
            onSelect();
        };
    }

    public SelectListener<Employe> getOtherStaffAdapterListener() {
        return employee -> {
            selectedOtherStaff = employee;
            onSelect();
        };
    }

    public SelectListener<OrderDestination> getTableAdapterListener() {
        return table -> {
            selectedTable = table;
            onSelect();
        };
    }

    private void onSelect() {
        if (listener != null) {
            listener.onSelect();
        }
    }

    public interface ConnectorListener {
        void onSelect();
    }

    public interface SelectListener<T> {
        void onSelected(T item);
    }
}

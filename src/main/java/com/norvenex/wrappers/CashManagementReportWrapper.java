/*
 * Derives cash-drawer figures from a CashManagementReport: expected cash, net sale, cash advance
 * and the counted-versus-expected difference. Each is recomputed from the report's getters on
 * every call.
 */
package com.norvenex.wrappers;

import com.norvenex.models.CashManagementReport;

public class CashManagementReportWrapper {
    private final CashManagementReport cashManagementReport;

    public CashManagementReportWrapper(CashManagementReport cashManagementReport) {
        this.cashManagementReport = cashManagementReport;
    }

    public double getExpectedCashAmount(){
        // Adds cash sale, voucher cash sale, paid-in, cash advance, cash credit settlement,
        // starting cash and credit top-up, then subtracts paid-out and cash refund. For example, a
        // 100 sale plus 50 starting cash minus 20 paid-out gives 130 when the rest are zero.
        return cashManagementReport.getCashSale() + cashManagementReport.getVoucherSaleCashSale() + cashManagementReport.getPaidIn() - cashManagementReport.getPaidOut() + cashManagementReport.getCashAdvancePayment() + cashManagementReport.getCashCreditSettlement() - cashManagementReport.getCashRefund() + cashManagementReport.getStartingCash() + cashManagementReport.getCreditTopUp();
    }

    public double getNetSale(){
        // Gross sale less credit notes, refunds and discounts; for example, 500 − 20 − 30 − 50
        // gives 400.
        return cashManagementReport.getGrossSale() - cashManagementReport.getTotalCreditNote() - cashManagementReport.getRefund() - cashManagementReport.getTotalDiscount();
    }

    public double getCashAdvancePayment(){
        return cashManagementReport.getCashAdvancePayment();
    }

    public double getCashDifferance(){
        // A positive value means more cash was counted than expected. Actual 125 against expected
        // 130 gives −5.
        return cashManagementReport.getActualCashAmount() - getExpectedCashAmount();
    }
}

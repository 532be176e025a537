package com.norvenex.util;
import android.util.Log;
import com.norvenex.adapter.AdvanceAdapter;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.adapter.DayEndLogAdapter;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.EmployeeType;
import com.norvenex.adapter.ExternalDevice;
import com.norvenex.adapter.FinishOrder;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.GetOtherTaxData;
import com.norvenex.adapter.GetReturnStock;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.GetStockForBackup;
import com.norvenex.adapter.GetSupplierData;
import com.norvenex.adapter.GetUserAdapter;
import com.norvenex.adapter.GetUserLogAdapter;
import com.norvenex.adapter.InvHoldItemAdapter;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.InvoiceId;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.OrderAdapter;
import com.norvenex.adapter.PoolItem;
import com.norvenex.adapter.QueryResultAdapter;
import com.norvenex.adapter.RecipeStock;
import com.norvenex.adapter.ShiftReport;
import com.norvenex.adapter.StockTransactionAdapter;
import com.norvenex.adapter.StockTransferItem;
import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.UserLogin;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the records still waiting to be uploaded, grouped by backup stage. Stages run in a fixed
 * order: ACTIVATION, INVOICE, STOCK, CUSTOMER, OTHER, FINISH. A stage is skipped when none of its
 * data is pending.
 */
public abstract class CloudUpload {
    ArrayList<GetCustomers> customerArrayList = new ArrayList<>();
    ArrayList<GetReturnStock> returnList = new ArrayList<>();
    ArrayList<GetSupplierData> supplierArrayList = new ArrayList<>();
    ArrayList<GetInvoiceDataAdapter> invoiceArrayList = new ArrayList<>();
    ArrayList<GetStockForBackup> stockArrayList = new ArrayList<>();
    ArrayList<GetOtherTaxData> otherChargesArrayList = new ArrayList<>();
    ArrayList<GetUserAdapter> UserArrayList = new ArrayList<>();
    ArrayList<UserLogin> LoginDataArrayList = new ArrayList<>();
    ArrayList<GetUserLogAdapter> LogDataArrayList = new ArrayList<>();
    ArrayList<PaymentMethod> PaymentArrayList = new ArrayList<>();
    ArrayList<CreditNoteAdapter> CreditNoteArrayList = new ArrayList<>();
    ArrayList<CashTransactionAdapter> cashTransaction = new ArrayList<>();
    ArrayList<CreditSettlementAdapter> settlementList = new ArrayList<>();
    ArrayList<Employe> empList = new ArrayList<>();
    ArrayList<EmployeeType> list = new ArrayList<>();
    ArrayList<RecipeStock> recipeStocksList = new ArrayList<>();
    ArrayList<RecipeStock> recipeGrnList = new ArrayList<>();
    ArrayList<StockTransactionAdapter> stockTransactionList = new ArrayList<>();
    ArrayList<DayEndLogAdapter> dayEndLogList = new ArrayList<>();
    ArrayList<DayEndLogAdapter> dayEndCancelLogList = new ArrayList<>();
    ArrayList<AdvanceAdapter> advanceList = new ArrayList<>();
    ArrayList<CashTransactionAdapter> cashDList = new ArrayList<>();
    ArrayList<String> stockHoldList = new ArrayList<>();
    ArrayList<FinishOrder> orderList = new ArrayList<>();
    ArrayList<GetSoldStockData> comboSalesList = new ArrayList<>();
    ArrayList<CreditNoteAdapter> CreditNoteIdList = new ArrayList<>();
    List<ExternalDevice> externalDevices = new ArrayList<>();
    ArrayList<String> grnIdList = new ArrayList<>();
    ArrayList<InvHoldItemAdapter> holdList = new ArrayList<>();
    ArrayList<KotDataAdapter> kotList = new ArrayList<>();
    ArrayList<GetInvoiceDataAdapter> preBillArrayList = new ArrayList<>();
    List<ManageQueue> qList = new ArrayList<>();
    List<ManageQueue> qManagerList = new ArrayList<>();
    ArrayList<PoolItem> advanceComboItemlist = new ArrayList<>();
    /**
     * finishBackup only moves a stage on from ACTIVATION, INVOICE, STOCK, CUSTOMER or OTHER. While
     * the value is START, or anything else not listed, a call leaves it unchanged.
     */
    String backup_type = "START";
    ArrayList<OrderAdapter> tempCustomerOrderList = new ArrayList<>();
    ArrayList<OrderAdapter> tempCustomerOrderKotList = new ArrayList<>();
    ArrayList<OrderAdapter> customerOrderList = new ArrayList<>();
    ArrayList<String> kotIdList = new ArrayList<>();
    /**
     * A null idList means no id list is pending for the STOCK stage. Any non-null value counts as
     * pending, even an empty string.
     */
    private String idList;
    ArrayList<OrderDestination> tableIdList = new ArrayList<>();
    ArrayList<InvoiceDiscount> invoiceDiscountList = new ArrayList<>();
    ArrayList<String> invoiceLineNoList = new ArrayList<>();
    ArrayList<String> transferIdList = new ArrayList<>();
    ArrayList<InvoiceId> invoiceIdList = new ArrayList<>();
    ArrayList<InvoiceId> centralizedInvoiceIdList = new ArrayList<>();
    ArrayList<StockTransferItem> transferItemList = new ArrayList<>();
    ArrayList<DeleteData> deleteTempDataList = new ArrayList<>();
    ArrayList<ShiftReport> shiftReportList = new ArrayList<>();
    ArrayList<QueryResultAdapter> insertQueryResultList = new ArrayList<>();


    /**
     * This is an inner (non-static) class, so it reads and writes the lists and backup_type of the
     * enclosing CloudUpload.
     */
    class BackUpFinish {
        // Moves backup_type on to the next stage that still has pending data, or to FINISH.
        protected void finishBackup() {
            try {
                // Each branch tests only the stages that come after the current one, in stage
                // order. The first stage with pending data wins. For example, from INVOICE, with
                // empty stock lists and one customer, the result is CUSTOMER.
                if(backup_type.equals("ACTIVATION")){
                    // Each stage's condition is copied into every branch that can reach it. A list
                    // added to a stage must be added to each copy, or that branch will skip the
                    // stage.
                    if(invoiceArrayList.size() > 0 || PaymentArrayList.size() > 0 || CreditNoteArrayList.size() > 0 || settlementList.size() > 0 || otherChargesArrayList.size() > 0 || cashTransaction.size() > 0 || cashDList.size() > 0 || advanceList.size() > 0 || comboSalesList.size() > 0){
                        backup_type = "INVOICE";
                    }else if(stockArrayList.size() > 0 || returnList.size() > 0 || recipeStocksList.size() > 0 || recipeGrnList.size() > 0 || stockTransactionList.size() > 0 || dayEndLogList.size() > 0 || dayEndCancelLogList.size() > 0 || idList != null || stockHoldList.size() > 0){
                        backup_type = "STOCK";
                    }else if(customerArrayList.size() > 0 || supplierArrayList.size() > 0 || LoginDataArrayList.size() > 0 || LogDataArrayList.size() > 0 || UserArrayList.size() > 0 || empList.size() > 0 || list.size() > 0 || orderList.size() > 0 || archiveSystemUserList != null || archiveEmployeeList != null || ( archiveEmployeeTypeList != null && !archiveEmployeeTypeList.equals(""))){
                        backup_type = "CUSTOMER";
                    }else if(CRArrayList.size() > 0 || CreditNoteIdList.size() > 0 || externalDevices.size() > 0 || grnIdList.size() > 0 || holdList.size() > 0 || kotList.size() > 0 || preBillArrayList.size() > 0 || qList.size() > 0 || qManagerList.size() > 0 || advanceComboItemlist.size() > 0 || tempCustomerOrderList.size() > 0 || tempCustomerOrderKotList.size() > 0 || customerOrderList.size() > 0 || kotIdList.size() > 0 || tableIdList.size() > 0 || invoiceDiscountList.size() > 0 || invoiceLineNoList.size() > 0 || transferIdList.size() > 0 || invoiceIdList.size() > 0 || centralizedInvoiceIdList.size() > 0 || transferItemList.size() > 0 || deleteTempDataList.size() > 0 || shiftReportList.size() > 0 || insertQueryResultList.size() > 0){
                        backup_type = "OTHER";
                    }else{
                        backup_type = "FINISH";
                    }
                }else if(backup_type.equals("INVOICE")){
                    if(stockArrayList.size() > 0 || returnList.size() > 0 || recipeStocksList.size() > 0 || recipeGrnList.size() > 0 || stockTransactionList.size() > 0 || dayEndLogList.size() > 0 || dayEndCancelLogList.size() > 0 || idList != null || stockHoldList.size() > 0){
                        backup_type = "STOCK";
                    }else if(customerArrayList.size() > 0 || supplierArrayList.size() > 0 || LoginDataArrayList.size() > 0 || LogDataArrayList.size() > 0 || UserArrayList.size() > 0 || empList.size() > 0 || list.size() > 0 || orderList.size() > 0 || archiveSystemUserList != null || archiveEmployeeList != null || ( archiveEmployeeTypeList != null && !archiveEmployeeTypeList.equals(""))){
                        backup_type = "CUSTOMER";
                    }else if(CRArrayList.size() > 0 || CreditNoteIdList.size() > 0 || externalDevices.size() > 0 || grnIdList.size() > 0 || holdList.size() > 0 || kotList.size() > 0 || preBillArrayList.size() > 0 || qList.size() > 0 || qManagerList.size() > 0 || advanceComboItemlist.size() > 0 || tempCustomerOrderList.size() > 0 || tempCustomerOrderKotList.size() > 0 || customerOrderList.size() > 0 || kotIdList.size() > 0 || tableIdList.size() > 0 || invoiceDiscountList.size() > 0 || invoiceLineNoList.size() > 0 || transferIdList.size() > 0 || invoiceIdList.size() > 0 || centralizedInvoiceIdList.size() > 0 || transferItemList.size() > 0 || deleteTempDataList.size() > 0 || shiftReportList.size() > 0 || insertQueryResultList.size() > 0){
                        backup_type = "OTHER";
                    }else{
                        backup_type = "FINISH";
                    }
                }else if(backup_type.equals("STOCK")){
                    if(customerArrayList.size() > 0 || supplierArrayList.size() > 0 || LoginDataArrayList.size() > 0 || LogDataArrayList.size() > 0 || UserArrayList.size() > 0 || empList.size() > 0 || list.size() > 0 || orderList.size() > 0 || archiveSystemUserList != null || archiveEmployeeList != null || ( archiveEmployeeTypeList != null && !archiveEmployeeTypeList.equals(""))){
                        backup_type = "CUSTOMER";
                    }else if(CRArrayList.size() > 0 || CreditNoteIdList.size() > 0 || externalDevices.size() > 0 || grnIdList.size() > 0 || holdList.size() > 0 || kotList.size() > 0 || preBillArrayList.size() > 0 || qList.size() > 0 || qManagerList.size() > 0 || advanceComboItemlist.size() > 0 || tempCustomerOrderList.size() > 0 || tempCustomerOrderKotList.size() > 0 || customerOrderList.size() > 0 || kotIdList.size() > 0 || tableIdList.size() > 0 || invoiceDiscountList.size() > 0 || invoiceLineNoList.size() > 0 || transferIdList.size() > 0 || invoiceIdList.size() > 0 || centralizedInvoiceIdList.size() > 0 || transferItemList.size() > 0 || deleteTempDataList.size() > 0 || shiftReportList.size() > 0 || insertQueryResultList.size() > 0){
                        backup_type = "OTHER";
                    }else{
                        backup_type = "FINISH";
                    }
                }else if(backup_type.equals("CUSTOMER")){
                    if(CRArrayList.size() > 0 || CreditNoteIdList.size() > 0 || externalDevices.size() > 0 || grnIdList.size() > 0 || holdList.size() > 0 || kotList.size() > 0 || preBillArrayList.size() > 0 || qList.size() > 0 || qManagerList.size() > 0 || advanceComboItemlist.size() > 0 || tempCustomerOrderList.size() > 0 || tempCustomerOrderKotList.size() > 0 || customerOrderList.size() > 0 || kotIdList.size() > 0 || tableIdList.size() > 0 || invoiceDiscountList.size() > 0 || invoiceLineNoList.size() > 0 || transferIdList.size() > 0 || invoiceIdList.size() > 0 || centralizedInvoiceIdList.size() > 0 || transferItemList.size() > 0 || deleteTempDataList.size() > 0 || shiftReportList.size() > 0 || insertQueryResultList.size() > 0){
                        backup_type = "OTHER";
                    }else{
                        backup_type = "FINISH";
                    }
                }else if(backup_type.equals("OTHER")){
                    backup_type = "FINISH";
                }
            }catch (NumberFormatException e) {
                Log.d("CloudUpload","_finalResult_ 32: " + e.toString());
                finalResult(false, backup_type);
            }catch (Exception e) {
                Log.d("CloudUpload","_finalResult_ 34: " + e.toString());
                finalResult(false, backup_type);
            }
        }
    }





    /**
     * CRArrayList is private, but the inner class can still read it. It is declared after
     * BackUpFinish, which Java allows for fields. It counts toward the OTHER stage.
     */
    private ArrayList<CreditNoteAdapter> CRArrayList = new ArrayList<>();
    /**
     * A null value means no archived system users are pending. Any non-null value, including "",
     * keeps the CUSTOMER stage from being skipped.
     */
    String archiveSystemUserList;
    String archiveEmployeeList;
    /**
     * The default is "" rather than null, so this field counts as pending only when it holds text.
     */
    String archiveEmployeeTypeList = "";
}

package com.norvenex.util;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.VoucherReceipt;
import com.norvenex.models.VoucherReceiptItem;
import java.util.ArrayList;

/**
 * SQLite helper holding the invoice, reservation and voucher reads. Each read opens the database
 * through DatabaseManager and releases it with closeDatabase when done.
 */
public class DataBase extends SQLiteOpenHelper {

	/**
	 * Returns up to 500 joined invoice line rows whose isBackup flag is 0, one
	 * GetInvoiceDataAdapter per row. Returns an empty list when none match.
	 */
	public ArrayList<GetInvoiceDataAdapter> getAllInvoices() {
		ArrayList<GetInvoiceDataAdapter> invoiceData = new ArrayList<GetInvoiceDataAdapter>();
		// The LEFT JOIN keeps invoice rows that have no credit note; payed_credit_note is then
		// NULL. If several credit notes name the same payment_invoice, the invoice row appears
		// once per match. LIMIT 500 counts joined rows, so one invoice's lines can be split across
		// calls.
		String selectQuery = "SELECT I.*,CN.cnId AS payed_credit_note FROM Invoice AS I"
				+ " LEFT JOIN CreditNote AS CN ON(I.MainInvoiceNumber = CN.payment_invoice)"
				+ " WHERE I.isBackup=0 Limit 500";
		Log.d("DataBase","_getAllInvoices_ "+selectQuery);
		SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
		Cursor c = db.rawQuery(selectQuery, null);
		Log.d("DataBase","_getAllInvoices_ count:"+c.getCount());

		// The count check is needed because the do/while reads a row before testing moveToNext. On
		// an empty cursor moveToFirst would leave no row to read.
		if (c.getCount() > 0) {
			// looping through all rows and adding to list
			c.moveToFirst();
			do {
				String id = c.getString(c.getColumnIndex("id"));

				String invoiceNumber = c.getString(c
						.getColumnIndex("InvoiceNumber"));
				String itemCode = c.getString(c
						.getColumnIndex("itemcode"));
				// qty is stored as an integer count of thousandths, so it is scaled back here; a
				// stored 2500 becomes 2.5.
				Double qty = c.getDouble(c.getColumnIndex("qty")) / 1000;

				String itemPrice = c.getString(c
						.getColumnIndex("ItemPrice"));
				String itemCost = c.getString(c
						.getColumnIndex("ItemCost"));
				String invoiceTotal = c.getString(c
						.getColumnIndex("InvoiceTotal"));
				String discount = c.getString(c
						.getColumnIndex("Discount"));
				String invoiceDate = c.getString(c
						.getColumnIndex("InvoiceDate"));
				String invoiceTime = c.getString(c
						.getColumnIndex("InvoiceTime"));

				String customerID = c.getString(c
						.getColumnIndex("CustomerID"));
				String supplierID = c.getString(c
						.getColumnIndex("SupplierID"));
				String payMethod = c.getString(c
						.getColumnIndex("PayMethod"));
				String totalDiscount = c.getString(c
						.getColumnIndex("TotalDiscount"));
				String chequeNo = c.getString(c
						.getColumnIndex("ChequeNo"));
				String cardNo = c.getString(c
						.getColumnIndex("cardNo"));
				String creditDays = c.getString(c
						.getColumnIndex("creditDays"));
				String flagDelete = c.getString(c
						.getColumnIndex("flag_delete"));
				Double taxValue = c.getDouble(c.getColumnIndex("taxValue"));

				String stockID = c.getString(c
						.getColumnIndex("stockID"));
				String customizeTime = c.getString(c
						.getColumnIndex("customizeTime"));
				String MainInvoiceNumber = c.getString(c
						.getColumnIndex("MainInvoiceNumber"));

				int TypeNumber = c.getInt(c
						.getColumnIndex("TypeNumber"));
				String ValueType = c.getString(c
						.getColumnIndex("ValueType"));

				String ChargeTotalTax = c.getString(c
						.getColumnIndex("ChargeTotalTax"));
				String ChargeTotalCharge = c.getString(c
						.getColumnIndex("ChargeTotalCharge"));
				String FinalTotalDiscount = c.getString(c
						.getColumnIndex("FinalTotalDiscount"));
				String reference = c.getString(c
						.getColumnIndex("Reference"));
				String customerCash = c.getString(c
						.getColumnIndex("customerCash"));
				String customerBalance = c.getString(c
						.getColumnIndex("customerBalance"));
				String cashierName = c.getString(c
						.getColumnIndex("cashierName"));
				String stockControlMode = c.getString(c
						.getColumnIndex("stControlMode"));// stControlMode
				String creditNote= c.getString(c
						.getColumnIndex("credit_note"));
				// credit_note_qty uses the same thousandths scale as qty; a stored 750 becomes
				// 0.75.
				Double creditNoteQty= c.getDouble(c
						.getColumnIndex("credit_note_qty"))/1000;
				String taxMode= c.getString(c
						.getColumnIndex("tax_mode"));
				String creditNoteValue=c.getString(c
						.getColumnIndex("credit_note_value"));
				String creditNoteItem=c.getString(c
						.getColumnIndex("crnItem"));
				String empId = c.getString(c
						.getColumnIndex("emp_id"));
				String crnId = c.getString(c
						.getColumnIndex("crnId"));//crnId
				String payed_cn = c.getString(c
						.getColumnIndex("payed_credit_note"));

				double creditAmount= c.getDouble(c
						.getColumnIndex("credit_amount"));
				Log.d("DataBase","_credit_amount_ db:"+creditAmount);
				String orderType = c.getString(c
						.getColumnIndex("order_type"));

				String itemAddon = c.getString(c
						.getColumnIndex("item_addons"));
				String kot = c.getString(c
						.getColumnIndex("kot_number"));
				String orderNumber = c.getString(c
						.getColumnIndex("order_number"));
				int isCompositeItem = c.getInt(c
						.getColumnIndex("is_composite"));
				int isProductionItem = c.getInt(c
						.getColumnIndex("is_production"));
				String invoiceProductTax = c.getString(c
						.getColumnIndex("product_tax"));
				String itemRemark = c.getString(c
						.getColumnIndex("item_remark"));
				int isCompositeItemCA = c.getInt(c
						.getColumnIndex("is_combo"));
				String invoiceCentralie = c.getString(c.getColumnIndex("invoice_centralise_id"));
				String lastAction = c.getString(c.getColumnIndex("invoice_last_action"));
				int kotTarget = c.getInt(c.getColumnIndex("kot_target"));
				String creditComplt = c.getString(c.getColumnIndex("credit_compelete"));
				String pickupDetails = c.getString(c.getColumnIndex("pickup_details"));
				String channel = c.getString(c.getColumnIndex("channel"));
				String billNote = c.getString(c.getColumnIndex("bill_note"));
				String tableCode = c.getString(c.getColumnIndex("table_code"));
				String startDate = c.getString(c.getColumnIndex("start_date_time"));
				int invComp = c.getInt(c.getColumnIndex("invoice_complete_disable"));
				String startTime = c.getString(c.getColumnIndex("start_time"));
				String endTime = c.getString(c.getColumnIndex("end_time"));
				// The license_key column is exposed on the adapter as the terminal id.
				String terminalID = c.getString(c.getColumnIndex("license_key"));
				String uniqueID = c.getString(c
						.getColumnIndex("unique_id"));
				String invRef = c.getString(c
						.getColumnIndex("invoice_number_reference"));
				String originalLineNumber= c.getString(c
						.getColumnIndex("originalLineNo"));
				int isNewSyncEnable= c.getInt(c
						.getColumnIndex("is_new_sync_enable"));
				String tempInv= c.getString(c
						.getColumnIndex("temp_invoice_number"));
				int isRestructuring= c.getInt(c
						.getColumnIndex("is_restructuring"));
				int versionCode= c.getInt(c
						.getColumnIndex("version_code"));
				// getColumnIndexOrThrow throws IllegalArgumentException when the column is absent
				// from the result. A schema without these columns therefore aborts the whole read.
				String isChannelWiseOrder= c.getString(c.getColumnIndexOrThrow("is_channelwise_order"));
				String orderChannel= c.getString(c.getColumnIndexOrThrow("order_channel"));
				String sysUniqueId= c.getString(c.getColumnIndexOrThrow("system_unique_id"));
				String orderRefNum=c.getString(c.getColumnIndexOrThrow("order_reference_number"));
				String orderRefId=c.getString(c.getColumnIndexOrThrow("order_reference_id"));
				double subTotal= c.getDouble(c.getColumnIndexOrThrow("subtotal"));
				int isFoc = c.getInt(c.getColumnIndexOrThrow("is_foc"));
				// This constructor overload ends with add-ons, KOT number, KOT target and
				// credit-complete. Order type is therefore set through a setter below.
				GetInvoiceDataAdapter ida= new GetInvoiceDataAdapter(id,
						invoiceNumber, itemCode, qty, itemPrice, itemCost,
						invoiceTotal, discount, invoiceDate, invoiceTime,
						customerID, payMethod, totalDiscount, chequeNo, cardNo,
						creditDays, customizeTime, supplierID,MainInvoiceNumber,
						flagDelete, taxValue,supplierID,stockID,TypeNumber,ValueType,
						ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,reference,
						customerCash,customerBalance,cashierName,"",
						stockControlMode,creditNote,creditNoteQty,taxMode,
						creditNoteValue,crnId,creditNoteItem,empId,payed_cn,itemAddon,kot,kotTarget,creditComplt);
				// credit_amount is read as a double and handed over as text, for example 12.5
				// becomes "12.5".
				ida.setCreditAmount(String.valueOf(creditAmount));
				ida.setINVOICE_ORDER_TYPE(orderType);
				ida.setIsComposite(isCompositeItem);
				ida.setINVOICE_PRODUCT_TAX(invoiceProductTax);
				ida.setItem_remark(itemRemark);
				ida.setIs_combo(isCompositeItemCA);
				ida.setInvoice_centralise_id(invoiceCentralie);
				ida.setLast_action(lastAction);
				ida.setPickup_details(pickupDetails);
				ida.setChannelId(channel);
				ida.setOrder_number(orderNumber);
				ida.setBill_note(billNote);
				ida.setStart_date_time(startDate);
				ida.setInvoice_complete_disable(invComp);
				ida.setINVOICE_TABLE_CODE(tableCode);
				ida.setStart_time(startTime);
				ida.setEnd_time(endTime);
				ida.setTerminal_id(terminalID);
				ida.setCentrelized_unique_id(uniqueID);
				ida.isProduction = isProductionItem;
				ida.invoiceNumberReference = invRef;
				ida.setORIGINAL_LINE_NUMBER(originalLineNumber);
				ida.setIsNewSyncEnable(isNewSyncEnable);
				ida.tempInvoiceNumber = tempInv;
				ida.setIsRestructuring(isRestructuring);
				ida.setVersionCode(versionCode);
				ida.setIsChannelWiseOrder(isChannelWiseOrder);
				ida.setOrderChannel(orderChannel);
				ida.setSystemUniqueID(sysUniqueId);
				ida.setChannelOrderReferenceNumber(orderRefNum);
				ida.setChannelOrderReferenceID(orderRefId);
				ida.setSubTotal(subTotal);
				invoiceData.add(ida);
				// The flag is set after the object is added, but the list holds the same object,
				// so the value is still seen by callers.
				ida.setIsFoc(isFoc);
			} while (c.moveToNext());
			// Each branch closes the cursor and makes one closeDatabase call to match the single
			// openDatabase above. Keep that pairing if the branches change.
			c.close();
			DatabaseManager.getInstance(this).closeDatabase();
		} else {
			c.close();
			DatabaseManager.getInstance(this).closeDatabase();
		}
		return invoiceData;
	}

	/* Reads the selected table reservations of invoices that are not backed up */
	public ArrayList<SelectedReservationModel> getAllInvoiceResevations() {
		ArrayList<SelectedReservationModel> reservationInvData= new ArrayList<>();
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			// The database is opened inside the try so that the finally block releases it only
			// when openDatabase succeeded. A failed open leaves db null and skips closeDatabase.
			db = DatabaseManager.getInstance(this).openDatabase();
			String selectAllData = "SELECT * FROM invoice_selected_reservations WHERE isBackup = 0 LIMIT 500";
			c = db.rawQuery(selectAllData, null);
			Log.d("DataBase", "__getAllInvoiceResevations1__ " + selectAllData);
			/*looping through rows and putting data into a list*/
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					int id= c.getInt(c.getColumnIndex("id"));
					String licenseKey= c.getString(c.getColumnIndex("license_key"));
					String invoiceNumber= c.getString(c.getColumnIndex("invoice_main_number"));
					String code= c.getString(c.getColumnIndex("table_code"));
					String tableName= c.getString(c.getColumnIndex("table_name"));
					String startTime= c.getString(c.getColumnIndex("start_time"));
					String endTime= c.getString(c.getColumnIndex("end_time"));
					String floorID= c.getString(c.getColumnIndex("floor_id"));
					int totalPax= c.getInt(c.getColumnIndex("no_of_pax"));
					int pax= c.getInt(c.getColumnIndex("no_of_selected_pax"));
					String dateTime= c.getString(c.getColumnIndex("invoice_date_time"));
					int versionCode= c.getInt(c.getColumnIndex("version_code"));
					SelectedReservationModel model= new SelectedReservationModel();
					model.setId(id);
					model.setLicenseKey(licenseKey);
					model.setInvNo(invoiceNumber);
					model.setCode(code);
					model.setTableName(tableName);
					model.setStart_time(startTime);
					model.setEnd_time(endTime);
					model.setFloorID(floorID);
					model.setTotalPax(totalPax);
					model.setPax(pax);
					model.setDateTime(dateTime);
					model.setVersionCode(versionCode);
					//add to list
					reservationInvData.add(model);
				} while (c.moveToNext());
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			// The cursor is closed before the database is released, and only if rawQuery got as
			// far as returning one.
			if(c!=null)
				c.close();
			if(db!=null)
				DatabaseManager.getInstance(this).closeDatabase();
		}
		Log.d("DataBase", "__getAllInvoiceResevations__ " + reservationInvData);
		return reservationInvData;
	}

	/**
	 * Voucher reads are delegated to VoucherDB, which receives this helper so it can use the same
	 * DatabaseManager instance.
	 */
	public ArrayList<VoucherReceipt> getAllVoucherReceipts() {
		return VoucherDB.getAllVoucherReceipts(this);
	}
	public ArrayList<VoucherReceiptItem> getAllVoucherReceiptItems() {
		return VoucherDB.getAllVoucherReceiptItems(this);
	}

	/**
	 * True when the main invoice has at least one item line (TypeNumber 1) with quantity not yet
	 * covered by credit notes.
	 */
	public boolean isEnableCreditNote(String invoiceNumber){
		// qty and credit_note_qty share the thousandths scale, so they can be subtracted directly.
		// A TypeNumber 1 line with qty 3000 and credit_note_qty 1000 leaves 2000 and makes this
		// return true. Once every line is fully credited, no row matches and it returns false.
		String selectQuery = "SELECT qty FROM Invoice WHERE MainInvoiceNumber = ?"+" AND TypeNumber = 1 AND (qty - credit_note_qty) > 0";
		DatabaseManager.getInstance(this).openDatabase();
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// String.valueOf on a null String yields the text "null", so a null invoice number is
		// bound as that literal and not as SQL NULL.
		Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(invoiceNumber)});
		if(c.getCount()>0){
			c.close();
			DatabaseManager.getInstance().closeDatabase();
			return  true;
		}else{
			c.close();
			DatabaseManager.getInstance().closeDatabase();
			return  false;
		}
	}
	/**
	 * Returns the lines of one main invoice, joined with any credit note paid by it. Returns an
	 * empty list when the number matches nothing.
	 */
	public ArrayList<GetInvoiceDataAdapter> getInvoices(String mainInvoiceNumber,boolean withBackup) {
		ArrayList<GetInvoiceDataAdapter> invoiceData = new ArrayList<GetInvoiceDataAdapter>();
		String selectQuery;
		if(withBackup){
			// When withBackup is true, only rows with isBackup=0 are returned. When it is false,
			// rows are returned whatever their backup flag. Either way the limit of 2000 applies
			// to joined rows, as in getAllInvoices.
			selectQuery="SELECT I.*,CN.cnId AS payed_credit_note FROM Invoice AS I"
					+ " LEFT JOIN CreditNote AS CN ON(I.MainInvoiceNumber = CN.payment_invoice)"
					+ " WHERE I.MainInvoiceNumber = ?"+ " AND I.isBackup=0 Limit 2000";
		}else{
			selectQuery ="SELECT I.*,CN.cnId AS payed_credit_note FROM Invoice AS I"
					+ " LEFT JOIN CreditNote AS CN ON(I.MainInvoiceNumber = CN.payment_invoice)"
					+ " WHERE I.MainInvoiceNumber = ?"+ " Limit 2000";
		}

		System.out.println("_____getInvoices____ " + selectQuery);

		SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
		Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(mainInvoiceNumber)});

		if (c.getCount() > 0) {
			// looping through all rows and adding to list
			c.moveToFirst();
			do {
				String id = c.getString(c.getColumnIndex("id"));

				String invoiceNumber = c.getString(c
						.getColumnIndex("InvoiceNumber"));
				String itemCode = c.getString(c
						.getColumnIndex("itemcode"));
				Double qty = c.getDouble(c.getColumnIndex("qty")) / 1000;
				String itemPrice = c.getString(c
						.getColumnIndex("ItemPrice"));
				String itemCost = c.getString(c
						.getColumnIndex("ItemCost"));
				String invoiceTotal = c.getString(c
						.getColumnIndex("InvoiceTotal"));
				String discount = c.getString(c
						.getColumnIndex("Discount"));
				String invoiceDate = c.getString(c
						.getColumnIndex("InvoiceDate"));
				String invoiceTime = c.getString(c
						.getColumnIndex("InvoiceTime"));

				String customerID = c.getString(c
						.getColumnIndex("CustomerID"));
				String supplierID = c.getString(c
						.getColumnIndex("SupplierID"));
				String payMethod = c.getString(c
						.getColumnIndex("PayMethod"));
				String totalDiscount = c.getString(c
						.getColumnIndex("TotalDiscount"));
				String chequeNo = c.getString(c
						.getColumnIndex("ChequeNo"));
				String cardNo = c.getString(c
						.getColumnIndex("cardNo"));
				String creditDays = c.getString(c
						.getColumnIndex("creditDays"));
				String flagDelete = c.getString(c
						.getColumnIndex("flag_delete"));
				Double taxValue = c.getDouble(c.getColumnIndex("taxValue"));

				String stockID = c.getString(c
						.getColumnIndex("stockID"));
				String customizeTime = c.getString(c
						.getColumnIndex("customizeTime"));
				String MainInvoiceNumber = c.getString(c
						.getColumnIndex("MainInvoiceNumber"));

				int TypeNumber = c.getInt(c
						.getColumnIndex("TypeNumber"));
				String ValueType = c.getString(c
						.getColumnIndex("ValueType"));

				String ChargeTotalTax = c.getString(c
						.getColumnIndex("ChargeTotalTax"));
				String ChargeTotalCharge = c.getString(c
						.getColumnIndex("ChargeTotalCharge"));
				String FinalTotalDiscount = c.getString(c
						.getColumnIndex("FinalTotalDiscount"));
				String originalLineNumber = c.getString(c
						.getColumnIndex("originalLineNo"));
				String reference = c.getString(c
						.getColumnIndex("Reference"));
				String customerCash = c.getString(c
						.getColumnIndex("customerCash"));
				String customerBalance = c.getString(c
						.getColumnIndex("customerBalance"));
				String cashierName = c.getString(c
						.getColumnIndex("cashierName"));
				String stockControlMode = c.getString(c
						.getColumnIndex("stControlMode"));// stControlMode
				String creditNote= c.getString(c
						.getColumnIndex("credit_note"));
				Double creditNoteQty= c.getDouble(c
						.getColumnIndex("credit_note_qty"))/1000;
				String taxMode= c.getString(c
						.getColumnIndex("tax_mode"));
				String creditNoteValue=c.getString(c.getColumnIndex("credit_note_value"));
				String creditNoteItem=c.getString(
						c.getColumnIndex("crnItem"));
				String empId = c.getString(c
						.getColumnIndex("emp_id"));
				String crnId = c.getString(c
						.getColumnIndex("crnId"));//crnId
				String payed_cn = c.getString(c
						.getColumnIndex("payed_credit_note"));
				double creditAmount= c.getDouble(c
						.getColumnIndex("credit_amount"));
				String orderType = c.getString(c
						.getColumnIndex("order_type"));
				String itemAddons = c.getString(c
						.getColumnIndex("item_addons"));
				String orderNumber = c.getString(c
						.getColumnIndex("order_number"));
				int isCompositeItem = c.getInt(c
						.getColumnIndex("is_composite"));
				int isProductionItem = c.getInt(c
						.getColumnIndex("is_production"));
				String invoiceProductTax = c.getString(c
						.getColumnIndex("product_tax"));
				String itemRemark = c.getString(c
						.getColumnIndex("item_remark"));
				int isCompositeItemCA = c.getInt(c
						.getColumnIndex("is_combo"));
				String invoiceCentralie = c.getString(c.getColumnIndex("invoice_centralise_id"));
				String pickupDetails = c.getString(c.getColumnIndex("pickup_details"));
				String channel = c.getString(c.getColumnIndex("channel"));
				String billNote = c.getString(c.getColumnIndex("bill_note"));
				String kot = c.getString(c.getColumnIndex("kot_number"));
				int kotTarget = c.getInt(c.getColumnIndex("kot_target"));
				String creditComplt = c.getString(c.getColumnIndex("credit_compelete"));
				String tableCode = c.getString(c.getColumnIndex("table_code"));
				String startDate = c.getString(c.getColumnIndex("start_date_time"));
				int invComp = c.getInt(c.getColumnIndex("invoice_complete_disable"));
				String lastAction = c.getString(c.getColumnIndex("invoice_last_action"));
				String startTime = c.getString(c.getColumnIndex("start_time"));
				String endTime = c.getString(c.getColumnIndex("end_time"));
				// The license_key column is exposed on the adapter as the terminal id.
				String terminalID = c.getString(c.getColumnIndex("license_key"));
				String uniqueID = c.getString(c
						.getColumnIndex("unique_id"));
				String invRef = c.getString(c
						.getColumnIndex("invoice_number_reference"));
				int isNewSyncEnable = c.getInt(c
						.getColumnIndex("is_new_sync_enable"));
				// This constructor overload ends with order type and add-ons. The KOT number, KOT
				// target and credit-complete flag are set through the setters below instead.
				// Unlike getAllInvoices, this method does not read temp invoice number,
				// restructuring, version code, channel-wise order, order channel, system unique
				// id, order references, subtotal or FOC, so those stay unset on the returned
				// objects.
				GetInvoiceDataAdapter ida = new GetInvoiceDataAdapter(id,
						invoiceNumber, itemCode, qty, itemPrice, itemCost,
						invoiceTotal, discount, invoiceDate, invoiceTime,
						customerID, payMethod, totalDiscount, chequeNo, cardNo,
						creditDays, customizeTime, supplierID,MainInvoiceNumber,
						flagDelete, taxValue,supplierID,stockID,TypeNumber,ValueType,
						ChargeTotalTax,ChargeTotalCharge,FinalTotalDiscount,reference,
						customerCash,customerBalance,cashierName,"",
						stockControlMode,creditNote,creditNoteQty,taxMode,
						creditNoteValue,crnId,creditNoteItem,empId,payed_cn,orderType,itemAddons);
				ida.setCreditAmount(String.valueOf(creditAmount));
				ida.setIsComposite(isCompositeItem);
				ida.setINVOICE_PRODUCT_TAX(invoiceProductTax);
				ida.setInvoice_centralise_id(invoiceCentralie);
				ida.setPickup_details(pickupDetails);
				ida.setChannelId(channel);
				ida.setOrder_number(orderNumber);
				ida.setItem_remark(itemRemark);
				ida.setBill_note(billNote);
				ida.setKot_number(kot);
				ida.setKot_target(kotTarget);
				ida.setINVOICE_TABLE_CODE(tableCode);
				ida.setCredit_compelete(creditComplt);
				ida.setStart_date_time(startDate);
				ida.setInvoice_complete_disable(invComp);
				ida.setIs_combo(isCompositeItemCA);
				ida.setStart_time(startTime);
				ida.setEnd_time(endTime);
				ida.setLast_action(lastAction);
				ida.setCentrelized_unique_id(uniqueID);
				ida.setTerminal_id(terminalID);
				ida.isProduction = isProductionItem;
				ida.invoiceNumberReference = invRef;
				ida.setORIGINAL_LINE_NUMBER(originalLineNumber);
				ida.setIsNewSyncEnable(isNewSyncEnable);
				invoiceData.add(ida);
			} while (c.moveToNext());
			c.close();
			DatabaseManager.getInstance(this).closeDatabase();
		} else {
			c.close();
			DatabaseManager.getInstance(this).closeDatabase();
		}
		return invoiceData;
	}

}

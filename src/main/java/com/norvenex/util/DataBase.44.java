package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.DTOs.CellReservedTimeDTO;
import com.norvenex.adapter.BookingCell;
import com.norvenex.adapter.CustomerOrderListModel;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.PoolItem;
import com.norvenex.fragments.modelClass.CalenderOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Every query method pairs openDatabase with closeDatabase before returning, and closes its
 * cursors first. A new method should keep that pairing on every path.
 */
public class DataBase extends SQLiteOpenHelper {

    public ArrayList<PoolItem> getComboItem(String orginalLineNo) {
        ArrayList<PoolItem> itemArrayList = new ArrayList<>();

        // The INNER JOIN drops combo lines whose product_code has no Product row, so those items
        // never appear in the list.
        String selectQuery = "SELECT SelectedTempComboItem.*," +
                "Product.product_name FROM Product " +
                "INNER JOIN SelectedTempComboItem ON Product.product_code = SelectedTempComboItem.product_code " +
                "WHERE SelectedTempComboItem.originalLineNo = ?";
        System.out.println("kslklksasjas " + selectQuery);

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        // String.valueOf on a null String returns "null", so a null line number searches for that
        // literal text and normally finds nothing.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(orginalLineNo)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                PoolItem item = new PoolItem();
                item.invoiceNumber = cursor.getString(cursor.getColumnIndex("inv_no"));
                item.comboCode = cursor.getString(cursor.getColumnIndex("combo_code"));
                item.poolId = cursor.getString(cursor.getColumnIndex("pool_id"));
                item.productCode = cursor.getString(cursor.getColumnIndex("product_code"));
                item.qty = cursor.getString(cursor.getColumnIndex("item_qty"));
                item.name = cursor.getString(cursor.getColumnIndex("product_name"));
                item.addons = cursor.getString(cursor.getColumnIndex("item_addons"));
                itemArrayList.add(item);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return itemArrayList;
    }

    /**
     * Only rows matching both pool_id and combo_code are deleted. If none match, nothing changes.
     */
    public void deletePool(String pool_id, String comboCode) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        database.delete("PoolTable", "pool_id = ? AND combo_code = ?",
                new String[]{String.valueOf(pool_id), String.valueOf(comboCode)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * A row is removed only when all three keys match, so other products in the same pool stay.
     */
    public void deletePoolItem(String pool_id, String comboCode, String productCode) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        database.delete("PoolItemTable", "pool_id = ? AND combo_code = ? AND product_code = ?",
                new String[]{String.valueOf(pool_id), String.valueOf(comboCode), String.valueOf(productCode)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<GetSoldStockData> getComboSaleForUpload() {
        ArrayList<GetSoldStockData> tempTempOfflineSaleArrayList = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        // Uploads are sent in batches of at most 500 rows that are not yet backed up (isBackup =
        // 0). A caller that wants every row has to repeat this until the list comes back empty.
        Cursor cursor = database.rawQuery("SELECT * FROM SelectedComboItem WHERE isBackup = 0 Limit 500", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                double itemQty = cursor.getDouble(cursor.getColumnIndex("item_qty"));
                String stock_id = cursor.getString(cursor.getColumnIndex("stock_id"));
                String original_line_number = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String productCode = cursor.getString(cursor.getColumnIndex("product_code"));
                String invoice_number = cursor.getString(cursor.getColumnIndex("inv_no"));
                double crnQty = cursor.getDouble(cursor.getColumnIndex("crn_qty"));
                String separateItemQty = cursor.getString(cursor.getColumnIndex("seperate_item_qty"));
                // The separate quantity is stored as text. A numeric value is rewritten as a
                // Double string, so "2" becomes "2.0". Anything non-numeric, including null, is
                // sent as "0.00".
                if (Utility.isNumeric(separateItemQty)) {
                    separateItemQty = String.valueOf(Double.parseDouble(separateItemQty));
                } else {
                    separateItemQty = "0.00";
                }
                GetSoldStockData sold_item = new GetSoldStockData(id, stock_id, itemQty, productCode, crnQty, original_line_number, invoice_number, 0);

                sold_item.comboCode = (cursor.getString(cursor.getColumnIndex("combo_code")));
                sold_item.poolId = (cursor.getString(cursor.getColumnIndex("pool_id")));
                sold_item.item_addons = (cursor.getString(cursor.getColumnIndex("item_addons")));
                sold_item.dateTime = (cursor.getString(cursor.getColumnIndex("date_time")));
                sold_item.terminal_id  = (cursor.getString(cursor.getColumnIndex("license_key")));
                sold_item.centralized_unique_id   = (cursor.getString(cursor.getColumnIndex("unique_id")));
                sold_item.seperate_item_qty  = (separateItemQty);
                sold_item.isComposite  = (cursor.getInt(cursor.getColumnIndex("is_composite")));
                sold_item.isProduction  = (cursor.getInt(cursor.getColumnIndex("is_production")));

                sold_item.locationID = (cursor.getString(cursor.getColumnIndex("location_id")));
                sold_item.billType  = (cursor.getInt(cursor.getColumnIndex("bill_type")));
                sold_item.setIsRestructuring(cursor.getInt(cursor.getColumnIndex("is_restructuring")));
                sold_item.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));

                tempTempOfflineSaleArrayList.add(sold_item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return tempTempOfflineSaleArrayList;
    }

    public List<String> getHourseListInCustomerOrders(String date) {
        List<String> hoursList = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        // strftime('%H') returns two-digit hours such as "09". GROUP BY gives each hour once, so
        // the list can be fed straight back as startHour.
        String orderQuery = "SELECT strftime('%H',due_date_time) AS hour " +
                "FROM customerOrder " +
                "WHERE TypeNumber = 1 " +
                "AND DATE(due_date_time) = ? " +
                "AND customer_order_delete_flag == 0 " +
                "AND is_customer_order_complete == 0 " +
                "GROUP BY hour";
        System.out.println("hoursListCO " + orderQuery);

        Cursor cursor = database.rawQuery(orderQuery, new String[]{String.valueOf(date)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String hour = cursor.getString(cursor.getColumnIndex("hour"));
                hoursList.add(hour);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return hoursList;
    }

    public CustomerOrderListModel getCustomerOrderListModel(String startHour, String date, String empId) {
        int nexthour = Integer.parseInt(startHour);
        nexthour = (nexthour + 1);
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        // startHour is used here without padding, so it must already have two digits, as returned
        // by getHourseListInCustomerOrders. Only the end hour is padded, for example "08" gives
        // "09:00:00" and "09" gives "10:00:00".
        String _startTime = date + " " + startHour + ":00:00";
        String _endTime = date + " " + (nexthour > 9 ? String.valueOf(nexthour) : ("0" + nexthour)) + ":00:00";
        CustomerOrderListModel model = new CustomerOrderListModel();

        // This matches orders that either cover the whole hour or lie completely inside it. An
        // order that only crosses one edge of the hour is not returned here.
        String query = "SELECT due_date_time,end_date_time,appoiment_duration,MainInvoiceNumber FROM customerOrder " +
                "WHERE TypeNumber = 1 AND " +
                " end_date_time is not null AND end_date_time != '' AND " +
                "((due_date_time <= ? AND end_date_time >=  ?) OR (due_date_time >= ? AND end_date_time <=  ?)) AND " +
                "emp_id = ?" +
                " AND customer_order_delete_flag == 0" +
                " AND is_customer_order_complete == 0 " +
                " GROUP BY unique_id";

        Log.d("DataBase", "_getCustomerOrderListModel_ 1 " + query);
        Cursor cursor = database.rawQuery(query,
                new String[]{_startTime, _endTime, _startTime, _endTime, String.valueOf(empId)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            Log.d("DataBase", "_getCustomerOrderListModel_ 4 " + query);
            do {

                BookingCell bookingCell = new BookingCell();
                bookingCell.endDateTimeStr = (cursor.getString(cursor.getColumnIndex("end_date_time")));
                bookingCell.startDateTimeStr = (cursor.getString(cursor.getColumnIndex("due_date_time")));
                bookingCell.duration = (cursor.getString(cursor.getColumnIndex("appoiment_duration")));
                bookingCell.mainInvoiceNumber = (cursor.getString(cursor.getColumnIndex("MainInvoiceNumber")));
                Log.d("DataBase", "bookingCell_mainInvoiceNumber " + bookingCell.mainInvoiceNumber);
                bookingCell.isBooking = true;
                model.dublivatelBookingCellList.add(bookingCell);

            } while (cursor.moveToNext());
        }

        // This returns orders whose start falls in this hour, grouped by order number. The hour is
        // compared with strftime('%H'), which is always two digits.
        String orderQuery = "SELECT * FROM customerOrder WHERE TypeNumber = 1 AND " +
                "end_date_time is not null AND end_date_time != '' AND " +
                "strftime('%H',due_date_time) = ? AND " +
                "date(due_date_time) = ? AND " +
                "emp_id = ?" +
                " AND customer_order_delete_flag == 0" +
                " AND is_customer_order_complete == 0 " +
                " GROUP BY orderNumber";

        Log.d("DataBase", "_getCustomerOrderListModel_ 2 " + orderQuery);

        Cursor cursor_1 = database.rawQuery(orderQuery,
                new String[]{startHour, String.valueOf(date), String.valueOf(empId)});
        if (cursor_1.getCount() > 0) {
            Log.d("DataBase", "_getCustomerOrderListModel_ 3 " + orderQuery);
            cursor_1.moveToFirst();
            do {

                BookingCell bookingCell = new BookingCell();
                bookingCell.endDateTimeStr = (cursor_1.getString(cursor_1.getColumnIndex("end_date_time")));
                bookingCell.startDateTimeStr = (cursor_1.getString(cursor_1.getColumnIndex("due_date_time")));
                bookingCell.duration = (cursor_1.getString(cursor_1.getColumnIndex("appoiment_duration")));
                bookingCell.mainInvoiceNumber = (cursor_1.getString(cursor_1.getColumnIndex("MainInvoiceNumber")));
                model.originalBookingCellList.add(bookingCell);

            } while (cursor_1.moveToNext());
        }

        cursor.close();
        cursor_1.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return model;
    }

    /**
     * This builds one entry per invoice for the given employee's open orders that overlap the
     * one-hour slot starting at hour on startDate. Start and end times are shown as HH:mm.
     */
    public ArrayList<CellReservedTimeDTO> getCellReservedTimeList(String hour, String startDate, String empID) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // The next hour is not wrapped: hour "23" gives "24:00:00". That is not a real time, but
        // as text it still sorts after every 23:xx time of the same date and before the next date.
        int nextHour = Integer.parseInt(hour);
        nextHour = (nextHour + 1);
        String s1 = String.valueOf(nextHour);
        // Padding keeps the slot bounds the same width as the stored times. For example, "9"
        // becomes "09:00:00" to "10:00:00". Without it, "9:00:00" would sort after "10:00:00".
        if(hour.length() == 1) {
            hour = "0" + hour;
        }
        if(s1.length() == 1) {
            s1 = "0" + s1;
        }
        String _startTime = startDate + " " + hour + ":00:00";
        String _endTime = startDate + " " + s1 + ":00:00";
        ArrayList<CellReservedTimeDTO> cellReservedTimeList = new ArrayList<>();

        // orders whose booked period overlaps the one-hour slot
        String order_query = "SELECT kot_no,orderNumber,MainInvoiceNumber,unique_id,license_key,due_date_time,end_date_time,Customer.customer_id as cusID,Customer.email as cusEmail,Customer.customer_name as cusName, employe.name as empName FROM customerOrder " +
                " LEFT JOIN Customer ON Customer.customer_id = customerOrder.CustomerID LEFT JOIN employe ON employe.emp_id = customerOrder.emp_id WHERE TypeNumber = 1 AND " +
                "((? >= due_date_time AND ? <= end_date_time) or " +
                "(? >= due_date_time AND ? > end_date_time AND ? < end_date_time) or " +
                "(? <= due_date_time AND ? < end_date_time AND ? > due_date_time) or " +
                "(? <= due_date_time  AND ? > due_date_time AND ? >= end_date_time AND ? < end_date_time)) " +
                "AND customerOrder.emp_id = ?" +
                "  AND customer_order_delete_flag == 0" +
                " AND is_customer_order_complete == 0 " +
                " GROUP BY MainInvoiceNumber";

        Log.d("getCellReservedTimeList", "query : " + order_query);

        // The thirteen arguments must follow the placeholders in order, so the third case takes
        // start, end, end. Reordering the query without reordering this array silently changes
        // which orders match.
        Cursor cursor = db.rawQuery(order_query, new String[]{
                _startTime, _endTime,
                _startTime, _endTime, _startTime,
                _startTime, _endTime, _endTime,
                _startTime, _endTime, _endTime, _startTime,
                String.valueOf(empID)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            Log.d("DataBase", "_getCustomerOrderListModel_ 4 " + order_query);
            do {
                CellReservedTimeDTO dto = new CellReservedTimeDTO();
                String due_date_time = (cursor.getString(cursor.getColumnIndex("due_date_time")));
                String end_date_time = (cursor.getString(cursor.getColumnIndex("end_date_time")));
                String customer = cursor.getString(cursor.getColumnIndex("cusName"));
                String employee = cursor.getString(cursor.getColumnIndex("empName"));
                String kotNo = cursor.getString(cursor.getColumnIndex("kot_no"));
                String order_number = cursor.getString(cursor.getColumnIndex("orderNumber"));
                String invoiceNumber = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
                String appKey = cursor.getString(cursor.getColumnIndex("license_key"));
                String cusID = cursor.getString(cursor.getColumnIndex("cusID"));
                String cusEmail = cursor.getString(cursor.getColumnIndex("cusEmail"));
                String startTime = Utility.formatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", due_date_time);
                String endTime = Utility.formatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", end_date_time);

                dto.setStartTime(startTime);
                dto.setEndTime(endTime);
                dto.setCustomer(customer);
                dto.setEmployee(employee);
                dto.setKotNumber(kotNo);
                dto.setOrder_number(order_number);
                dto.setInvoiceNumber(invoiceNumber);
                dto.setUnique_no(unique_id);
                dto.setAppKey(appKey);
                dto.setStartDateTime(due_date_time);
                dto.setEndDateTime(end_date_time);
                dto.setEmpID(empID);
                dto.setCusID(cusID);
                dto.setCusEmail(cusEmail);

                cellReservedTimeList.add(dto);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return cellReservedTimeList;
    }

    public ArrayList<CellReservedTimeDTO> getCellReservedTimeListToCalculate(String startHour, String date, String empID) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        int nexthour = Integer.parseInt(startHour);
        nexthour = (nexthour + 1);
        String s1 = String.valueOf(nexthour);
        ArrayList<CellReservedTimeDTO> cell_reserved_time_list = new ArrayList<>();
        if(startHour.length() == 1) {
            startHour = "0" + startHour;
        }
        if(s1.length() == 1) {
            s1 = "0" + s1;
        }
        String _startTime = date + " " + startHour + ":00:00";
        String _endTime = date + " " + s1 + ":00:00";
        Log.d("ReservedCalculate", "");
        Log.d("ReservedCalculate", " startHour : " + startHour + " empID : " + empID);

        // orders whose booked period overlaps the one-hour slot
        String query = "SELECT due_date_time,end_date_time FROM customerOrder WHERE " +
                "TypeNumber = 1 AND " +
                "((? >= due_date_time AND ? <= end_date_time) or " +
                "(? >= due_date_time AND ? > end_date_time AND ? < end_date_time) or " +
                "(? <= due_date_time AND ? < end_date_time AND ? > due_date_time) or " +
                "(? <= due_date_time  AND ? > due_date_time AND ? >= end_date_time AND ? < end_date_time)) " +
                "AND emp_id = ?" +
                "  AND customer_order_delete_flag == 0" +
                " AND is_customer_order_complete == 0 " +
                " GROUP BY unique_id ORDER BY due_date_time ASC";

        Log.d("ReservedCalculate", "query : " + query);

        Cursor cursor = database.rawQuery(query, new String[]{
                _startTime, _endTime,
                _startTime, _endTime, _startTime,
                _startTime, _endTime, _endTime,
                _startTime, _endTime, _endTime, _startTime,
                String.valueOf(empID)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                CellReservedTimeDTO dto = new CellReservedTimeDTO();
                String due_date_time = (cursor.getString(cursor.getColumnIndex("due_date_time")));
                String end_date_time = (cursor.getString(cursor.getColumnIndex("end_date_time")));

                // If either time fails to parse, the dto is still added, with its date fields left
                // unset, so callers must allow for missing dates. SimpleDateFormat here uses the
                // device's default time zone.
                try {
                    Date dateS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(due_date_time);
                    Date dateE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end_date_time);
                    dto.setStartDateTimeDateObj(dateS);
                    dto.setEndDateTimeDateObj(dateE);
                    Log.d("ReservedCalculate", "dateS : " + (dateS != null ? dateS.toString() : "") + " dateE : " + (dateE != null ? dateE.toString() : ""));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                cell_reserved_time_list.add(dto);

            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return cell_reserved_time_list;
    }

    /**
     * The map is keyed by start time, so two orders starting at the same moment keep only the one
     * read last. Rows whose times fail to parse are left out.
     */
    public HashMap<Date, Date> getReservedDates(String empId) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        HashMap<Date, Date> cell_reserved_time_list = new HashMap<>();

        // Orders are read for every employee, and GROUP BY unique_id keeps one row per unique_id.
        String query = "SELECT * FROM customerOrder " +
                "  WHERE TypeNumber = 1" +
                " AND customer_order_delete_flag == 0" +
                " AND is_customer_order_complete == 0 " +
                " GROUP BY unique_id";

        Log.d("getCellReservedDates", "query : " + query);

        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String due_date_time = (cursor.getString(cursor.getColumnIndex("due_date_time")));
                String end_date_time = (cursor.getString(cursor.getColumnIndex("end_date_time")));

                try {
                    Date dateS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(due_date_time);
                    Date dateE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end_date_time);
                    cell_reserved_time_list.put(dateS, dateE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return cell_reserved_time_list;
    }

    /**
     * If no row matches, this returns an Employe with nothing set rather than null. Only the first
     * matching row is read.
     */
    public Employe getEmploye(String id) {
        Employe employe = new Employe();
        String query = "SELECT * FROM employe WHERE emp_id= ?";
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Log.d("DataBase", "getEmploye: " + query);
        Cursor cursor1 = database.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            employe.setId(cursor1.getString(cursor1.getColumnIndex("emp_id")));
            employe.setName(cursor1.getString(cursor1.getColumnIndex("name")));
            employe.setContactNo(cursor1.getString(cursor1.getColumnIndex("contact")));
            employe.setType(cursor1.getString(cursor1.getColumnIndex("type")));
            employe.setDateTime(cursor1.getString(cursor1.getColumnIndex("customizeTime")));

        }
        cursor1.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return employe;
    }

    /**
     * Unlike the other order queries, this one does not filter deleted or completed orders.
     * startHour must have two digits to match strftime('%H').
     */
    public List<CalenderOrder> getCustomerOrderListWiseEmploye(String date, String startHour, String employee) {
        List<CalenderOrder> orderList = new ArrayList<>();
        String query = "SELECT * FROM customerOrder WHERE TypeNumber = 1 AND " +
                "strftime('%H',due_date_time) = ? AND " +
                "date(due_date_time) = ? AND " +
                "emp_id = ? GROUP BY orderNumber";
        System.out.println("sdfjksfjkfsfjskfkjl " + query);
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(query,
                new String[]{String.valueOf(startHour), String.valueOf(date), String.valueOf(employee)});
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            do {

                CalenderOrder order = new CalenderOrder();
                String e_d = cursor.getString(cursor.getColumnIndex("end_date_time"));
                order.endDate = e_d;
                String duration = cursor.getString(cursor.getColumnIndex("appoiment_duration"));
                order.duration = duration;
                String date_time = cursor.getString(cursor.getColumnIndex("due_date_time"));
                order.dateTime = date_time;
                String customerId = cursor.getString(cursor.getColumnIndex("CustomerID"));
                order.cusId = customerId;
                String orderNo = cursor.getString(cursor.getColumnIndex("orderNumber"));
                order.orederNo = orderNo;
                String orderInvoiceNumber = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                order.order_invoice_number = orderInvoiceNumber;
                orderList.add(order);

            } while (cursor.moveToNext());

        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return orderList;
    }

    /**
     * This removes only the plan row. Its product prices are removed separately by
     * deleteProductPrice.
     */
    public void deletePricePlan(String id) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        database.delete("Pricing_plane", "plan_id = ?", new String[]{String.valueOf(id)});
        DatabaseManager.getInstance(this).closeDatabase();

    }

    public void deleteProductPrice(String id) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        database.delete("Product_pricing", "plan_id = ?", new String[]{String.valueOf(id)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean addNewPaymentType(String type, String name, int drawer_open, int change, int input_value, int delete, String full_date, int invoicing_enable, int inventory_enable, int settlement_enable, int split_enable, int is_signature, int loyalty_enable, int cash_drawer_enable,
                                     int cash_rounding_enable, int cash_rounding_interval_id, int cash_rounding_rule_id, String rounding_payment_type, int payment_gateway_enable, int surcharge_enable, double surcharge_value, String surcharge_payment_type, int ebt_enable
            , int is_tax_remove, int isDualPricing, int isDoubleConfirmationEnable) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("paymentMethod", type);
        values.put("payment_method_name", name);
        // drawer_open is stored in is_foc, change in status, and input_value in isEnable, so
        // callers must pass the value meant for each of those columns.
        values.put("is_foc", drawer_open);
        values.put("status", change);
        values.put("isEnable", input_value);
        values.put("delete_flag", delete);
        values.put("date_time", full_date);
        values.put("invoicing_enable", invoicing_enable);
        values.put("inventory_enable", inventory_enable);
        values.put("settlement_enable", settlement_enable);
        values.put("split_enable", split_enable);
        // Rows written here are always marked as backed up and as created by "web".
        values.put("is_backup", 1);
        values.put("CreateUser", "web");
        values.put("is_signature", is_signature);
        values.put("loyalty_enable", loyalty_enable);
        values.put("cash_drawer_enable", cash_drawer_enable);
        values.put("cash_rounding_enable", cash_rounding_enable);
        values.put("cash_rounding_interval_id", cash_rounding_interval_id);
        values.put("cash_rounding_rule_id", cash_rounding_rule_id);
        values.put("rounding_payment_type", rounding_payment_type);
        values.put("payment_gateway_enable", payment_gateway_enable);
        values.put("surcharge_value", surcharge_value);

        values.put("surcharge_enable", surcharge_enable);
        values.put("surcharge_payment_type", surcharge_payment_type);
        values.put("ebt_enable", ebt_enable);
        values.put("is_tax_remove", is_tax_remove);
        values.put("is_dual_pricing", isDualPricing);
        values.put("is_double_confirmation", isDoubleConfirmationEnable);

        // replace() inserts the row, or first removes any row it conflicts with on a unique key,
        // so re-sending a payment type overwrites it. It returns the row id, or -1 on error, which
        // makes success false.
        boolean success = db.replace("paymentOption", null, values) > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return success;
    }

}

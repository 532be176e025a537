package com.norvenex.adapter;

/**
 * One order line: a hold/customer order KOT line (temp tables), a customer order KOT send row or
 * a customer order line (customerOrder table), read for the hold / customer order upload.
 */
public class OrderAdapter {
    private int id;
    private String order_number;
    private String item_code;
    private String table;
    private Double invoice_qty;
    private String order_type;
    private String order_comment;
    private int is_kot;
    private String kot_note;
    private String user;
    private String kot_target;
    private String date_time;
    private String kot_no;
    private String unique_id;
    private String device_ip;
    private String addons;
    private String price;
    private String item_discount;
    private String item_discount_type;
    private String total_discount;
    private String total_discount_type;
    private String customer;
    private String mainInvoiceNumber;
    private String createBy;
    private int isFinished;
    private String pickup_data;
    private String item_remark;
    private String due_date_time;
    private String appoiment_duration;
    private String end_date_time;
    private String hour_list;
    private String location_id;
    private String total_order_value;
    private String channel;
    private String total_taxes;
    private String tax_charge_type;
    private String total_charges;
    private String order_subtotal;
    private String o_level_total_taxes;
    private String invoice_number;
    private int order_type_status;
    private int status;
    private int is_combo;
    private String item_name;
    private int kot_type;
    private int item_status;
    private int is_send;
    private String item_cost;
    private String order_date;
    private String order_time;
    private String supplier;
    private String pay_method;
    private String stock_id;
    private int type_number;
    private String finalTotalDiscount;
    private int stock_control;
    private String employee_id;
    private String reference;
    private String originalLineNo;
    private int orderDeleteFlag;
    private int isNewCustomerOrder;
    private String licenseKey;
    private int isCustomerOrderComplete;
    private String lastEditPOSKey;
    private int isEditBill;
    private String dateTime;
    private int isRestructuring;
    private int versionCode;
    private double subTotal;
    private String tableUniqueID;
    public int customerOrderType;
    public String locationID;

    /**
     * A held order line (temp customer order table).
     */
    public OrderAdapter(int id, String order_number, String item_code, String table, Double invoice_qty, String order_type, String order_comment, int is_kot, String kot_note, String user, String kot_target, String date_time, String kot_no, String unique_id, String device_ip, String addons, String price, String item_discount, String item_discount_type, String total_discount, String total_discount_type, String customer, String mainInvoiceNumber, String createBy, int isFinished, String pickup_data, String item_remark, String due_date_time, String appoiment_duration, String end_date_time, String hour_list, String location_id, String total_order_value, String channel, String total_taxes, String tax_charge_type, String total_charges, String order_subtotal, String o_level_total_taxes, String invoice_number, int order_type_status, int status, int is_combo) {
        this.id = id;
        this.order_number = order_number;
        this.item_code = item_code;
        this.table = table;
        this.invoice_qty = invoice_qty;
        this.order_type = order_type;
        this.order_comment = order_comment;
        this.is_kot = is_kot;
        this.kot_note = kot_note;
        this.user = user;
        this.kot_target = kot_target;
        this.date_time = date_time;
        this.kot_no = kot_no;
        this.unique_id = unique_id;
        this.device_ip = device_ip;
        this.addons = addons;
        this.price = price;
        this.item_discount = item_discount;
        this.item_discount_type = item_discount_type;
        this.total_discount = total_discount;
        this.total_discount_type = total_discount_type;
        this.customer = customer;
        this.mainInvoiceNumber = mainInvoiceNumber;
        this.createBy = createBy;
        this.isFinished = isFinished;
        this.pickup_data = pickup_data;
        this.item_remark = item_remark;
        this.due_date_time = due_date_time;
        this.appoiment_duration = appoiment_duration;
        this.end_date_time = end_date_time;
        this.hour_list = hour_list;
        this.location_id = location_id;
        this.total_order_value = total_order_value;
        this.channel = channel;
        this.total_taxes = total_taxes;
        this.tax_charge_type = tax_charge_type;
        this.total_charges = total_charges;
        this.order_subtotal = order_subtotal;
        this.o_level_total_taxes = o_level_total_taxes;
        this.invoice_number = invoice_number;
        this.order_type_status = order_type_status;
        this.status = status;
        this.is_combo = is_combo;
    }

    /**
     * A KOT row of a held customer order; kot_type is the row type.
     */
    public OrderAdapter(int id, String order_number, String item_code, String item_name, String table, Double invoice_qty, String order_type, String order_comment, int is_kot, String kot_note, String user, String kot_target, String date_time, String item_remark, String kot_no, String unique_id, String device_ip, int kot_type, int item_status, int is_send, int order_type_status, int status, int is_combo, String location_id, String total_order_value, String tax_charge_type, String addons) {
        this.id = id;
        this.order_number = order_number;
        this.item_code = item_code;
        this.item_name = item_name;
        this.table = table;
        this.invoice_qty = invoice_qty;
        this.order_type = order_type;
        this.order_comment = order_comment;
        this.is_kot = is_kot;
        this.kot_note = kot_note;
        this.user = user;
        this.kot_target = kot_target;
        this.date_time = date_time;
        this.item_remark = item_remark;
        this.kot_no = kot_no;
        this.unique_id = unique_id;
        this.device_ip = device_ip;
        this.kot_type = kot_type;
        this.item_status = item_status;
        this.is_send = is_send;
        this.order_type_status = order_type_status;
        this.status = status;
        this.is_combo = is_combo;
        this.location_id = location_id;
        this.total_order_value = total_order_value;
        this.tax_charge_type = tax_charge_type;
        this.addons = addons;
    }

    /**
     * A customer order line with its invoice values.
     */
    public OrderAdapter(int id, String order_number, String item_code, String table, Double invoice_qty, String order_type, String order_comment, int is_kot, String kot_note, String user, String kot_target, String kot_no, String unique_id, String device_ip, String addons, String price, String item_discount, String item_discount_type, String total_discount, String customer, String mainInvoiceNumber, String createBy, int isFinished, String pickup_data, String item_remark, String due_date_time, String appoiment_duration, String end_date_time, String hour_list, String total_order_value, String channel, String total_taxes, String tax_charge_type, String total_charges, String o_level_total_taxes, String invoice_number, int is_combo, String item_cost, String order_date, String order_time, String supplier, String pay_method, String stock_id, int type_number, String finalTotalDiscount, int stock_control, String employee_id, String reference, int item_status) {
        this.id = id;
        this.order_number = order_number;
        this.item_code = item_code;
        this.table = table;
        this.invoice_qty = invoice_qty;
        this.order_type = order_type;
        this.order_comment = order_comment;
        this.is_kot = is_kot;
        this.kot_note = kot_note;
        this.user = user;
        this.kot_target = kot_target;
        this.kot_no = kot_no;
        this.unique_id = unique_id;
        this.device_ip = device_ip;
        this.addons = addons;
        this.price = price;
        this.item_discount = item_discount;
        this.item_discount_type = item_discount_type;
        this.total_discount = total_discount;
        this.customer = customer;
        this.mainInvoiceNumber = mainInvoiceNumber;
        this.createBy = createBy;
        this.isFinished = isFinished;
        this.pickup_data = pickup_data;
        this.item_remark = item_remark;
        this.due_date_time = due_date_time;
        this.appoiment_duration = appoiment_duration;
        this.end_date_time = end_date_time;
        this.hour_list = hour_list;
        this.total_order_value = total_order_value;
        this.channel = channel;
        this.total_taxes = total_taxes;
        this.tax_charge_type = tax_charge_type;
        this.total_charges = total_charges;
        this.o_level_total_taxes = o_level_total_taxes;
        this.invoice_number = invoice_number;
        this.is_combo = is_combo;
        this.item_cost = item_cost;
        this.order_date = order_date;
        this.order_time = order_time;
        this.supplier = supplier;
        this.pay_method = pay_method;
        this.stock_id = stock_id;
        this.type_number = type_number;
        this.finalTotalDiscount = finalTotalDiscount;
        this.stock_control = stock_control;
        this.employee_id = employee_id;
        this.reference = reference;
        this.item_status = item_status;
    }

    public int getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getTable() {
        return table;
    }

    public Double getInvoice_qty() {
        return invoice_qty;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_comment() {
        return order_comment;
    }

    public int getIs_kot() {
        return is_kot;
    }

    public String getKot_note() {
        return kot_note;
    }

    public String getUser() {
        return user;
    }

    public String getKot_target() {
        return kot_target;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getKot_no() {
        return kot_no;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public String getDevice_ip() {
        return device_ip;
    }

    public String getAddons() {
        return addons;
    }

    public String getPrice() {
        return price;
    }

    public String getItem_discount() {
        return item_discount;
    }

    public String getItem_discount_type() {
        return item_discount_type;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public String getTotal_discount_type() {
        return total_discount_type;
    }

    public String getCustomer() {
        return customer;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public String getCreateBy() {
        return createBy;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public String getPickup_data() {
        return pickup_data;
    }

    public String getItem_remark() {
        return item_remark;
    }

    public String getDue_date_time() {
        return due_date_time;
    }

    public String getAppoiment_duration() {
        return appoiment_duration;
    }

    public String getEnd_date_time() {
        return end_date_time;
    }

    public String getHour_list() {
        return hour_list;
    }

    public String getLocation_id() {
        return location_id;
    }

    public String getTotal_order_value() {
        return total_order_value;
    }

    public String getChannel() {
        return channel;
    }

    public String getTotal_taxes() {
        return total_taxes;
    }

    public String getTax_charge_type() {
        return tax_charge_type;
    }

    public String getTotal_charges() {
        return total_charges;
    }

    public String getOrder_subtotal() {
        return order_subtotal;
    }

    public String getO_level_total_taxes() {
        return o_level_total_taxes;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public int getOrder_type_status() {
        return order_type_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_combo() {
        return is_combo;
    }

    public String getItem_name() {
        return item_name;
    }

    public int getKot_type() {
        return kot_type;
    }

    public int getItem_status() {
        return item_status;
    }

    public int getIs_send() {
        return is_send;
    }

    public String getItem_cost() {
        return item_cost;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getStock_id() {
        return stock_id;
    }

    public int getType_number() {
        return type_number;
    }

    public String getFinalTotalDiscount() {
        return finalTotalDiscount;
    }

    public int getStock_control() {
        return stock_control;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getReference() {
        return reference;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
    }

    public int getOrderDeleteFlag() {
        return orderDeleteFlag;
    }

    public void setOrderDeleteFlag(int orderDeleteFlag) {
        this.orderDeleteFlag = orderDeleteFlag;
    }

    public int getIsNewCustomerOrder() {
        return isNewCustomerOrder;
    }

    public void setIsNewCustomerOrder(int isNewCustomerOrder) {
        this.isNewCustomerOrder = isNewCustomerOrder;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public int getIsCustomerOrderComplete() {
        return isCustomerOrderComplete;
    }

    public void setIsCustomerOrderComplete(int isCustomerOrderComplete) {
        this.isCustomerOrderComplete = isCustomerOrderComplete;
    }

    public String getLastEditPOSKey() {
        return lastEditPOSKey;
    }

    public void setLastEditPOSKey(String lastEditPOSKey) {
        this.lastEditPOSKey = lastEditPOSKey;
    }

    public int getIsEditBill() {
        return isEditBill;
    }

    public void setIsEditBill(int isEditBill) {
        this.isEditBill = isEditBill;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getIsRestructuring() {
        return isRestructuring;
    }

    public void setIsRestructuring(int isRestructuring) {
        this.isRestructuring = isRestructuring;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public String getTableUniqueID() {
        return tableUniqueID;
    }
}

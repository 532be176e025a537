package com.norvenex.util;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Each field holds a DDL or seed statement. Apart from the *Other tables, the CREATE statements
 * use IF NOT EXISTS and can be re-run without error on an existing database.
 */
public class DataBase extends SQLiteOpenHelper {
    /**
     * The table holds only an AUTOINCREMENT id. Each insert gets an id greater than any issued
     * before, even after rows are deleted, so ids are never reused.
     */
    String CREATE_KOTNUMBER_TABLE="CREATE TABLE IF NOT EXISTS kot_numbers(id INTEGER PRIMARY KEY AUTOINCREMENT);";

    String CREATE_CUSTOMER_IDEA_TABLE="CREATE TABLE IF NOT EXISTS CustomerIdea(id INTEGER PRIMARY KEY AUTOINCREMENT,type TEXT," +
            "description TEXT,cus_name TEXT,cus_conntact TEXT);";

    String CREATE_DOWNLOAD_LOG_TABLE="CREATE TABLE IF NOT EXISTS DownloadLog(id INTEGER PRIMARY KEY AUTOINCREMENT,data_type TEXT);";
    String CREATE_CUSTOMER_LEVELS_TABLE="CREATE TABLE IF NOT EXISTS CustomerLevels(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "level_id TEXT,program_code TEXT,level_name TEXT,minimum_points TEXT,is_enable TEXT);";

    String CREATE_CUSTOMER_TYPE_TABLE="CREATE TABLE IF NOT EXISTS CustomerType(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "loyalty_code TEXT,loyalty_name TEXT,value TEXT,customer_point_type TEXT);";

    String CREATE_LOYALTY_PROGRAM_TABLE="CREATE TABLE IF NOT EXISTS LoyaltyPrograms(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "program_code TEXT,programe_name TEXT,bill_value TEXT,purchasing_value TEXT,is_enable INTEGER DEFAULT 0);";

    String CREATE_INVOICE_POINT_TABLE="CREATE TABLE IF NOT EXISTS InvoicePoint(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "mainInvoiceNumber TEXT,added_date TEXT,customer_id TEXT,invoice_amount TEXT,added_point TEXT,loyalty_level TEXT);";

    String CREATE_LOYALTY_POINT_TABLE="CREATE TABLE IF NOT EXISTS LoyaltyPoint(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "point_code TEXT,point_type TEXT,selling_price TEXT,buying_price TEXT);";

    /**
     * MainInvoiceNumber defaults to '' rather than NULL, so settlements with no invoice match = ''
     * but not IS NULL.
     */
    String CREATE_CREDIT_SETTLEMENT_TABLE="CREATE TABLE IF NOT EXISTS CreditSettlement(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "customer_id TEXT,previous_outstanding TEXT,settlement_amount TEXT,settlement_method TEXT,settlement_reference TEXT," +
            "cheque_date TEXT,trsnsaction_type TEXT,trsnsaction_date TEXT,MainInvoiceNumber TEXT DEFAULT '',isCancel INTEGER DEFAULT 0);";

    String CREATE_SPLIT_PAYMENT_TABLE="CREATE TABLE IF NOT EXISTS SplitPayment(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "splitInvoiceNumber TEXT,splitPaymentType TEXT,splitAmount DOUBLE,customerEmail DOUBLE,dateTime TEXT,user TEXT,status  INTEGER DEFAULT 0," +
            "isBackup INTEGER DEFAULT 0);";

    String CREATE_COMPOSITE_ITEM_SALE_TABLE="CREATE TABLE IF NOT EXISTS CompositeItemSale(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "mainInvoiceNumber TEXT,item_qty TEXT,item_code TEXT,crn_qty DOUBLE DEFAULT 0.00,stock_id TEXT,is_delete INTEGER DEFAULT 0," +
            "isBackup INTEGER DEFAULT 0);";
    /**
     * One row per (inv_no, table_id) pair. Both default to '', so a second row that sets neither
     * collides with the first.
     */
    String CREATE_TABLE_SELECTED_RESERVATION="CREATE TABLE IF NOT EXISTS SelectedReservation(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,inv_no TEXT DEFAULT '',bill_type TEXT DEFAULT '',table_id TEXT DEFAULT '',start_time TEXT DEFAULT " +
            "'',end_time TEXT DEFAULT '',isBackup INTEGER DEFAULT 0,UNIQUE(inv_no,table_id));";

    /**
     * emp_id is a TEXT primary key, so a second insert with the same emp_id fails unless a
     * conflict clause is used.
     */
    String CREATE_EMPLOYE_TABLE="CREATE TABLE IF NOT EXISTS employe(emp_id TEXT PRIMARY KEY,name TEXT," +
            "contact TEXT,customizeTime TEXT,is_backup INTEGER DEFAULT 0,flag_upload INTEGER DEFAULT 0,type TEXT,flag_delete  INTEGER DEFAULT 0);";

    /**
     * Same key rule as employe but with fewer columns. A row can be copied across only for emp_id,
     * name, contact and type.
     */
    String CREATE_EMPLOYE_TABLE_TEMP="CREATE TABLE IF NOT EXISTS Employe_temp(emp_id TEXT PRIMARY KEY,name TEXT," +
            "contact TEXT,type TEXT);";

    /**
     * order_type_name is UNIQUE, so each order type name exists once.
     */
    String CREATE_ORDER_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS OrderType(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "order_type_name TEXT UNIQUE);";
    String CREATE_ORDER_TYPE_CHARGES_TABLE = "CREATE TABLE IF NOT EXISTS OrderTypeCharges(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "order_type_id TEXT,charges_id TEXT);";
    /**
     * Same shape as OrderTypeCharges, so rows can move between the two by listing identical
     * columns.
     */
    String CREATE_TEMP_ORDER_TYPE_CHARGES_TABLE = "CREATE TABLE IF NOT EXISTS TempOrderTypeCharges(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "order_type_id TEXT,charges_id TEXT);";
    /**
     * status defaults to 1, not 0 as in most tables here.
     */
    String CREATE_TABLE_ORDER_LOG = "CREATE TABLE IF NOT EXISTS OrderLog(id INTEGER PRIMARY KEY AUTOINCREMENT,Order_id TEXT" +
            ",json TEXT,in_query TEXT,error TEXT,status INTEGER DEFAULT 1,date_time TEXT );";

    //Other
    String TABLE_KotItems_Othere = "CREATE TABLE KotItemsOther(id INTEGER PRIMARY KEY AUTOINCREMENT,terminal_id TEXT,KotNumber TEXT,itemcode TEXT,qty INTEGER,ItemPrice TEXT, InvoiceDate DATE,InvoiceTime TEXT,MainInvoiceNumber INTEGER,cashier TEXT,kot_note TEXT DEFAULT '',isBackup INTEGER DEFAULT 0, status INTEGER DEFAULT 1,comment TEXT DEFAULT '',finishTime TEXT DEFAULT '', unique_id TEXT DEFAULT '',UNIQUE(terminal_id,unique_id));";

    /**
     * type defaults to 'TABLE' when not supplied.
     */
    String CREATE_ORDER_DESTINATION_TABLE = "CREATE TABLE IF NOT EXISTS OrderDestination(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,code TEXT,description TEXT,type TEXT DEFAULT 'TABLE');";
    /**
     * current_timestamp fills create_date in UTC as "YYYY-MM-DD HH:MM:SS", not in device local
     * time.
     */
    String CREATE_TABLE_STOCK_ADJUSTMENT = "CREATE TABLE IF NOT EXISTS Stock_adjustment(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,request_id INTEGER DEFAULT 0,unique_id INTEGER DEFAULT 0,stock_available INTEGER DEFAULT 0" +
            ",create_date timestamp default current_timestamp,status INTEGER DEFAULT 0, confirm INTEGER DEFAULT 0);";

    String CREATE_TEMP_STOCK_TRANSFER_WEB = "CREATE TABLE IF NOT EXISTS stockTranferWebTemp(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,recordId TEXT,requestId TEXT,TransferId TEXT,unique_id TEXT,product_code TEXT,qty TEXT," +
            "expireDate TEXT,Supplier_id TEXT,confirm INTEGER DEFAULT 0,cancleIds TEXT,productsIDs TEXT );";

    /**
     * Unlike the IF NOT EXISTS statements, this has no guard, so executing it when
     * PaymentMethodOther already exists throws. The same applies to the other *Other tables.
     */
    String TABLE_PaymentMethod_Other = "CREATE TABLE PaymentMethodOther(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,terminal_id TEXT,InvoiceNumber  TEXT,PaymentType TEXT," +
            "Amount TEXT,PaymentReference TEXT,Cashier TEXT,DateTime TEXT" +
            ",flag_delete INTEGER DEFAULT 0,flag_upload INTEGER DEFAULT 0,Balance TEXT DEFAULT '0', isBackup " +
            "INTEGER DEFAULT 0, is_advance TEXT DEFAULT '0', unique_id TEXT DEFAULT '',UNIQUE(terminal_id,unique_id));";

    /**
     * UNIQUE(terminal_id,unique_id) lets each terminal reuse the same unique_id values without
     * clashing. SQLite treats NULLs as distinct, so rows with a NULL terminal_id never count as
     * duplicates. Rows that leave unique_id at its default '' do collide within one terminal.
     */
    String TABLE_Advance_Other = "CREATE TABLE AdvanceInvoiceOther(id INTEGER PRIMARY KEY AUTOINCREMENT,terminal_id TEXT,InvoiceNumber INTEGER,itemcode TEXT," +
            "qty INTEGER, ItemPrice TEXT,payment_ref TEXT," +
            "InvoiceTotal TEXT,Discount TEXT,InvoiceDate DATE,InvoiceTime TEXT," +
            "CustomerID TEXT,PayMethod TEXT,TotalDiscount TEXT,taxValue REAL, TempInvoiceNumber INTEGER,TypeNumber INTEGER,ValueType TEXT," +
            "ChargeTotalTax TEXT,ChargeTotalCharge TEXT," +
            "FinalTotalDiscount TEXT,Reference TEXT, " +
            "cashierName TEXT,stControlMode INTEGER DEFAULT 1" +
            ",tax_mode TEXT DEFAULT 'Exclude Tax',table_code TEXT DEFAULT '',order_type TEXT DEFAULT '', status INTEGER DEFAULT 1" +
            ",emp_id TEXT DEFAULT '',item_status INTEGER DEFAULT 0,amount TEXT DEFAULT '0',bind_invoice_no TEXT DEFAULT '', " +
            " isBackup INTEGER DEFAULT 0, item_addons TEXT DEFAULT '', unique_id TEXT DEFAULT '',UNIQUE(terminal_id,unique_id));";

    /**
     * Same per-terminal uniqueness rule as the other *Other tables. qty defaults to the text '1',
     * not a number.
     */
    String TABLE_ItemAddonsOther = "CREATE TABLE InvoiceItemAddonsOther(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,terminal_id TEXT,code TEXT,MainInvoiceNumber TEXT,cost TEXT,price TEXT,date_time TEXT," +
            "isBackup INTEGER DEFAULT 0, status INTEGER DEFAULT 1, create_user TEXT DEFAULT '', qty TEXT DEFAULT '1', unique_id TEXT DEFAULT '',UNIQUE(terminal_id,unique_id));";

    String TABLE_CreditSettlement_Other = "CREATE TABLE CreditSettlementOther(id INTEGER PRIMARY KEY AUTOINCREMENT,terminal_id TEXT,customer_id TEXT, " +
            "previous_outstanding TEXT,settlement_amount TEXT,settlement_method TEXT," +
            "settlement_reference TEXT,cheque_date TEXT,trsnsaction_type TEXT, trsnsaction_date TEXT,MainInvoiceNumber TEXT DEFAULT '',isCancel INTEGER DEFAULT 0," +
            " isBackup INTEGER DEFAULT 0, unique_id TEXT DEFAULT '',UNIQUE(terminal_id,unique_id));";

    String TABLE_SplitPayment_Other = "CREATE TABLE SplitPaymentOther(id INTEGER PRIMARY KEY AUTOINCREMENT,terminal_id TEXT,splitInvoiceNumber TEXT, " +
            "splitPaymentType TEXT,splitAmount DOUBLE,customerEmail DOUBLE,dateTime TEXT,user TEXT,status  INTEGER DEFAULT 0,isBackup INTEGER DEFAULT 0" +
            ", unique_id TEXT DEFAULT '',UNIQUE(terminal_id,unique_id));";

    String TABLE_ComboItem_Othere = "CREATE TABLE ComboItemOther(id INTEGER PRIMARY KEY AUTOINCREMENT,terminal_id TEXT,inv_no TEXT DEFAULT '', " +
            "date_time TEXT DEFAULT '',combo_code TEXT DEFAULT '',pool_id TEXT DEFAULT '',product_code TEXT DEFAULT '',crn_qty TEXT DEFAULT '', seperate_item_qty TEXT DEFAULT '',stock_id TEXT DEFAULT '',item_qty TEXT DEFAULT '', isBackup INTEGER DEFAULT 0, item_addons TEXT DEFAULT ''" +
            ", unique_id TEXT DEFAULT '',UNIQUE(terminal_id,unique_id));";

    String TABLE_CreditNote_Other = "CREATE TABLE CreditNoteOther(id INTEGER PRIMARY KEY AUTOINCREMENT,terminal_id TEXT,cnId TEXT," +
            "InvoiceNumber INTEGER," +
            "itemcode TEXT, itemprice TEXT,cnPrice TEXT" +
            ",user TEXT,date TEXT," +
            "comment TEXT,qty INTEGER,isfinish INTEGER DEFAULT 0,crnTotal TEXT,flag_upload INTEGER DEFAULT 0, flag_delete INTEGER DEFAULT 0,payment_invoice TEXT DEFAULT '', " +
            "isBackup INTEGER DEFAULT 0, type TEXT DEFAULT 'CN', unique_id TEXT DEFAULT '',UNIQUE(terminal_id,unique_id));";

    String TABLE_Composite_Othere = "CREATE TABLE CompositeItemSaleOther(id INTEGER PRIMARY KEY AUTOINCREMENT,terminal_id TEXT,mainInvoiceNumber TEXT," +
            "item_qty TEXT, " +
            "item_code TEXT,crn_qty DOUBLE DEFAULT 0.00,stock_id TEXT,is_delete INTEGER DEFAULT 0" +
            ",isBackup INTEGER DEFAULT 0, unique_id TEXT DEFAULT '',seperate_item_qty TEXT DEFAULT '0',UNIQUE(terminal_id,unique_id));";

    /**
     * One row per gateway name. publish_key defaults to '' while secret_key has no default and
     * stays NULL when omitted.
     */
    String CREATE_PAYMENT_GATEWAY_TABLE="CREATE TABLE IF NOT EXISTS payment_gateway(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "name TEXT UNIQUE,publish_key TEXT DEFAULT '',secret_key TEXT,currency TEXT,create_user TEXT,customizeTime TEXT,enable INTEGER,isBackup INTEGER DEFAULT 0);";

    /**
     * Each item_id and product_id pair can appear once. qty is TEXT, so numeric comparisons depend
     * on SQLite converting it.
     */
    String CREATE_PACKED_ITEM_TABLE = "CREATE TABLE IF NOT EXISTS Packed_item(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "item_id TEXT ,product_id TEXT,qty TEXT,UNIQUE(item_id,product_id));";

    String CREATE_RECIPE_STOCK_TABLE = "CREATE TABLE IF NOT EXISTS recipe_stock(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "item_id TEXT,stock DOUBLE,date_time DOUBLE,inhand_stock DOUBLE,return_stock DOUBLE DEFAULT 0,cost DOUBLE);";

    /**
     * Same columns as recipe_stock plus isBackup. Code that copies rows between the two must match
     * these column lists.
     */
    String CREATE_RECIPE_STOCK_LINE_TABLE="CREATE TABLE IF NOT EXISTS Recipe_stock_grn(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "item_id TEXT,stock DOUBLE,date_time DOUBLE,inhand_stock DOUBLE,return_stock DOUBLE DEFAULT 0,cost DOUBLE," +
            "isBackup INTEGER DEFAULT 0);";

    /**
     * Each measurement name may appear once.
     */
    String CREATE_MEASUREMENT_TABLE = "CREATE TABLE IF NOT EXISTS measurement(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "name TEXT UNIQUE);";

    /**
     * MainInvoiceNumber is UNIQUE, so an invoice can be linked to only one agent row. delete_flag
     * marks removal instead of the row being dropped.
     */
    String CREATE_AGENT_INVOICE_TABLE = "CREATE TABLE IF NOT EXISTS Agent_invoice(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "agent_nic TEXT,MainInvoiceNumber TEXT UNIQUE,delete_flag INTEGER DEFAULT 0);";

    String CREATE_AGENT_PAYMENT_TABLE = "CREATE TABLE IF NOT EXISTS Agent_payment(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "agent_nic TEXT,comment TEXT,customizeTime TEXT,amount TEXT);";

    String CREATE_AGENT_TABLE = "CREATE TABLE IF NOT EXISTS Agent(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "agent_nic TEXT,name TEXT,contact TEXT,flag_upload INTEGER DEFAULT 0,commission_rate TEXT DEFAULT '0.00'," +
            "total_commission TEXT DEFAULT '0.00',isBackup INTEGER DEFAULT 0,is_enable INTEGER DEFAULT 0);";

    String CREATE_KOT_ITEM_TABLE="CREATE TABLE IF NOT EXISTS KotItems(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "KotNumber TEXT,itemcode TEXT,qty INTEGER,ItemPrice TEXT," +
            "InvoiceDate DATE,InvoiceTime TEXT," +
            "MainInvoiceNumber INTEGER,cashier TEXT,kot_note TEXT DEFAULT '',isBackup INTEGER DEFAULT 0," +
            "status INTEGER DEFAULT 1,comment TEXT DEFAULT '',finishTime TEXT DEFAULT '');";

    /**
     * transfer_id is UNIQUE, so archiving the same transfer twice fails.
     */
    String CREATE_STOCK_TRANSFER_ARCHIVE_TABLE="CREATE TABLE IF NOT EXISTS StockTransferArchive(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,transfer_id TEXT UNIQUE,date_time TEXT,user TEXT );";

    /**
     * Each device_key maps to at most one location.
     */
    String CREATE_TRANSFER_LOCATION_TABLE="CREATE TABLE IF NOT EXISTS TransferLocation(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,device_key TEXT UNIQUE,location TEXT );";

    String CREATE_STOCK_TRANSFER_ITEM_TABLE="CREATE TABLE IF NOT EXISTS StockTransferItem(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,transferId TEXT,stock_id TEXT,qty DOUBLE );";
    String CREATE_BUNDLE_TEMP_STOCK_TABLE="CREATE TABLE IF NOT EXISTS BundleStockTemp(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,product_code TEXT,item_code TEXT,qty DOUBLE,line_id INTEGER,stock_id TEXT);";
    String CREATE_BUNDLE_ITEM_STOCK_TABLE="CREATE TABLE IF NOT EXISTS BundleItemStock(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,bundle_stock_id TEXT,bundle_grn TEXT,qty DOUBLE,unit_qty DOUBLE,stock_id TEXT);";

    String CREATE_TABLE_MENU_ITEM=         "CREATE TABLE IF NOT EXISTS MenuItem(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,category TEXT,menu_name TEXT," +
            "status INTEGER DEFAULT 0 );";

    /**
     * One queue row per order per date. orderId defaults to 0, so rows that omit it share a single
     * slot for each date.
     */
    String CREATE_TABLE_QUEUE_MANAGE=   	"CREATE TABLE IF NOT EXISTS QueueManagement(id INTEGER PRIMARY KEY " +
                                                "AUTOINCREMENT,seqNo INTEGER DEFAULT 0,orderId INTEGER DEFAULT 0" +
            ",invoiceNo INTEGER DEFAULT 0,queueId INTEGER DEFAULT 0,date TEXT,type TEXT, status INTEGER DEFAULT 0" +
            ",UNIQUE(orderId,date));";
    String CREATE_TABLE_QUEUE_LIST= "CREATE TABLE IF NOT EXISTS QueueList(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,orderId TEXT,kotNo TEXT,targetId TEXT,date_time TEXT,status INTEGER DEFAULT 0);";

    /**
     * key is given explicitly and is the rowid alias. Without AUTOINCREMENT, a deleted key may be
     * handed out again.
     */
    String CREATE_DRANETIA_TABLE= "CREATE TABLE IF NOT EXISTS salesplaydata(key INTEGER PRIMARY KEY,value TEXT);";
    /**
     * Must run after CREATE_DRANETIA_TABLE. key is the INTEGER PRIMARY KEY, so running this
     * insert a second time on the same database fails with a constraint error instead of adding
     * another row.
     */
    String spData1= "INSERT INTO salesplaydata (key,value) VALUES  (1,'192.168.1.100')";
    /**
     * SQLite gives the declared type LONG NUMERIC affinity, not INTEGER, because the name does not
     * contain "INT". Whole numbers are still stored as integers. query_id is UNIQUE, so each query
     * records at most one result row.
     */
    String CREATE_QUERY_RESULT_TABLE= "CREATE TABLE IF NOT EXISTS QueryResult(id INTEGER PRIMARY KEY AUTOINCREMENT,query_id TEXT UNIQUE,error TEXT,effected_count LONG,execute_time TEXT);";
    String CREATE_PRODUCT_ICON_TABLE= "CREATE TABLE IF NOT EXISTS icons(id INTEGER PRIMARY KEY AUTOINCREMENT,url TEXT,path TEXT,icon_id TEXT UNIQUE,status INTEGER DEFAULT 0,type INTEGER DEFAULT 0,icon_type INTEGER DEFAULT 0,isBackup INTEGER DEFAULT 0);";

    /**
     * code is UNIQUE, so each currency code has one row. isEnable defaults to 1, so new rows start
     * enabled.
     */
    String CREATE_ALTERNATIVE_CURRENCY_TABLE= "CREATE TABLE IF NOT EXISTS AlternativeCurrency(id INTEGER PRIMARY KEY AUTOINCREMENT,code TEXT UNIQUE,value TEXT,isEnable INTEGER DEFAULT 1);";

    String CREATE_TEMP_CUSTOMER_ORDER_KOT_TABLE= "CREATE TABLE IF NOT EXISTS TempCustomerOrderKOT(id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",orderNumber TEXT,table_code TEXT,item_name TEXT,order_type TEXT,comment TEXT,user TEXT,itemcode TEXT,qty TEXT,is_kot  INTEGER DEFAULT 0,kot_note TEXT,kot_target TEXT,date_time TEXT," +
            "kot_number TEXT,status INTEGER DEFAULT 0,unique_number TEXT,device_ip TEXT,item_status INTEGER DEFAULT 0,is_send INTEGER DEFAULT 0,type INTEGER DEFAULT 0);";
    String CREATE_TEMP_CUSTOMER_ORDER_TABLE= "CREATE TABLE IF NOT EXISTS TempCustomerOrder(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,orderNumber TEXT,table_code TEXT,order_type TEXT,comment TEXT,user TEXT," +
            "itemcode TEXT,qty TEXT,is_kot  INTEGER DEFAULT 0,kot_note TEXT,kot_target TEXT" +
            ",date_time TEXT," +
            "kot_number TEXT,status INTEGER DEFAULT 0);";

    /**
     * An addon code can link to a given product only once.
     */
    String CREATE_PRODUCT_ADDONS_TABLE= "CREATE TABLE IF NOT EXISTS ProductAddons(id INTEGER PRIMARY KEY AUTOINCREMENT,code TEXT " +
            ",product_code TEXT,isEnable INTEGER DEFAULT 1,create_date TEXT " +
            ",UNIQUE(code,product_code));";
    String CREATE_INVOICE_ADDONS_TABLE= "CREATE TABLE IF NOT EXISTS InvoiceItemAddons(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,code TEXT,MainInvoiceNumber TEXT,cost TEXT,price TEXT,date_time TEXT,isBackup INTEGER DEFAULT 0);";

    String CREATE_INVOICE_ADDONS_TEMP_TABLE= "CREATE TABLE IF NOT EXISTS InvoiceItemAddonsTemp(id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",code TEXT,qty TEXT,MainInvoiceNumber TEXT,cost TEXT,price TEXT,date_time TEXT,isBackup INTEGER DEFAULT 0);";

    /**
     * code is UNIQUE, so each addon is defined once. price uses REAL affinity.
     */
    String CREATE_ADDONS_TABLE= "CREATE TABLE IF NOT EXISTS Addons(id INTEGER PRIMARY KEY AUTOINCREMENT,code TEXT UNIQUE" +
            ",name TEXT,price DOUBLE,status INTEGER DEFAULT 1,isBackup INTEGER DEFAULT 0);";

}

/*
 * Holds the SQLite table names, column names and DDL strings that the data layer uses to build and
 * migrate its local database. The top-level constants name columns of the PaymentMethod,
 * paymentOption and FeaturesData tables, which get no CREATE statement here. Each nested object
 * pairs one table's name and column keys with a CREATE, DROP or ALTER statement, assembled from
 * those keys by string templates at compile time. Tables relate only through shared column names
 * such as pg_code and pg_device_id, and no FOREIGN KEY clause appears in any statement. The ALTER
 * statements need their target table to exist before they run.
 */
package com.norvenex.paymentGateway.data.source

object DatabaseContract {
    /**
     * Only the four gateway and terminal CREATE statements interpolate this shared primary-key
     * name; every other nested object declares its own id constant with the same value.
     */
    const val KEY_ID = "id"

    // Table names
    const val TABLE_PAYMENT_METHOD = "PaymentMethod"
    /**
     * SQLite matches table names without regard to case, so the lowercase spelling here and the
     * capitalised names elsewhere do not clash.
     */
    const val TABLE_PAYMENT_OPTION = "paymentOption"
    const val TABLE_FEATURE_DATA = "FeaturesData"

    // PaymentMethod columns
    const val PM_IS_ROUNDING = "is_rounding"
    const val PM_IS_SURCHARGE = "is_surcharge"
    const val PM_INVOICE_NUMBER = "InvoiceNumber"

    // paymentOption columns
    const val PO_PAYMENT_CODE = "paymentMethod"
    /**
     * The column key stored under PO_PAYMENT_CODE is the string "paymentMethod", so queries must
     * use the constant rather than guess the column name from the constant's name.
     */
    const val PO_PAYMENT_METHOD_NAME = "payment_method_name"
    const val PO_PAYMENT_GATEWAY_ENABLE = "payment_gateway_enable"

    // FeaturesData columns
    const val FD_FEATURE_ID = "featuresId"

    const val IS_PAYMENT_GATEWAY_ENABLE = "is_payment_gateway_enable"
    const val IS_PAYMENT_DEVICE_ENABLE = "is_payment_device_enable"
    const val IS_TERMINAL_CONNECTION_ENABLE = "is_terminal_connection_enable"
    const val FD_STATUS = "status"

    // ── Payment Gateway tables ──

    object PaymentGateway {
        const val TABLE_NAME = "PaymentGateway"
        const val PG_CODE = "pg_code"
        const val PG_NAME = "pg_name"
        /**
         * The status key maps to the column "is_enable", not "status"; the DEFAULT 0 in
         * CREATE_TABLE means a row inserted without it reads as disabled.
         */
        const val PG_STATUS = "is_enable"

        /**
         * IF NOT EXISTS makes a rerun a no-op, so editing the column list here does not change a
         * table that already exists; that needs DROP plus CREATE, or an ALTER. pg_code has no
         * UNIQUE constraint, so two rows may share a code.
         */
        const val CREATE_TABLE = """
            CREATE TABLE IF NOT EXISTS $TABLE_NAME (
                $KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT,
                $PG_CODE TEXT DEFAULT '',
                $PG_NAME TEXT DEFAULT '',
                $PG_STATUS INTEGER DEFAULT 0
            )
        """

        /**
         * Running this before CREATE_TABLE resets the table and discards every stored gateway row.
         */
        const val DROP_TABLE_PAYMENT_GATEWAY = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    object PaymentGatewayDevice {
        const val TABLE_NAME = "PaymentGatewayDevice"
        /**
         * Uses the same column name, "pg_device_id", as PaymentTerminal and
         * TerminalTransactionLog, which is what lets rows be matched across those tables by value.
         */
        const val PGD_DEVICE_ID = "pg_device_id"
        const val PGD_CODE = "pg_code"
        const val PGD_NAME = "device_name"
        const val PGD_IS_SEMI_INTEGRATION = "is_semi_integration"
        const val PGD_API_SETTINGS = "api_settings"
        const val PGD_STATUS = "is_enable"

        /**
         * pg_device_id is UNIQUE with no conflict clause, so a second insert with the same id
         * aborts with a constraint error. It also has no DEFAULT, so rows that omit it hold NULL,
         * and SQLite lets several NULLs coexist under UNIQUE.
         */
        const val CREATE_TABLE = """
            CREATE TABLE IF NOT EXISTS $TABLE_NAME (
                $KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT,
                $PGD_DEVICE_ID TEXT UNIQUE,
                $PGD_CODE TEXT DEFAULT '',
                $PGD_NAME TEXT DEFAULT '',
                $PGD_IS_SEMI_INTEGRATION TEXT DEFAULT '',
                $PGD_API_SETTINGS TEXT DEFAULT '',
                $PGD_STATUS INTEGER DEFAULT 0
            )
        """

        const val DROP_TABLE_PAYMENT_GATEWAY_DEVICE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    object PaymentTypePaymentGateway {
        const val TABLE_NAME = "PaymentTypePaymentGateway"
        const val PTPG_PAYMENT_TYPE_CODE = "payment_type_code"
        const val PTPG_PG_CODE = "pg_code"
        const val PTPG_IS_ENABLE = "is_enable"

        /**
         * ON CONFLICT REPLACE deletes the old row and inserts the new one. For example, inserting
         * (CARD, X, 1) after (CARD, X, 0) leaves one row with is_enable 1 and a fresh id. pg_code
         * has no DEFAULT, and NULL codes never collide, so such rows are never replaced.
         */
        const val CREATE_TABLE = """
            CREATE TABLE IF NOT EXISTS $TABLE_NAME (
                $KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT,
                $PTPG_PAYMENT_TYPE_CODE TEXT DEFAULT '',
                $PTPG_PG_CODE TEXT,
                $PTPG_IS_ENABLE INTEGER DEFAULT 0,
                UNIQUE ($PTPG_PAYMENT_TYPE_CODE, $PTPG_PG_CODE) ON CONFLICT REPLACE
            )
        """

        const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    object PaymentTerminal {
        const val TABLE_NAME = "PaymentTerminal"
        const val PT_DEVICE_ID = "pg_device_id"
        const val PT_PROTOCOL = "protocol"
        const val PT_IP_ADDRESS = "ip_address"
        const val PT_PORT = "port"
        const val PT_AUTO_BATCH_STATUS = "auto_batch_status"
        const val PT_BATCH_CLOSE_TIME = "batch_close_time"
        const val PT_IS_PAYMENT_DEVICE = "is_payment_device"
        const val PT_IS_OFFLINE_PAYMENT = "is_offline_payment"
        const val PT_IS_ENABLE = "is_enable"

        /**
         * The port and the is_payment_device and is_offline_payment flags are TEXT while is_enable
         * is INTEGER, so readers must parse each flag by its own column type. A duplicate
         * pg_device_id aborts the insert rather than replacing the row.
         */
        const val CREATE_TABLE = """
        CREATE TABLE IF NOT EXISTS $TABLE_NAME (
            $KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT,
            $PT_DEVICE_ID TEXT UNIQUE,
            $PT_PROTOCOL TEXT DEFAULT '',
            $PT_IP_ADDRESS TEXT DEFAULT '',
            $PT_PORT TEXT DEFAULT '',
            $PT_AUTO_BATCH_STATUS INTEGER DEFAULT 0,
            $PT_BATCH_CLOSE_TIME TEXT DEFAULT '',
            $PT_IS_PAYMENT_DEVICE TEXT DEFAULT '',
            $PT_IS_OFFLINE_PAYMENT TEXT DEFAULT '',
            $PT_IS_ENABLE INTEGER DEFAULT 0
        )
    """

        /**
         * Written as a raw string, but the resulting SQL is the same as the single-line DROP
         * statements in the other objects.
         */
        const val DROP_TABLE_PAYMENT_TERMINAL = """DROP TABLE IF EXISTS $TABLE_NAME"""
    }

    // ── TerminalTransactionLog ────────────────────────────────

    object TerminalTransactionLog {
        const val TABLE_NAME = "TerminalTransactionLog"
        /**
         * Equal to KEY_ID but declared locally; the CREATE statement below interpolates this one.
         */
        const val ID = "id"

        // Request / Response
        const val REQUEST = "request"
        const val REQUEST_TIME = "requested_time"
        const val RESPONSE = "response"
        const val RESPONSE_CODE = "response_code"
        const val RESPONSE_STATUS = "response_status"
        const val RESPONSE_TIME = "response_time"

        // Device info
        const val PG_DEVICE_ID = "pg_device_id"
        const val PG_CODE = "pg_code"
        const val PAYMENT_TYPE = "payment_type"

        // Transaction info
        const val MAIN_INVOICE_NUMBER = "main_invoice_number"
        const val LICENSE_KEY = "license_key"
        const val INVOICE_CASHIER_NAME = "invoice_cashier_name"
        const val TRANSACTION_ID = "transaction_id"
        const val API_TRANSACTION_ID = "api_transaction_id"
        const val API_TRANSACTION_TYPE = "api_transaction_type"
        const val API_METHOD_NAME = "api_method_name"
        const val API_REFERENCE_NUMBER = "api_reference_number"
        const val API_BATCH_NUMBER = "api_batch_number"

        // Payment & Tip
        const val PAY_AMOUNT = "pay_amount"
        const val TIP_AMOUNT = "tip_amount"
        const val TIP_TYPE = "tip_type"
        const val TIP_ADDED_FROM = "tip_added_from"
        const val TENDER_TYPE = "tender_type"

        // Card info
        const val CARD_NUMBER = "card_number"
        const val CARD_TYPE = "card_type"
        const val SERIAL_NUMBER = "serial_number"

        // IP / Port / Braud
        const val IP_ADDRESS = "ip_address"
        const val PORT = "port"
        const val BRAUD_RATE = "braud_rate"

        // Flags
        const val BATCH_CLOSE = "batch_close"
        const val IS_BACKUP = "is_backup"

        /**
         * No UNIQUE constraint exists, so each insert appends a new log row. pay_amount and
         * tip_amount are declared DOUBLE, which gives them REAL affinity in SQLite, while the
         * same-named TipTransaction columns are TEXT. Values moved between the two tables
         * therefore change storage class.
         */
        const val CREATE_TABLE = """CREATE TABLE IF NOT EXISTS $TABLE_NAME (
    $ID INTEGER PRIMARY KEY AUTOINCREMENT,
    $REQUEST TEXT DEFAULT '',
    $REQUEST_TIME TEXT DEFAULT '',
    $RESPONSE TEXT DEFAULT '',
    $RESPONSE_CODE TEXT DEFAULT '',
    $RESPONSE_STATUS TEXT DEFAULT '',
    $RESPONSE_TIME TEXT DEFAULT '',
    $PG_DEVICE_ID TEXT DEFAULT '',
    $PG_CODE TEXT DEFAULT '',
    $PAYMENT_TYPE TEXT DEFAULT '',
    $MAIN_INVOICE_NUMBER TEXT DEFAULT '',
    $LICENSE_KEY TEXT DEFAULT '',
    $INVOICE_CASHIER_NAME TEXT DEFAULT '',
    $TRANSACTION_ID TEXT DEFAULT '',
    $API_TRANSACTION_ID TEXT DEFAULT '',
    $API_TRANSACTION_TYPE TEXT DEFAULT '',
    $API_METHOD_NAME TEXT DEFAULT '',
    $API_REFERENCE_NUMBER TEXT DEFAULT '',
    $API_BATCH_NUMBER TEXT DEFAULT '',
    $PAY_AMOUNT DOUBLE DEFAULT 0,
    $TIP_AMOUNT DOUBLE DEFAULT 0,
    $TIP_TYPE TEXT DEFAULT '',
    $TIP_ADDED_FROM TEXT DEFAULT '',
    $TENDER_TYPE TEXT DEFAULT '',
    $CARD_NUMBER TEXT DEFAULT '',
    $CARD_TYPE TEXT DEFAULT '',
    $SERIAL_NUMBER TEXT DEFAULT '',
    $IP_ADDRESS TEXT DEFAULT '',
    $PORT TEXT DEFAULT '',
    $BRAUD_RATE TEXT DEFAULT '',
    $BATCH_CLOSE INTEGER DEFAULT 0,
    $IS_BACKUP INTEGER DEFAULT 0
)"""

        /**
         * Drops the whole transaction log, including rows whose is_backup is still 0.
         */
        const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    // ── CreditNote ────────────────────────────────────────────────────

    object CreditNote {
        const val TABLE_CREDIT_NOTE = "CreditNote"
        const val CREDIT_NOTE_REASON = "credit_note_reason"

        /**
         * SQLite rejects ADD COLUMN for a column that already exists, so this must run exactly
         * once per database, for example from a single upgrade step. Existing rows receive the
         * empty-string default.
         */
        const val UPDATE_TABLE = "ALTER TABLE $TABLE_CREDIT_NOTE ADD COLUMN $CREDIT_NOTE_REASON TEXT DEFAULT ''"
    }

    // ── TipTransaction ──────────────────────────────────────────

    object TipTransaction {
        const val TABLE_NAME = "TipTransaction"
        const val ID = "id"
        const val CASHIER_NAME = "cashier_name"
        const val EMPLOYEE_ID = "employee_id"
        const val MAIN_INVOICE_NUMBER = "main_invoice_number"
        const val INVOICE_TOTAL = "invoice_total"
        const val INVOICE_DATE_TIME = "invoice_date_time"
        const val PAYMENT_TYPE = "payment_type"
        const val PG_CODE = "pg_code"
        const val LICENSE_KEY = "license_key"
        const val TIP_ADDED_FROM = "tip_added_from"
        const val TIP_TYPE = "tip_type"
        const val TIP_AMOUNT = "tip_amount"
        const val PAY_AMOUNT = "pay_amount"
        const val API_TRANSACTION_ID = "api_transaction_id"
        const val CARD_NUMBER = "card_number"
        const val CARD_TYPE = "card_type"
        const val SERIAL_NUMBER = "serial_number"
        const val IS_RESTRUCTURING = "is_restructuring"
        const val VERSION_CODE = "version_code"
        const val IS_BACKUP = "is_backup"

        /**
         * Invoice total, tip and pay amounts are TEXT here, so sums or comparisons in SQL follow
         * text rules unless the query casts them.
         */
        const val CREATE_TABLE = """
            CREATE TABLE IF NOT EXISTS $TABLE_NAME (
                $ID INTEGER PRIMARY KEY AUTOINCREMENT,
                $CASHIER_NAME TEXT DEFAULT '',
                $EMPLOYEE_ID TEXT DEFAULT '',
                $MAIN_INVOICE_NUMBER TEXT DEFAULT '',
                $INVOICE_TOTAL TEXT DEFAULT '',
                $INVOICE_DATE_TIME TEXT DEFAULT '',
                $PAYMENT_TYPE TEXT DEFAULT '',
                $PG_CODE TEXT DEFAULT '',
                $LICENSE_KEY TEXT DEFAULT '',
                $TIP_ADDED_FROM TEXT DEFAULT '',
                $TIP_TYPE TEXT DEFAULT '',
                $TIP_AMOUNT TEXT DEFAULT '',
                $PAY_AMOUNT TEXT DEFAULT '',
                $API_TRANSACTION_ID TEXT DEFAULT '',
                $CARD_NUMBER TEXT DEFAULT '',
                $CARD_TYPE TEXT DEFAULT '',
                $SERIAL_NUMBER TEXT DEFAULT '',
                $IS_RESTRUCTURING INTEGER DEFAULT 0,
                $VERSION_CODE INTEGER DEFAULT 0,
                $IS_BACKUP INTEGER DEFAULT 0
            )
        """

        /**
         * Dropping this table discards every tip record, including those not yet backed up.
         */
        const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    // ── Payment Method: Credit Top-Up ──────────────────────────────────

    object PaymentMethod {
        const val TABLE_PAYMENT_METHOD = "PaymentMethod"
        const val CREDIT_TOP_UP = "credit_topup"

        /**
         * Existing PaymentMethod rows read 0 for credit_topup after this runs. As with every ADD
         * COLUMN, a second run fails on the duplicate column.
         */
        const val ADD_COLUMN_CREDIT_TOP_UP = "ALTER TABLE $TABLE_PAYMENT_METHOD ADD COLUMN $CREDIT_TOP_UP DOUBLE DEFAULT 0"
    }

    object PaymentTemp {
        const val TABLE_PAYMENT_TEMP = "PaymentTemp"
        const val CREDIT_TOP_UP = "credit_topup"

        /**
         * The same column and default are added to PaymentTemp, so both tables expose credit_topup
         * with identical semantics.
         */
        const val ADD_COLUMN_CREDIT_TOP_UP = "ALTER TABLE $TABLE_PAYMENT_TEMP ADD COLUMN $CREDIT_TOP_UP DOUBLE DEFAULT 0"
    }

    // ── Profile: Credit Top-Up OTP Alert ──────────────────────────────────

    object Profile {
        const val TABLE_PROFILE = "Profile"
        const val CREDIT_TOP_UP_OTP_ALERT = "credit_topup_otp_alert"

        /**
         * Unlike the other added columns, this one defaults to 1, so every existing profile reads
         * the alert as on after the upgrade.
         */
        const val ADD_COLUMN_CREDIT_TOP_UP_OTP_ALERT = "ALTER TABLE $TABLE_PROFILE ADD COLUMN $CREDIT_TOP_UP_OTP_ALERT INTEGER DEFAULT 1"
    }

    // ── Api Feature ──────────────────────────────────────────

    object ApiFeature {
        const val TABLE_API_Feature = "api_feature"
        const val FEATURE_KEY = "feature_key"
        const val API_NAME = "api_name"
        const val ENABLED_TABLE_API_Feature = "enabled"
        const val LAST_VALUE = "last_value"

        /**
         * feature_key is a plain TEXT primary key without AUTOINCREMENT, so a repeated key makes a
         * plain insert fail. A row inserted without a key takes '', so a second keyless row also
         * collides.
         */
        const val CREATE_TABLE = """
            CREATE TABLE IF NOT EXISTS $TABLE_API_Feature (
                $FEATURE_KEY TEXT DEFAULT '' PRIMARY KEY,
                $API_NAME TEXT DEFAULT '',
                $ENABLED_TABLE_API_Feature INTEGER DEFAULT 0,
                $LAST_VALUE INTEGER DEFAULT 0
            )
        """

    }


    // ── Api Feature Queue ──────────────────────────────────────────
    object ApiFeatureQueue {
        const val TABLE_API_Feature_Q = "api_feature_q"
        const val ID_TABLE_API_Feature_Q = "id"
        const val FEATURE_JSON = "feature_json"
        const val FEATURE_HASH = "feature_hash"
        const val CREATED_AT_TABLE_API_Feature_Q = "created_at"

        /**
         * feature_hash carries no UNIQUE constraint, so the same payload can be queued more than
         * once. created_at is 0 unless the inserter supplies a value.
         */
        const val CREATE_TABLE = """
            CREATE TABLE IF NOT EXISTS $TABLE_API_Feature_Q (
                $ID_TABLE_API_Feature_Q INTEGER PRIMARY KEY AUTOINCREMENT,
                $FEATURE_JSON TEXT DEFAULT '',
                $FEATURE_HASH TEXT DEFAULT '',
                $CREATED_AT_TABLE_API_Feature_Q INTEGER DEFAULT 0
            )
        """
    }

    object InvoiceCreditTopup {
        const val TABLE_NAME = "InvoiceCreditTopup"
        const val ID = "id"
        const val KEY = "key"
        const val DATA_TYPE = "data_type"
        /**
         * This is a value rather than a column name; it equals the DEFAULT of data_type in
         * CREATE_TABLE, so rows that omit data_type compare equal to it.
         */
        const val DATA_TYPE_INVOICE = "INVOICE"
        const val INVOICE_NUMBER = "invoice_number"
        const val INVOICE_DATE = "invoice_date"
        const val INVOICE_AMOUNT = "invoice_amount"
        const val AVAILABLE_BALANCE = "available_balance"
        const val CUSTOMER_ID = "customer_id"
        const val TRANSACTION_AMOUNT = "transaction_amount"
        const val INVOICE_DELETE_FLAG = "invoice_delete_flag"
        const val CREATE_DATE = "create_date"
        const val LAST_UPDATE = "last_update"

        /**
         * UNIQUE (key, invoice_number) ON CONFLICT REPLACE turns a second insert for the same pair
         * into a delete plus insert. For example, re-saving key K with invoice 100 keeps one row,
         * but its create_date becomes '' unless the new insert repeats it. Amounts and the balance
         * are stored as TEXT.
         */
        const val CREATE_TABLE = """
        CREATE TABLE IF NOT EXISTS $TABLE_NAME (
            $ID INTEGER PRIMARY KEY AUTOINCREMENT,
            $KEY TEXT DEFAULT '',
            $DATA_TYPE TEXT DEFAULT 'INVOICE',
            $INVOICE_NUMBER TEXT DEFAULT '',
            $INVOICE_DATE TEXT DEFAULT '',
            $INVOICE_AMOUNT TEXT DEFAULT '',
            $AVAILABLE_BALANCE TEXT DEFAULT '',
            $CUSTOMER_ID TEXT DEFAULT '',
            $TRANSACTION_AMOUNT TEXT DEFAULT '',
            $INVOICE_DELETE_FLAG INTEGER DEFAULT 0,
            $CREATE_DATE TEXT DEFAULT '',
            $LAST_UPDATE TEXT DEFAULT '',
            UNIQUE ($KEY, $INVOICE_NUMBER) ON CONFLICT REPLACE
        )
    """
    }
}

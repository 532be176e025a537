// Stand-in for the app's back-office server: ids, vouchers, e-mails, credit, invoice management, stock documents, orders, files.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backoffice.Main.fail;
import static backoffice.Main.ok;
import static backoffice.Main.store;
import static backoffice.Main.v2;
import static backoffice.Main.v2Error;
import static backoffice.Store.dbl;
import static backoffice.Store.str;

/**
 * Stand-in for the app's back-office server: the shop's other services. Running numbers (stock
 * transaction ids, next product/customer codes, time-card ids), uniqueness checks of codes,
 * vouchers, receipt e-mails (kept in the shop's outbox, never sent), customer credit (v2
 * customer/credits), invoice management (credit invoices, settlements, credit notes, deletions),
 * stock documents (GRN, adjustments, transfers), PickMe and e-commerce channel orders, files, the
 * shop's terminals, and the requests the back office sends to a terminal (queries, clear
 * requests, API calling times). A payment-gateway request is answered as by a gateway that is
 * not connected.
 */
final class Shop {
    static void register() {
        Main.module("shop_stock_generate_transaction_id.php", Shop::transactionId);
        Main.module("device_form_validation.php", Shop::formValidation);
        Main.module("validate_shop_vouchers.php", Shop::vouchers);
        Main.module("customer_receipt_email_format_new.php", c -> {
            if (c.f("bill_data_type").equals("CUSTOMER_ORDER")) receiptMail(c, "hold_customerorder", "MainInvoiceNumber");
            else receiptMail(c, "sales_invoice", "invoice_main_number");
        });
        Main.module("send_customer_voucher_receipt_email.php", c -> receiptMail(c, "sales_voucher_header_data", "invoice_number"));
        Main.module("customer_receipt_other_email.php", Shop::otherMail);
        Main.module("notification_email_send.php", Shop::notification);
        Main.module("upload_files.php", Shop::uploadFile);
        Main.module("app_backup_upload.php", Shop::backupUpload);
        Main.module("shop_invoice_manage.php", Shop::invoiceManage);
        Main.module("shop_stock_grn.php", c -> stockDocument(c, "grn_records", "grn_items_records", "grn"));
        Main.module("shop_stock_adjustment.php", c -> stockDocument(c, "stock_adjustment_records", "stock_adjustment_items_records", "stock_adj"));
        Main.module("shop_stock_transfer.php", Shop::stockTransfer);
        Main.module("shop_employee_manage_timecards.php", Shop::timeCards);
        Main.module("device_kot_order_upload.php", Shop::kot);
        Main.module("shop_channelwise_orders_status_upload.php", Shop::channelOrderStatus);
        Main.module("download_account_terminals.php", Shop::terminals);
        Main.module("download_api_calling_times.php", Shop::apiCallingTimes);
        Main.module("download_db_queries.php", Shop::queries);
        Main.module("download_db_data_clear_requests.php", Shop::clearRequests);
        Main.module("device_restructuring_conversion.php", Shop::restructuring);
        Main.module("replace_device_data_migration_error_upload.php", Shop::migrationError);
        Main.module("system_generate_backoffice_login_url.php", Shop::backOfficeUrl);
        Main.module("payment_gateway_api_requests.php", Shop::paymentGateway);
        Main.module("table_layout.php", Shop::tablePage);
        Main.route(Main.V2 + "pickme/order/list", Shop::pickMeList);
        Main.route(Main.V2 + "pickme/order/status", Shop::pickMeStatus);
        Main.route(Main.V2 + "pickme/order/confirm", Shop::pickMeConfirm);
        Main.route(Main.V2 + "customer/credits/otp/send", Shop::sendOtp);
        Main.route(Main.V2 + "customer/credits/hold", Shop::hold);
        Main.route(Main.V2 + "customer/credits/top_up", Shop::topUp);
        Main.route(Main.V2 + "customer/credits/redeem", Shop::redeem);
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    static JsonObject result(Object... kv) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) r.add((String) kv[i], e);
            else if (v instanceof Number n) r.addProperty((String) kv[i], n);
            else r.addProperty((String) kv[i], String.valueOf(v));
        }
        return r;
    }

    // ---- running numbers ----

    /** shop_stock_generate_transaction_id.php (GenerateStockTransferId and the id callers): the next id of that kind. */
    static void transactionId(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String type = c.f("transaction_type").isEmpty() ? "GENERAL" : c.f("transaction_type");
        long n = store.next(Main.shop(pos), "transaction_" + type);
        ok(c, result("transaction_id", str(pos, "terminal_number") + String.format("%06d", n)));
    }

    /** device_form_validation.php: GENERATE (GetNextId) gives the next free code; DATA_VALIDATE (FormValidation) the taken ones. */
    static void formValidation(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        if (c.f("action").equals("GENERATE")) {
            String type = c.f("data_type");
            String table = type.equals("CUSTOMER") ? "customers" : "products";
            String field = type.equals("CUSTOMER") ? "customer_code" : "product_code";
            long max = 0;
            for (JsonElement e : store.table(shop, table)) {
                String v = str(e.getAsJsonObject(), field);
                if (v.matches("\\d{1,15}")) max = Math.max(max, Long.parseLong(v));
            }
            long n;
            synchronized (Shop.class) {
                n = store.next(shop, "code_" + type);
                while (n <= max) n = store.next(shop, "code_" + type);
            }
            ok(c, result("next_generate_code", String.valueOf(n)));
            return;
        }
        JsonArray failed = new JsonArray();
        for (JsonElement e : Sync.rowsOf(c.jsonField("validation_required_data"))) {
            JsonObject f = e.getAsJsonObject();
            String type = str(f, "data_type"), field = str(f, "field_name"), value = str(f, "field_value").trim();
            if (value.isEmpty()) continue;
            String table, identity;
            switch (type) {
                case "PRODUCT" -> { table = "products"; identity = "product_code"; }
                case "CUSTOMER" -> { table = "customers"; identity = "customer_id"; }
                case "CATEGORY" -> { table = "product_categories"; identity = "category_id"; }
                default -> { continue; }
            }
            String column = field.equals("product_barcode") ? "barcode" : field;
            for (JsonElement x : store.table(shop, table)) {
                JsonObject row = x.getAsJsonObject();
                boolean self = str(f, "action_type").equals("UPDATE") && str(row, identity).equals(str(f, "unique_value"));
                if (!self && str(row, column).equalsIgnoreCase(value)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("data_type", type);
                    o.addProperty("field_name", field);
                    o.addProperty("field_value", value);
                    failed.add(o);
                    break;
                }
            }
        }
        ok(c, result("validate_fail_count", failed.size(), "validate_fail_data", failed));
    }

    // ---- vouchers ----

    /**
     * validate_shop_vouchers.php (ValidateVoucher, VoucherStatusChange) over the table vouchers,
     * rows {voucher_code, voucher_name, voucher_amount, voucher_status: AVAILABLE | SOLD | REDEEMED}.
     * VALIDATE_VOUCHERS applies: PURCHASE (a voucher put in the cart) sells an available voucher,
     * REDEEM (a voucher payment) takes a sold one. VOUCHER_STATUS_CHANGE undoes that: a voucher
     * taken off the cart is available again, a voucher payment taken off is sold again.
     */
    static void vouchers(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        boolean purchase = !c.f("validate_type").equals("REDEEM"), apply = c.f("action").equals("VALIDATE_VOUCHERS");
        String before = purchase ? "AVAILABLE" : "SOLD", after = purchase ? "SOLD" : "REDEEMED";
        String need = apply ? before : after, to = apply ? after : before;
        synchronized (Shop.class) {
            JsonArray rows = store.table(shop, "vouchers");
            if (apply) {
                String code = c.f("voucher_codes").isEmpty() ? c.f("voucher_code") : c.f("voucher_codes");
                JsonObject v = voucher(rows, code);
                String err = v == null ? "Voucher " + code + " does not exist."
                        : !status(v).equals(need) ? "Voucher " + code + " is " + status(v).toLowerCase() + "." : null;
                JsonObject r = new JsonObject();
                r.addProperty("status", err == null ? 1 : 0);
                r.addProperty("description", err == null ? "Voucher " + code + " is valid." : err);
                if (err == null) {
                    r.addProperty("voucher_name", str(v, "voucher_name"));
                    r.addProperty("voucher_amount", dbl(str(v, "voucher_amount")));
                    v.addProperty("voucher_status", to);
                    v.addProperty("api_transaction_id", c.f("api_transaction_id"));
                    v.addProperty("changed_by", c.f("login_user"));
                    Store.touch(v);
                    store.saveTable(shop, "vouchers", rows);
                }
                ok(c, r);
                return;
            }
            JsonArray details = new JsonArray();
            for (JsonElement e : Main.arr(c.jsonField("voucher_codes"))) {
                String code = e.getAsString();
                JsonObject v = voucher(rows, code);
                JsonObject d = new JsonObject();
                d.addProperty("voucher_code", code);
                boolean okay = v != null && status(v).equals(need);
                d.addProperty("is_voucher_status_change", okay ? 1 : 0);
                d.addProperty("voucher_error", okay ? "" : v == null ? "not found" : "voucher is " + status(v).toLowerCase());
                if (okay) {
                    v.addProperty("voucher_status", to);
                    v.addProperty("api_transaction_id", c.f("api_transaction_id"));
                    v.addProperty("changed_by", c.f("login_user"));
                    Store.touch(v);
                }
                details.add(d);
            }
            store.saveTable(shop, "vouchers", rows);
            JsonObject r = new JsonObject();
            r.addProperty("status", 1);
            r.addProperty("description", details.size() + " vouchers processed");
            r.addProperty("voucher_details", details.toString());
            ok(c, r);
        }
    }

    private static JsonObject voucher(JsonArray rows, String code) {
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), "voucher_code").equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        return null;
    }

    private static String status(JsonObject v) {
        return str(v, "voucher_status").isEmpty() ? "AVAILABLE" : str(v, "voucher_status").toUpperCase();
    }

    // ---- e-mails and shared receipts ----

    /** A customer order's line fields (its hold upload) under the invoice line's names. */
    private static final Map<String, String> ORDER_LINE = Map.of("itemcode", "invoice_itemcode", "qty", "invoice_qty",
            "ItemPrice", "invoice_price", "Discount", "invoice_discount", "InvoiceTotal", "invoice_total");

    /**
     * customer_receipt_email_format_new.php and send_customer_voucher_receipt_email.php: builds the
     * receipt from the lines the terminal uploaded (a customer order's, bill_data_type CUSTOMER_ORDER,
     * from its hold upload), keeps it as a file under /files/SHOP/receipts/ and, unless only a file
     * or a link is wanted, puts the mail in the outbox.
     */
    static void receiptMail(Call c, String table, String numberKey) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos), number = c.f("invoice_number");
        StringBuilder body = new StringBuilder();
        String total = "";
        Map<String, String> names = new java.util.HashMap<>();
        for (JsonElement p : store.table(shop, "products")) names.put(str(p.getAsJsonObject(), "product_code"), str(p.getAsJsonObject(), "product_name"));
        for (JsonElement e : store.table(shop, table)) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            if (!str(r, numberKey).equals(number) && !str(r, "invoice_number").equals(number)) continue;
            // a customer order's line counts its quantity in thousandths, as its table keeps it
            if (r.has("qty")) r.addProperty("qty", java.math.BigDecimal.valueOf(dbl(str(r, "qty")) / 1000).stripTrailingZeros().toPlainString());
            ORDER_LINE.forEach((from, to) -> { if (r.has(from)) r.add(to, r.remove(from)); });
            // invoice_total is the invoice's on each line; a line's own amount is quantity x price less its discount.
            double line = r.has("invoice_price") ? dbl(str(r, "invoice_qty")) * dbl(str(r, "invoice_price")) - dbl(str(r, "invoice_discount"))
                    : dbl(str(r, "invoice_total"));
            String code = str(r, "invoice_itemcode");
            if (names.containsKey(code)) code += " " + names.get(code);
            body.append(code).append("  x").append(str(r, "invoice_qty")).append("  ")
                    .append(String.format(java.util.Locale.ROOT, "%.2f", line)).append('\n');
            total = str(r, "invoice_total");
        }
        if (body.length() == 0) {
            fail(c, "Receipt " + number + " is not on the server yet.");
            return;
        }
        body.append("Total ").append(total).append('\n');
        sendReceipt(c, shop, number, "Receipt " + number, body.toString());
    }

    /** customer_receipt_other_email.php (credit settlement and other receipts): the receipt is the request's own fields. */
    static void otherMail(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> f : c.form.entrySet()) {
            if (!f.getValue().isEmpty() && !f.getKey().equals("action")) body.append(f.getKey()).append(": ").append(f.getValue()).append('\n');
        }
        String id = c.f("receipt_id").isEmpty() ? c.f("receipt_number") : c.f("receipt_id");
        sendReceipt(c, Main.shop(pos), c.f("receipt_type") + "-" + id, c.f("receipt_type") + " " + id, body.toString());
    }

    private static void sendReceipt(Call c, String shop, String name, String subject, String body) throws Exception {
        String file = name.replaceAll("[^A-Za-z0-9_.-]", "_") + ".txt";
        Path p = store.shopDir(shop).resolve("files").resolve("receipts").resolve(file);
        Files.createDirectories(p.getParent());
        Files.writeString(p, subject + "\n\n" + body, StandardCharsets.UTF_8);
        String url = c.base() + "files/" + shop + "/receipts/" + file;
        boolean mail = !c.f("is_share_file_generate_only").equals("1") && !c.f("is_share_receipt_link_only").equals("1")
                && c.f("customer_email").contains("@");
        if (mail) store.mail(shop, c.f("customer_email"), subject, body);
        ok(c, result("share_generate_file_name", file, "share_generate_file_download_url", url,
                "share_receipt_link", url, "email_send", mail ? 1 : 0));
    }

    /** notification_email_send.php (LogOutAPICaller): the log-in/out notice to the shop's e-mail. */
    static void notification(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        JsonObject b = SignIn.businessOfShop(Main.shop(pos));
        String to = c.f("customer_email").isEmpty() ? str(b, "email") : c.f("customer_email");
        store.mail(Main.shop(pos), to, c.f("notification_name") + " " + c.f("user_name"),
                c.f("device_name") + " login " + c.f("login_time") + " logout " + c.f("logout_time"));
        ok(c, result("Description", "notification stored"));
    }

    // ---- files ----

    /** upload_files.php (ImageUploadAPI, CustomerImgUpload): keeps the file under files/SHOP/KIND/. */
    static void uploadFile(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        if (c.fileBytes == null) {
            fail(c, "no file in the request");
            return;
        }
        String kind = switch (c.f("data_type")) {
            case "CUSTOMER", "CUSTOMER_IMAGE" -> "customer_images";
            case "PRODUCT", "PRODUCT_IMAGE", "" -> "product_images";
            default -> c.f("data_type").toLowerCase().replaceAll("[^a-z0-9_]", "_");
        };
        String name = (c.f("filename").isEmpty() ? c.fileName : c.f("filename")).replaceAll("[^A-Za-z0-9_.-]", "_");
        Path p = store.shopDir(Main.shop(pos)).resolve("files").resolve(kind).resolve(name);
        Files.createDirectories(p.getParent());
        Files.write(p, c.fileBytes);
        ok(c, result("file_name", name, "download_url", c.base() + "files/" + Main.shop(pos) + "/" + kind + "/" + name));
    }

    /**
     * app_backup_upload.php?filename=KEY_DATE.db (BackupUpload, to sales_info's app_backup_path): the
     * terminal's database or log, sent as the body, kept under files/SHOP/backups/. The name starts
     * with the terminal's key, which is all the request tells of its sender.
     */
    static void backupUpload(Call c) throws Exception {
        String name = c.f("filename").replaceAll("[^A-Za-z0-9_.-]", "_");
        JsonObject pos = SignIn.posByKey(name.split("_")[0]);
        if (pos == null || c.fileBytes == null) {
            Main.legacyFail(c, pos == null ? 404 : 400, pos == null ? "no terminal " + name.split("_")[0] : "no file in the request");
            return;
        }
        Path p = store.shopDir(Main.shop(pos)).resolve("files").resolve("backups").resolve(name);
        Files.createDirectories(p.getParent());
        Files.write(p, c.fileBytes);
        ok(c, result("file_name", name));
    }

    /** GET /files/SHOP/KIND/NAME (the image and receipt URLs handed out), and /files/docs|onboarding/... from DATA. */
    static void file(Call c, String rest) throws Exception {
        String[] parts = rest.split("/");
        for (String s : parts) {
            if (s.isEmpty() || s.equals("..")) {
                c.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        Path p = parts[0].equals("docs") || parts[0].equals("onboarding") || parts[0].equals("image_library")
                ? store.root.resolve(rest)
                : store.shopDir(parts[0]).resolve("files").resolve(String.join("/", List.of(parts).subList(1, parts.length)));
        if (!Files.isRegularFile(p)) {
            c.send(404, "text/plain", ("no file " + rest).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(p);
        c.send(200, type == null ? "application/octet-stream" : type, Main.bytes(p));
    }

    // ---- invoice management ----

    /** shop_invoice_manage.php: credit invoices, settlements, credit receipts, deletions and credit notes, by action. */
    static void invoiceManage(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos), key = str(pos, "pos_key");
        switch (c.f("action")) {
            case "INVOICE_CREDITS" -> {
                List<String> ids = new ArrayList<>();
                synchronized (Sync.class) {
                    for (JsonElement e : Sync.rowsOf(c.jsonField("invoice_wise_credits"))) {
                        JsonObject r = e.getAsJsonObject().deepCopy();
                        r.addProperty("location_id", c.f("location_id").isEmpty() ? str(pos, "location_id") : c.f("location_id"));
                        Sync.store(shop, key, "invoice_credits", r, Sync.upId(r), "");
                        ids.add(Sync.upId(r));
                        outstanding(shop, str(r, "customer_id"));
                    }
                }
                ok(c, result("Description", "", "success_invoice_wise_credit_ids", String.join(",", ids)));
            }
            case "CREATE_CREDIT_SETTLEMENT" -> {
                synchronized (Sync.class) {
                    for (JsonElement e : Sync.rowsOf(c.jsonField("credit_settlements"))) {
                        JsonObject r = e.getAsJsonObject().deepCopy();
                        r.addProperty("is_cancel", "0");
                        r.addProperty("invoice_main_number", str(r, "invoice_number"));
                        if (!r.has("transaction_id")) r.addProperty("transaction_id", c.f("transaction_id"));
                        Sync.store(shop, key, "credit_settlements", r, Sync.upId(r), "");
                        outstandingOf(shop, str(r, "invoice_main_number"));
                    }
                }
                ok(c, result("Description", "settlement stored"));
            }
            case "CANCEL_CREDIT_SETTLEMENT" -> {
                int n = 0;
                synchronized (Sync.class) {
                    JsonArray rows = store.table(shop, "credit_settlements");
                    for (JsonElement e : Sync.rowsOf(c.jsonField("cancel_credit_settlements"))) {
                        JsonObject x = e.getAsJsonObject();
                        for (JsonElement r : rows) {
                            JsonObject s = r.getAsJsonObject();
                            if (str(s, "settle_id").equals(str(x, "settle_id")) && str(s, "invoice_main_number").equals(str(x, "invoice_main_number"))) {
                                s.addProperty("is_cancel", "1");
                                Store.touch(s);
                                n++;
                            }
                        }
                    }
                    store.saveTable(shop, "credit_settlements", rows);
                    for (JsonElement e : Sync.rowsOf(c.jsonField("cancel_credit_settlements"))) {
                        outstandingOf(shop, str(e.getAsJsonObject(), "invoice_main_number"));
                    }
                }
                ok(c, result("Description", n + " settlements cancelled", "success_canel_settlements_count", n));
            }
            case "DOWNLOAD_CREDITS_RECEIPTS" -> creditReceipts(c, shop);
            case "DOWNLOAD_CREDITS_SETTLEMENTS", "CREDIT_SETTLEMENT_HISTORY_REPORT", "CREDIT_SETTLEMENT_RECEIPT" -> settlements(c, shop);
            case "DOWNLOAD_CUSTOMER_HISTORY" -> customerHistory(c, shop);
            case "DELETE_INVOICE" -> {
                int n = markDeleted(shop, "sales_invoice", "invoice_main_number", c.jsonField("delete_invoices"), "invoice_delete_flag");
                ok(c, result("Description", n + " invoice lines deleted", "success_invoices_count", n));
            }
            case "CREATE_CR/CN" -> {
                String number = String.valueOf(store.next(shop, "credit_note"));
                synchronized (Sync.class) {
                    for (JsonElement e : Sync.rowsOf(c.jsonField("credit_note_items"))) {
                        JsonObject r = e.getAsJsonObject().deepCopy();
                        r.addProperty("credit_note_number", number);
                        r.addProperty("invoice_main_number", c.f("credit_note_invoice_main_number"));
                        r.addProperty("crn_type", c.f("credit_note_type"));
                        r.addProperty("credit_note_reason", c.f("credit_note_reason"));
                        Sync.store(shop, key, "sales_credit_note", r, Sync.upId(r), "");
                        credited(shop, r);
                    }
                    for (JsonElement e : Sync.rowsOf(c.jsonField("credit_note_multi_payment_methods"))) {
                        JsonObject r = e.getAsJsonObject().deepCopy();
                        r.addProperty("terminal_key", key);
                        r.addProperty("original_key", c.f("credit_note_invoice_original_key"));
                        r.addProperty("credit_note_number", number);
                        r.addProperty("credit_note_invoice_number", c.f("credit_note_invoice_main_number"));
                        r.addProperty("type", c.f("credit_note_type"));
                        r.addProperty("user", c.f("user_name"));
                        r.addProperty("date", c.f("transaction_date"));
                        Sync.store(shop, key, "sales_credit_note_payments", r, Sync.upId(r), "");
                    }
                }
                JsonObject r = result("Description", "credit note created", "credit_note_number", number);
                r.add("tax_qr_data", Fiscal.creditNote(c, pos, number));
                ok(c, r);
            }
            case "DELETE_CR/CN" -> {
                int n = markDeleted(shop, "sales_credit_note", "credit_note_number", c.jsonField("delete_credit_notes"), "credit_note_flag_delete");
                ok(c, result("Description", n + " credit notes deleted", "success_credit_notes_count", n));
            }
            default -> fail(c, "unknown action " + c.f("action"));
        }
    }

    /** Marks the invoice line a credit note (1) or cash refund (2) line credits (the app reads what is left to refund from it). */
    private static void credited(String shop, JsonObject note) {
        JsonArray rows = store.table(shop, "sales_invoice");
        for (JsonElement e : rows) {
            JsonObject line = e.getAsJsonObject();
            if (!str(line, "invoice_main_number").equals(str(note, "credit_note_invoice_number"))
                    || !str(line, "invoice_line_no").equals(str(note, "invoice_line_no"))) continue;
            line.addProperty("credit_note", "CR".equals(str(note, "crn_type")) ? 2 : 1);
            line.addProperty("crnId", str(note, "credit_note_number"));
            Sync.add(line, "credit_note_qty", dbl(str(note, "qty")));
            line.addProperty("credit_note_value", String.valueOf(dbl(str(line, "credit_note_value")) + dbl(str(note, "cnPrice"))));
            Store.touch(line);
        }
        store.saveTable(shop, "sales_invoice", rows);
    }

    private static int markDeleted(String shop, String table, String numberKey, JsonElement what, String flag) {
        Set<String> numbers = new HashSet<>();
        for (JsonElement e : Sync.rowsOf(what)) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new String[]{numberKey, "invoice_main_number", "credit_note_number", "main_invoice_number"}) {
                if (!str(o, k).isEmpty()) numbers.add(str(o, k));
            }
        }
        int n = 0;
        synchronized (Sync.class) {
            JsonArray rows = store.table(shop, table);
            for (JsonElement e : rows) {
                JsonObject r = e.getAsJsonObject();
                if (numbers.contains(str(r, numberKey))) {
                    r.addProperty(flag, 1);
                    Store.touch(r);
                    n++;
                }
            }
            store.saveTable(shop, table, rows);
        }
        return n;
    }

    /**
     * A customer's outstanding at each location (table location_wise_customer_total_credits, which
     * download_customer.php serves and Debtor management lists), from the credit invoices uploaded
     * there and their settlements. A changed total is served again. Callers hold the Sync lock.
     */
    static void outstanding(String shop, String customer) {
        Map<String, Double> perLocation = new LinkedHashMap<>();
        for (JsonElement e : store.table(shop, "invoice_credits")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "customer_id").equals(customer)) perLocation.merge(str(r, "location_id"), balance(shop, r), Double::sum);
        }
        JsonArray rows = store.table(shop, "location_wise_customer_total_credits");
        for (Map.Entry<String, Double> l : perLocation.entrySet()) {
            JsonObject hit = null;
            for (JsonElement e : rows) {
                JsonObject r = e.getAsJsonObject();
                if (str(r, "customer_id").equals(customer) && str(r, "location_id").equals(l.getKey())) hit = r;
            }
            if (hit == null) {
                JsonObject row = new JsonObject();
                row.addProperty("location_id", l.getKey());
                row.addProperty("customer_id", customer);
                row.addProperty("total_outstanding", l.getValue());
                store.insert(shop, "location_wise_customer_total_credits", row);
                rows = store.table(shop, "location_wise_customer_total_credits");
            } else if (dbl(str(hit, "total_outstanding")) != l.getValue()) {
                hit.addProperty("total_outstanding", l.getValue());
                Store.touch(hit);
                store.saveTable(shop, "location_wise_customer_total_credits", rows);
            }
        }
    }

    /** The outstanding of the customer of a credit invoice, after its settlements changed. */
    private static void outstandingOf(String shop, String invoice) {
        for (JsonElement e : store.table(shop, "invoice_credits")) {
            if (str(e.getAsJsonObject(), "invoice_main_number").equals(invoice)) outstanding(shop, str(e.getAsJsonObject(), "customer_id"));
        }
    }

    /** What a credit invoice still owes: its credit amount less the settlements not cancelled. */
    private static double balance(String shop, JsonObject credit) {
        double paid = 0;
        for (JsonElement e : store.table(shop, "credit_settlements")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "invoice_main_number").equals(str(credit, "invoice_main_number")) && !str(s, "is_cancel").equals("1")) {
                paid += dbl(str(s, "settle_amount"));
            }
        }
        return dbl(str(credit, "credit_amount")) - paid;
    }

    static void creditReceipts(Call c, String shop) throws Exception {
        JsonArray list = new JsonArray();
        double outstanding = 0;
        boolean openOnly = !c.f("download_credit_invoice_type").equals("2");
        for (JsonElement e : store.table(shop, "invoice_credits")) {
            JsonObject r = e.getAsJsonObject();
            if (!str(r, "customer_id").equals(c.f("customer_id"))) continue;
            double left = balance(shop, r);
            outstanding += left;
            if (openOnly && left <= 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("terminal_key", str(r, "_pos"));
            o.addProperty("original_key", str(r, "_pos"));
            o.addProperty("invoice_main_number", str(r, "invoice_main_number"));
            o.addProperty("invoice_date", str(r, "invoice_date"));
            o.addProperty("invoice_total", str(r, "invoice_amount"));
            o.addProperty("credit_total", str(r, "credit_amount"));
            o.addProperty("credit_balance", String.valueOf(left));
            list.add(o);
        }
        ok(c, result("Description", "", "customer_outstanding", outstanding, "credit_receipts_count", list.size(), "credit_receipts", list));
    }

    static void settlements(Call c, String shop) throws Exception {
        JsonArray list = new JsonArray();
        double balance = 0;
        String number = c.f("customer_receipt_number");
        for (JsonElement e : store.table(shop, "invoice_credits")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "invoice_main_number").equals(number)) balance = balance(shop, r);
        }
        for (JsonElement e : store.table(shop, "credit_settlements")) {
            JsonObject s = e.getAsJsonObject();
            if (!c.f("customer_id").isEmpty() && !str(s, "customer_id").equals(c.f("customer_id"))) continue;
            if (!number.isEmpty() && !str(s, "invoice_main_number").equals(number)) continue;
            JsonObject o = Sync.plain(s);
            o.addProperty("terminal_key", str(s, "_pos"));
            if (!o.has("original_key")) o.addProperty("original_key", str(s, "_pos"));
            if (!o.has("settlement_id")) o.addProperty("settlement_id", str(s, "settle_id"));
            if (!o.has("settle_date")) o.addProperty("settle_date", str(s, "settle_dateTime"));
            list.add(o);
        }
        ok(c, result("Description", "", "invoice_credit_balance", balance, "credit_settlement_records", list));
    }

    /** The customer's purchases from the uploaded invoices, outstanding credit and, when asked, the available credit top-up balance. */
    static void customerHistory(Call c, String shop) throws Exception {
        String customer = c.f("customer_id");
        Set<String> receipts = new HashSet<>();
        String first = "", last = "";
        double spent = 0;
        for (JsonElement e : store.table(shop, "sales_invoice")) {
            JsonObject r = e.getAsJsonObject();
            if (!str(r, "invoice_customer_id").equals(customer) || str(r, "invoice_delete_flag").equals("1")) continue;
            receipts.add(str(r, "invoice_main_number"));
            spent += dbl(str(r, "invoice_total"));
            String d = str(r, "invoice_date");
            if (first.isEmpty() || d.compareTo(first) < 0) first = d;
            if (d.compareTo(last) > 0) last = d;
        }
        JsonArray history = new JsonArray();
        if (!receipts.isEmpty()) {
            JsonObject h = new JsonObject();
            h.addProperty("first_receipt_date", first);
            h.addProperty("last_receipt_date", last);
            h.addProperty("no_of_receipts", receipts.size());
            h.addProperty("total_spending", spent);
            h.addProperty("loyalty_points", 0);
            history.add(h);
        }
        double outstanding = 0;
        for (JsonElement e : store.table(shop, "invoice_credits")) {
            if (str(e.getAsJsonObject(), "customer_id").equals(customer)) outstanding += balance(shop, e.getAsJsonObject());
        }
        JsonArray perShop = new JsonArray();
        JsonObject mine = new JsonObject();
        mine.addProperty("location_id", shop);
        mine.addProperty("customer_id", customer);
        mine.addProperty("total_outstanding", outstanding);
        perShop.add(mine);
        JsonObject credit = credit(shop, customer);
        ok(c, result("customer_history_records_count", history.size(), "customer_history_records", history,
                "customer_shop_wise_credit_outstanding_records_count", perShop.size(),
                "customer_shop_wise_credit_outstanding_records", perShop, "customer_all_shops_total_credit_outstanding", outstanding,
                "customer_credit_topup_balance_available", c.f("is_customer_credit_topup_data").equals("1") ? 1 : 0,
                "customer_credit_topup_balance_amount", available(credit)));
    }

    // ---- stock documents ----

    /**
     * shop_stock_grn.php and shop_stock_adjustment.php (AddShopStock, UploadShopStockAdjustment):
     * the header and its items become a numbered document the terminals of its location download.
     */
    static void stockDocument(Call c, String headers, String items, String prefix) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos), key = str(pos, "pos_key");
        long number = store.next(shop, prefix);
        List<String> ids = new ArrayList<>();
        JsonObject header;
        synchronized (Sync.class) {
            JsonElement h = c.jsonField("stock_header");
            List<JsonElement> hs = Sync.rowsOf(h);
            JsonObject in = hs.isEmpty() ? (h != null && h.isJsonObject() ? h.getAsJsonObject() : new JsonObject()) : hs.get(0).getAsJsonObject();
            // The app sends the header as {"stock_header":{...}}.
            if (in.has("stock_header") && in.get("stock_header").isJsonObject()) in = in.getAsJsonObject("stock_header");
            JsonObject row = in.deepCopy();
            row.addProperty(prefix + "_number", String.valueOf(number));
            row.addProperty("transaction_id", c.f("transaction_id"));
            row.addProperty("transaction_date", c.f("transaction_date"));
            row.addProperty("user_name", c.f("user_name"));
            String location = !c.f("location_id").isEmpty() ? c.f("location_id") : c.f("from_location_id");
            location = location.isEmpty() ? str(pos, "location_id") : location;
            row.addProperty("location_id", location);
            row.addProperty("location_name", str(location(shop, location), "location_name"));
            row.addProperty("create_user", c.f("user_name"));
            row.addProperty("create_date", c.f("transaction_date"));
            if (!c.f("to_location_id").isEmpty()) {
                row.addProperty("from_location_id", location);
                row.addProperty("from_location_name", str(location(shop, location), "location_name"));
                row.addProperty("to_location_id", c.f("to_location_id"));
                row.addProperty("to_location_name", str(location(shop, c.f("to_location_id")), "location_name"));
            }
            header = Sync.store(shop, key, headers, row, c.f("transaction_id"), "");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : Sync.rowsOf(c.jsonField("stock_items"))) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty(prefix + "_id", str(header, "table_id"));
                item.addProperty(prefix + "_number", String.valueOf(number));
                item.addProperty("location_id", location);
                item.addProperty("create_user", c.f("user_name"));
                item.addProperty("create_date", c.f("transaction_date"));
                String up = Sync.upId(item);
                lines.add(Sync.store(shop, key, items, item, up, ""));
                if (!up.isEmpty()) ids.add(up);
            }
            // The stock it moves, in the pieces the app enters: a GRN adds its quantities, an
            // adjustment brings each product to its new in-hand quantity, a transfer moves them once
            // it is made (a scheduled one when it is received).
            for (JsonObject line : lines) {
                String product = str(line, "product_code");
                if (prefix.equals("grn")) {
                    Sync.stock(shop, product, location, rec -> {
                        Sync.add(rec, "inhand_qty", dbl(str(line, "grn_qty")));
                        Sync.add(rec, "purchased_qty", dbl(str(line, "grn_qty")));
                    });
                } else if (prefix.equals("stock_adj")) {
                    double change = dbl(str(line, "new_inhand_qty")) - dbl(str(line, "current_inhand_qty"));
                    Sync.stock(shop, product, location, rec -> Sync.add(rec, "inhand_qty", change));
                }
            }
            if (prefix.equals("stock_transfer") && Store.num(header, "transfer_status") == 2) transfer(shop, header);
            // The document is the server's (its number too): the sender downloads it as well.
            JsonObject conf = store.confirmed(shop, key);
            conf.remove(headers);
            conf.remove(items);
            store.saveConfirmed(shop, key, conf);
        }
        ok(c, result("Description", "document " + number + " created", prefix + "_number", String.valueOf(number),
                prefix + "_id", str(header, "table_id"), "success_table_ids", String.join(",", ids)));
    }

    /** Moves a transfer's quantities from its location to the one it goes to. Callers hold the Sync lock. */
    private static void transfer(String shop, JsonObject header) {
        for (JsonElement e : store.table(shop, "stock_transfer_items_records")) {
            JsonObject line = e.getAsJsonObject();
            if (!str(line, "transfer_id").equals(str(header, "table_id"))) continue;
            double q = dbl(str(line, "transfer_qty"));
            String[] cost = {""};
            Sync.stock(shop, str(line, "product_code"), str(header, "from_location_id"), rec -> { Sync.add(rec, "inhand_qty", -q); cost[0] = str(rec, "average_cost"); });
            Sync.stock(shop, str(line, "product_code"), str(header, "to_location_id"), rec -> {
                // A location's first record of the product takes its cost at the sending location.
                if (!rec.has("average_cost")) rec.addProperty("average_cost", cost[0]);
                Sync.add(rec, "inhand_qty", q);
            });
        }
    }

    /** shop_stock_transfer.php: VALIDATE_PRODUCTS, TOG receive-now and the transfer upload (UploadStockTransfer). */
    static void stockTransfer(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        String action = c.f("action");
        if (action.equals("VALIDATE_PRODUCTS")) {
            Set<String> known = new HashSet<>();
            for (JsonElement e : store.table(shop, "products")) known.add(str(e.getAsJsonObject(), "product_code"));
            JsonArray invalid = new JsonArray();
            JsonElement codes = c.jsonField("stock_product_codes");
            // The app sends {"stock_product_codes":[...]} in the field of that name.
            if (codes != null && codes.isJsonObject()) codes = codes.getAsJsonObject().get("stock_product_codes");
            List<String> list = new ArrayList<>();
            if (codes != null && codes.isJsonArray()) codes.getAsJsonArray().forEach(x -> list.add(x.isJsonPrimitive() ? x.getAsString() : str(x.getAsJsonObject(), "product_code")));
            else for (String s : c.f("stock_product_codes").split(",")) if (!s.isBlank()) list.add(s.trim());
            for (String code : list) if (!known.contains(code)) invalid.add(code);
            ok(c, result("Description", "", "invalid_product_codes_count", invalid.size(), "invalid_product_codes", invalid));
        } else if (!c.f("transfer_id").isEmpty()) {
            int n = 0;
            synchronized (Sync.class) {
                JsonArray rows = store.table(shop, "stock_transfer_records");
                for (JsonElement e : rows) {
                    JsonObject r = e.getAsJsonObject();
                    if (str(r, "table_id").equals(c.f("transfer_id")) || str(r, "transfer_number").equals(c.f("transfer_id"))) {
                        // Status 1 is a scheduled transfer, 2 one made (CreateTOG): receiving makes it.
                        if (Store.num(r, "transfer_status") != 2) {
                            r.addProperty("transfer_status", 2);
                            Store.touch(r);
                            transfer(shop, r);
                        }
                        n++;
                    }
                }
                store.saveTable(shop, "stock_transfer_records", rows);
            }
            if (n == 0) fail(c, "Transfer " + c.f("transfer_id") + " not found.");
            else ok(c, result("Description", "transfer received"));
        } else {
            stockDocument(c, "stock_transfer_records", "stock_transfer_items_records", "stock_transfer");
        }
    }

    // ---- time cards, kitchen orders, channel orders ----

    /** shop_employee_manage_timecards.php: GENERATE_TIMECARDS_IDS hands out ids; TIMECARDS_UPLOAD stores the clockings. */
    static void timeCards(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        if (c.f("action").equals("GENERATE_TIMECARDS_IDS")) {
            JsonArray ids = new JsonArray();
            int n = Math.max(1, (int) dbl(c.f("required_no_of_ids")));
            for (int i = 0; i < n; i++) ids.add(str(pos, "terminal_number") + "-" + store.next(shop, "timecard"));
            ok(c, result("unique_ids", ids));
            return;
        }
        List<String> ids = new ArrayList<>();
        synchronized (Sync.class) {
            for (JsonElement e : Sync.rowsOf(c.jsonField("time_cards_logs"))) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                String up = Sync.upId(r);
                // A card is the app's transaction (its clock-in, then its clock-out), whichever install sends it.
                Sync.store(shop, str(pos, "pos_key"), "employee_timecards", r, up, "transaction_id");
                if (!up.isEmpty()) ids.add(up);
            }
        }
        ok(c, result("success_employee_clocking_ids", String.join(",", ids)));
    }

    /** device_kot_order_upload.php (UploadKot, through ServiceHandler1): the kitchen order for the kitchen displays. */
    static void kot(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        JsonObject r = new JsonObject();
        c.form.forEach((k, v) -> {
            JsonElement j = c.jsonField(k);
            if (j != null) r.add(k, j);
            else r.addProperty(k, v);
        });
        r.addProperty("_pos", str(pos, "pos_key"));
        JsonObject stored = store.insert(Main.shop(pos), "kot_orders", r);
        String number = c.f("invoice_number").isEmpty() ? c.f("invoiceNumber") : c.f("invoice_number");
        ok(c, result("invoice_number", number.isEmpty() ? str(stored, "table_id") : number));
    }

    /** shop_channelwise_orders_status_upload.php (ECommerceChannelOrderStatusAPICaller): status history of channel orders. */
    static void channelOrderStatus(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        List<String> ids = new ArrayList<>();
        synchronized (Sync.class) {
            for (JsonElement e : Sync.rowsOf(c.jsonField("customer_orders_status_history"))) {
                JsonObject h = e.getAsJsonObject().deepCopy();
                String up = Sync.upId(h);
                Sync.store(shop, str(pos, "pos_key"), "channelwise_order_status_uploads", h, up, "");
                JsonArray orders = store.table(shop, "channelwise_order_records");
                for (JsonElement o : orders) {
                    JsonObject order = o.getAsJsonObject();
                    String ref = str(h, "system_unique_id");
                    if (!ref.isEmpty() && str(order, "system_unique_id").equals(ref) && h.has("order_status")) {
                        order.add("order_status", h.get("order_status"));
                    }
                }
                store.saveTable(shop, "channelwise_order_records", orders);
                if (!up.isEmpty()) ids.add(up);
            }
        }
        ok(c, result("success_order_history_ids", String.join(",", ids)));
    }

    /** The app confirms only the orders it downloads: a terminal has an order status once it is served to it. */
    static void statusesServed(JsonObject r, JsonObject pos, String base) {
        Sync.Sec x = Sync.CHANNEL_ORDERS.get(6);
        String shop = Main.shop(pos), key = str(pos, "pos_key");
        Set<String> served = new HashSet<>();
        r.getAsJsonArray(x.array()).forEach(e -> served.add(str(e.getAsJsonObject(), "table_id")));
        synchronized (Sync.class) {
            JsonObject conf = store.confirmed(shop, key);
            Sync.markConfirmed(shop, conf, x, served);
            store.saveConfirmed(shop, key, conf);
        }
    }

    // ---- the shop's terminals and the back office's requests to a terminal ----

    /** download_account_terminals.php (DownloadShopTerminal): the terminals of the account of login_email. */
    static void terminals(Call c) throws Exception {
        JsonObject b = SignIn.business(c.f("login_email"));
        boolean skip = c.f("login_password_skip").equals("1");
        JsonObject caller = skip ? Main.pos(c) : null;
        if (skip && caller == null) return;
        if (b == null || (skip ? !str(caller, "shop_id").equals(str(b, "shop_id"))
                : !Store.hash(str(b, "salt"), c.f("login_password")).equals(str(b, "password_hash")))) {
            fail(c, "Wrong e-mail or password.");
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("pos")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "shop_id").equals(str(b, "shop_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("terminal_key", str(p, "pos_key"));
            o.addProperty("terminal_name", str(p, "pos_name"));
            o.addProperty("current_app_version", str(p, "current_app_version"));
            o.addProperty("location_id", str(p, "location_id"));
            o.addProperty("app_registered", (int) Store.num(p, "app_registered"));
            list.add(o);
        }
        JsonArray locations = locations(str(b, "shop_id"));
        ok(c, result("master_email", str(b, "email"), "is_employee_login", 0, "location_terminal_count", list.size(),
                "location_terminal_list", list, "location_count", locations.size(), "location_list", locations));
    }

    /** The business's locations: its shop, then those in DATA/shops/SHOP/locations.json. */
    static JsonArray locations(String shop) {
        JsonObject b = SignIn.businessOfShop(shop);
        JsonObject own = new JsonObject();
        own.addProperty("location_id", shop);
        own.addProperty("location_name", str(b, "business_name"));
        own.addProperty("country_code", str(b, "country_code"));
        JsonArray list = new JsonArray();
        list.add(Columns.serve("locations", own));
        for (JsonElement e : store.read(store.shopDir(shop).resolve("locations.json"), new JsonArray()).getAsJsonArray()) {
            list.add(Columns.serve("locations", e.getAsJsonObject()));
        }
        return list;
    }

    static JsonObject location(String shop, String id) {
        for (JsonElement e : locations(shop)) if (str(e.getAsJsonObject(), "location_id").equals(id)) return e.getAsJsonObject();
        return new JsonObject();
    }

    /**
     * download_api_calling_times.php (GetApiCallingTimes): how many calls each download of a data
     * restore takes for this terminal (api_id 1 products, 2 stock, 5 other data, 6 stock changes),
     * from the rows it has not confirmed yet; api_id ALL asks for every one.
     */
    static void apiCallingTimes(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        JsonObject confirmed = store.confirmed(Main.shop(pos), str(pos, "pos_key"));
        Map<String, List<Sync.Sec>> apis = new LinkedHashMap<>();
        apis.put("1", Sync.PRODUCTS);
        apis.put("2", Sync.SUPPLIERS);
        apis.put("5", Sync.OTHER);
        apis.put("6", Sync.STOCK);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<Sync.Sec>> api : apis.entrySet()) {
            String wanted = c.f("api_id");
            if (!wanted.isEmpty() && !wanted.equals("ALL") && !wanted.equals(api.getKey())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("api_id", api.getKey());
            o.addProperty("api_calling_time", 1 + Sync.fill(new JsonObject(), api.getValue(), pos, confirmed));
            list.add(o);
        }
        ok(c, result("api_data", list));
    }

    /**
     * download_db_queries.php (OnlineQueryExecution): DOWNLOAD_QUERY lists the queries of table
     * db_queries (rows {query_id, query, for_pos?, status}) not yet run by this terminal, and the
     * database backup and logcat that upload_requests.json asks for (its flags are then cleared);
     * QUERY_STATUS records which ran.
     */
    static void queries(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos), key = str(pos, "pos_key");
        if (c.f("action").equals("QUERY_STATUS")) {
            List<String> done = new ArrayList<>();
            synchronized (Shop.class) {
                JsonArray rows = store.table(shop, "db_queries");
                for (JsonElement e : Sync.rowsOf(c.jsonField("query_details"))) {
                    JsonObject d = e.getAsJsonObject();
                    for (JsonElement x : rows) {
                        JsonObject q = x.getAsJsonObject();
                        if (str(q, "query_id").equals(str(d, "query_id"))) {
                            q.add("result_" + key, d);
                            done.add(str(q, "query_id"));
                        }
                    }
                }
                store.saveTable(shop, "db_queries", rows);
            }
            JsonObject o = new JsonObject();
            o.addProperty("error", "");
            o.addProperty("success", true);
            o.add("result", result("succees_query_ids", String.join(",", done)));
            c.send(200, o);
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table(shop, "db_queries")) {
            JsonObject q = e.getAsJsonObject();
            if (q.has("result_" + key) || (!str(q, "for_pos").isEmpty() && !str(q, "for_pos").equals(key))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("query_id", str(q, "query_id").isEmpty() ? str(q, "table_id") : str(q, "query_id"));
            o.addProperty("query", str(q, "query"));
            list.add(o);
        }
        // The back office's asks for the terminal's database and logcat (upload_requests.json), answered once.
        JsonObject asked;
        synchronized (Shop.class) {
            Path p = store.shopDir(shop).resolve("upload_requests.json");
            asked = store.read(p, new JsonObject()).getAsJsonObject();
            if (!asked.entrySet().isEmpty()) store.write(p, new JsonObject());
        }
        ok(c, result("query_count", list.size(), "db_backup_upload_request", Store.num(asked, "db_backup_upload_request"),
                "logcat_upload_request", Store.num(asked, "logcat_upload_request"), "query_list", list));
    }

    /** download_db_data_clear_requests.php (DownloadDBDataClear): table clear_requests; the confirm (request_ids) marks them done. */
    static void clearRequests(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos), key = str(pos, "pos_key");
        if (!c.f("request_ids").isEmpty()) {
            Set<String> ids = new HashSet<>(List.of(c.f("request_ids").split("\\s*,\\s*")));
            synchronized (Shop.class) {
                JsonArray rows = store.table(shop, "clear_requests");
                for (JsonElement e : rows) {
                    JsonObject r = e.getAsJsonObject();
                    if (ids.contains(str(r, "request_id"))) r.addProperty("done_" + key, now());
                }
                store.saveTable(shop, "clear_requests", rows);
            }
            ok(c, result("Description", ids.size() + " requests confirmed"));
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table(shop, "clear_requests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("done_" + key) || (!str(r, "for_pos").isEmpty() && !str(r, "for_pos").equals(key))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("request_id", str(r, "request_id").isEmpty() ? str(r, "table_id") : str(r, "request_id"));
            o.addProperty("record_type", (int) Store.num(r, "record_type"));
            o.addProperty("clear_options", str(r, "clear_options"));
            list.add(o);
        }
        ok(c, result("Description", "", "clear_request_available", list.isEmpty() ? 0 : 1, "clear_request_count", list.size(), "clear_requests", list));
    }

    /** device_restructuring_conversion.php: records that the terminal moved to the restructured data. */
    static void restructuring(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        JsonObject r = new JsonObject();
        c.form.forEach(r::addProperty);
        store.insert(Main.shop(pos), "restructuring_conversions", r);
        ok(c, result("Description", "conversion recorded"));
    }

    /** replace_device_data_migration_error_upload.php: the error is kept in the shop's error log. */
    static void migrationError(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        JsonObject r = new JsonObject();
        c.form.forEach(r::addProperty);
        store.insert(Main.shop(pos), "migration_errors", r);
        ok(c, result("Description", "error stored"));
    }

    /**
     * system_generate_backoffice_login_url.php: the address of the stand-in's own page for the asked
     * back-office page (a plain page under the shop's files naming the business, page and user).
     */
    static void backOfficeUrl(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String page = c.f("access_page").isEmpty() ? "home" : c.f("access_page").replaceAll("[^A-Za-z0-9_-]", "_");
        String shop = Main.shop(pos);
        Path p = store.shopDir(shop).resolve("files").resolve("backoffice").resolve(page + ".html");
        Files.createDirectories(p.getParent());
        String text = str(SignIn.businessOfShop(shop), "business_name") + " back office: " + page + " (" + c.f("login_username") + ")";
        Files.writeString(p, "<html><body><h1>" + html(text) + "</h1></body></html>");
        ok(c, result("backoffice_login_url", c.base() + "files/" + shop + "/backoffice/" + page + ".html"));
    }

    /**
     * table_layout.php, the table page (sales_info's customized_table_layout_url) the app's web table
     * dialog shows: the shop's open bills (held receipts not deleted or completed), each with View,
     * Pre-bill and Edit, and Close, which call the dialog's bridge (Android); onLoadTables, which the
     * dialog calls once the page has loaded, lists the tables it sends.
     */
    static void tablePage(Call c) throws Exception {
        Map<String, JsonObject> bills = new LinkedHashMap<>();
        for (JsonElement e : store.table(c.f("shop_id"), "hold_kottemp")) {
            JsonObject r = e.getAsJsonObject();
            if (Store.num(r, "hold_invoice_delete_flag") == 0 && Store.num(r, "is_complete_invoice") == 0) bills.putIfAbsent(str(r, "MainInvoiceNumber"), r);
        }
        StringBuilder h = new StringBuilder("<html><body><h1>Open bills (" + html(c.f("user")) + ")</h1><p id=\"tables\"></p><table>");
        bills.forEach((number, r) -> {
            String n = "('" + html(number) + "')\">";
            h.append("<tr>");
            for (String v : new String[]{number, str(r, "receipt_name"), str(r, "table_code"), str(r, "InvoiceTotal")}) h.append("<td>").append(html(v)).append("</td>");
            h.append("<td><button onclick=\"Android.viewReceipt").append(n).append("View</button>")
                    .append("<button onclick=\"Android.preBill").append(n).append("Pre-bill</button>")
                    .append("<button onclick=\"Android.editReceipt").append(n).append("Edit</button></td></tr>");
        });
        h.append("</table><button onclick=\"Android.close()\">Close</button><script>function onLoadTables(t, home) {"
                + " document.getElementById('tables').textContent = 'Tables: ' + decodeURIComponent(t); }</script></body></html>");
        c.send(200, "text/html; charset=utf-8", h.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** payment_gateway_api_requests.php: answered as by a gateway that is not connected. */
    static void paymentGateway(Call c) throws Exception {
        if (Main.pos(c) == null) return;
        JsonObject r = new JsonObject();
        r.addProperty("Status", 0);
        r.addProperty("message", "Payment gateway " + c.f("pg_code") + " is not connected.");
        r.addProperty("payment_api_status", "FAILED");
        r.addProperty("payment_api_error", "gateway not connected (" + c.f("api_method_name") + " " + c.f("api_transaction_id") + ")");
        r.addProperty("qr_string", "");
        r.add("payment_api_data", null);
        JsonObject o = new JsonObject();
        o.addProperty("error", str(r, "message"));
        o.addProperty("status", "FAILED");
        o.add("result", r);
        c.send(200, o);
    }

    // ---- PickMe (v2) ----

    /** The shop's PickMe orders (table pickme_orders, rows as PickMeOrders); a shop without one has no PickMe set up. */
    private static JsonArray pickMe(Call c, JsonObject pos) throws Exception {
        if (!Files.exists(store.shopDir(Main.shop(pos)).resolve("pickme_orders.json"))) {
            v2Error(c, 502, "CONFIGURATION_MISMATCH", "PickMe is not set up for this shop");
            return null;
        }
        return store.table(Main.shop(pos), "pickme_orders");
    }

    static void pickMeList(Call c) throws Exception {
        JsonObject pos = SignIn.accessPos(c);
        if (pos == null) return;
        JsonArray rows = pickMe(c, pos);
        if (rows == null) return;
        JsonArray list = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (!str(r, "_confirmed").isEmpty()) continue;
            list.add(Sync.plain(r));
        }
        JsonObject d = new JsonObject();
        d.add("order_list", list);
        v2(c, d, list.size() + " orders");
    }

    static void pickMeConfirm(Call c) throws Exception {
        JsonObject pos = SignIn.accessPos(c);
        if (pos == null) return;
        JsonArray rows = pickMe(c, pos);
        if (rows == null) return;
        Set<String> ids = new HashSet<>();
        Main.arr(c.json.get("system_unique_ids")).forEach(x -> ids.add(x.getAsString()));
        int n = 0;
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (ids.contains(str(r, "system_unique_id"))) {
                r.addProperty("_confirmed", str(pos, "pos_key"));
                n++;
            }
        }
        store.saveTable(Main.shop(pos), "pickme_orders", rows);
        v2(c, null, n + " orders confirmed");
    }

    static void pickMeStatus(Call c) throws Exception {
        JsonObject pos = SignIn.accessPos(c);
        if (pos == null) return;
        JsonArray rows = pickMe(c, pos);
        if (rows == null) return;
        JsonArray tables = new JsonArray();
        for (JsonElement u : Main.arr(c.json.get("order_status_updates"))) {
            JsonObject up = u.getAsJsonObject();
            for (JsonElement e : rows) {
                JsonObject r = e.getAsJsonObject();
                if (str(r, "pickme_order_id").equals(str(up, "order_id")) || str(r, "order_id").equals(str(up, "order_id"))) {
                    r.addProperty("order_status", str(up, "order_status"));
                    tables.add(up.get("table_id"));
                }
            }
        }
        store.saveTable(Main.shop(pos), "pickme_orders", rows);
        JsonObject d = new JsonObject();
        d.add("table_ids", tables);
        v2(c, d, tables.size() + " statuses stored");
    }

    // ---- customer credit (v2) ----

    /** The credit account of a customer (table customer_credits: customer_id, total_balance, hold_balance). */
    private static JsonObject credit(String shop, String customer) {
        for (JsonElement e : store.table(shop, "customer_credits")) {
            if (str(e.getAsJsonObject(), "customer_id").equals(customer)) return e.getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        o.addProperty("customer_id", customer);
        o.addProperty("total_balance", 0.0);
        o.addProperty("hold_balance", 0.0);
        return o;
    }

    private static double available(JsonObject credit) {
        return dbl(str(credit, "total_balance")) - dbl(str(credit, "hold_balance"));
    }

    private static void saveCredit(String shop, JsonObject credit) {
        JsonArray rows = store.table(shop, "customer_credits");
        boolean found = false;
        for (int i = 0; i < rows.size(); i++) {
            if (str(rows.get(i).getAsJsonObject(), "customer_id").equals(str(credit, "customer_id"))) {
                rows.set(i, credit);
                found = true;
            }
        }
        if (!found) {
            long max = 0;
            for (JsonElement e : rows) max = Math.max(max, Store.num(e.getAsJsonObject(), "table_id"));
            credit.addProperty("table_id", String.valueOf(max + 1));
            rows.add(credit);
        }
        Store.touch(credit);
        store.saveTable(shop, "customer_credits", rows);
    }

    private static long transaction(String shop, String type, JsonObject credit, double amount, Map<String, String> extra) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("customer_id", str(credit, "customer_id"));
        t.addProperty("amount", amount);
        t.addProperty("time", now());
        extra.forEach(t::addProperty);
        return Long.parseLong(str(store.insert(shop, "credit_transactions", t), "table_id"));
    }

    private static JsonObject balances(JsonObject credit, long tx) {
        JsonObject d = new JsonObject();
        d.addProperty("customer_id", Store.num(credit, "customer_id"));
        d.addProperty("transaction_id", tx);
        d.addProperty("available_balance", available(credit));
        d.addProperty("hold_balance", dbl(str(credit, "hold_balance")));
        d.addProperty("total_balance", dbl(str(credit, "total_balance")));
        return d;
    }

    /** POST customer/credits/otp/send: an OTP to the customer's e-mail (kept in the outbox) for holding credit. */
    static void sendOtp(Call c) throws Exception {
        JsonObject pos = SignIn.accessPos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        synchronized (Shop.class) {
            JsonObject credit = credit(shop, c.f("customer_id"));
            if (available(credit) < dbl(c.f("hold_amount"))) {
                v2Error(c, 422, "INSUFFICIENT_BALANCE", "available credit is " + available(credit));
                return;
            }
            String otp = String.format("%04d", Store.RANDOM.nextInt(10_000));
            long tx = transaction(shop, "OTP", credit, dbl(c.f("hold_amount")),
                    Map.of("otp", otp, "expires", String.valueOf(SignIn.now() + 300)));
            store.mail(shop, c.f("email"), "Your credit code", "Code " + otp + " to use " + c.f("hold_amount") + " of your credit.");
            JsonObject d = new JsonObject();
            d.addProperty("customer_id", Store.num(credit, "customer_id"));
            d.addProperty("transaction_id", tx);
            d.addProperty("validate_time", 300);
            d.addProperty("resend_time", 60);
            v2(c, d, "OTP sent");
        }
    }

    private static JsonObject tx(String shop, String id) {
        for (JsonElement e : store.table(shop, "credit_transactions")) {
            if (str(e.getAsJsonObject(), "table_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** POST customer/credits/hold (with the OTP) and DELETE (release holds). */
    static void hold(Call c) throws Exception {
        JsonObject pos = SignIn.accessPos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        synchronized (Shop.class) {
            if (c.method.equals("DELETE")) {
                JsonArray released = new JsonArray(), failed = new JsonArray();
                JsonArray txs = store.table(shop, "credit_transactions");
                for (JsonElement id : Main.arr(c.json.get("hold_transaction_ids"))) {
                    JsonObject h = null;
                    for (JsonElement e : txs) {
                        JsonObject t = e.getAsJsonObject();
                        if (str(t, "table_id").equals(id.getAsString()) && str(t, "type").equals("HOLD")) h = t;
                    }
                    if (h == null) {
                        failed.add(id);
                        continue;
                    }
                    JsonObject credit = credit(shop, str(h, "customer_id"));
                    credit.addProperty("hold_balance", dbl(str(credit, "hold_balance")) - dbl(str(h, "amount")));
                    saveCredit(shop, credit);
                    h.addProperty("type", "HOLD_RELEASED");
                    released.add(id);
                }
                store.saveTable(shop, "credit_transactions", txs);
                JsonObject d = new JsonObject();
                d.add("released_transaction_ids", released);
                d.add("failed", failed);
                v2(c, d, released.size() + " holds released");
                return;
            }
            // A shop whose profile asks no OTP (credit_topup_otp_alert 0) holds credit on a request without one.
            boolean otpOff = c.f("otp_transaction_id").isEmpty() && !store.table(shop, "profile").isEmpty()
                    && Store.num(store.table(shop, "profile").get(0).getAsJsonObject(), "credit_topup_otp_alert") == 0;
            JsonObject otp = tx(shop, c.f("otp_transaction_id"));
            if (!otpOff && (otp == null || !str(otp, "otp").equals(c.f("otp_code")) || Store.num(otp, "expires") < SignIn.now())) {
                v2Error(c, 422, "INVALID_OTP", "the code is wrong or expired");
                return;
            }
            JsonObject credit = credit(shop, c.f("customer_id"));
            double amount = dbl(c.f("amount"));
            if (available(credit) < amount) {
                v2Error(c, 422, "INSUFFICIENT_BALANCE", "available credit is " + available(credit));
                return;
            }
            credit.addProperty("hold_balance", dbl(str(credit, "hold_balance")) + amount);
            saveCredit(shop, credit);
            long id = transaction(shop, "HOLD", credit, amount, Map.of("uuid", c.f("uuid"), "action_by", c.f("action_by")));
            v2(c, balances(credit, id), "credit held");
        }
    }

    /** POST customer/credits/top_up: adds to the customer's credit. */
    static void topUp(Call c) throws Exception {
        JsonObject pos = SignIn.accessPos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        double amount = dbl(c.f("amount"));
        if (amount <= 0 || c.f("customer_id").isEmpty()) {
            v2Error(c, 422, "VALIDATION_FAILED", "customer_id and a positive amount are required");
            return;
        }
        synchronized (Shop.class) {
            JsonObject credit = credit(shop, c.f("customer_id"));
            credit.addProperty("total_balance", dbl(str(credit, "total_balance")) + amount);
            saveCredit(shop, credit);
            long id = transaction(shop, "TOP_UP", credit, amount, Map.of("transaction_code", c.f("transaction_code"),
                    "reference_number", c.f("reference_number"), "payment_type", c.f("payment_type"), "uuid", c.f("uuid")));
            JsonObject d = new JsonObject();
            d.addProperty("transaction_id", id);
            d.addProperty("customer_id", Store.num(credit, "customer_id"));
            d.addProperty("topup_amount", amount);
            d.addProperty("available_balance", available(credit));
            d.addProperty("total_balance", dbl(str(credit, "total_balance")));
            v2(c, d, "credit topped up");
        }
    }

    /** POST customer/credits/redeem: spends a hold (422 HOLD_NOT_FOUND when it is gone). */
    static void redeem(Call c) throws Exception {
        JsonObject pos = SignIn.accessPos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        synchronized (Shop.class) {
            JsonArray txs = store.table(shop, "credit_transactions");
            JsonObject h = null;
            for (JsonElement e : txs) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "table_id").equals(c.f("hold_transaction_id")) && str(t, "type").equals("HOLD")) h = t;
            }
            JsonObject credit = credit(shop, c.f("customer_id"));
            double amount = dbl(c.f("transaction_amount"));
            if (h == null) {
                v2Error(c, 422, "HOLD_NOT_FOUND", "hold " + c.f("hold_transaction_id") + " not found");
                return;
            }
            h.addProperty("type", "HOLD_REDEEMED");
            store.saveTable(shop, "credit_transactions", txs);
            credit.addProperty("hold_balance", dbl(str(credit, "hold_balance")) - dbl(str(h, "amount")));
            credit.addProperty("total_balance", dbl(str(credit, "total_balance")) - amount);
            saveCredit(shop, credit);
            long id = transaction(shop, "REDEEM", credit, amount, Map.of("invoice_main_number", c.f("invoice_main_number"),
                    "transaction_code", c.f("transaction_code")));
            JsonObject d = balances(credit, id);
            d.remove("customer_id");
            v2(c, d, "credit redeemed");
        }
    }
}

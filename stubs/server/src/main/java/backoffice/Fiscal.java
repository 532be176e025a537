// Stand-in for the app's back-office server: the fiscal relays (ZIMRA fiscal days and receipts, MyInvois e-invoices).
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.UUID;

import static backoffice.Main.store;
import static backoffice.Store.str;

/**
 * Stand-in for the app's back-office server: the relays to the tax authorities, which are not
 * rebuilt. zimra_api_requests.php keeps each business's fiscal day per system code (FDMS, NWSPIRE)
 * open or closed, numbers its receipts (counter in the day, global number) and answers each action
 * the app sends (OpenDay, SubmitReceipt, CloseDay, GetStatus, GetCloseDayInfo);
 * invoice_data_upload_to_myinvoice2u.php accepts an uploaded invoice and answers its share address.
 * A receipt is what the terminal uploaded (sales_invoice, or sales_credit_note for CR/CN). A call
 * for a system the business is not set up for, a receipt with no open day, a day opened twice or an
 * invoice never uploaded is refused. The business is set up as the app reads it: features 32 (FDMS,
 * with the profile's fiscalization_method "1"), 43 (NWSPIRE) or 37 (MyInvois) on in
 * app_features_data, for NWSPIRE and MyInvois an enabled external_system_integrations_data row
 * of that system code for the terminal (or the whole account), for MyInvois the myinvoice2u flag
 * of the profile's country in countrywise_special_features_data. DATA/shops/SHOP/fiscal.json holds,
 * per system code, the device (device_id, device_serial_no, qr_url: the authority's verification
 * address; put in by hand, else the terminal's device id and this server's address) and the state.
 */
final class Fiscal {
    static final String OPENED = "FiscalDayOpened", CLOSED = "FiscalDayClosed", MYINVOIS = "MYINVOICE2U";

    static void register() {
        Main.module("zimra_api_requests.php", Fiscal::zimra);
        Main.module("invoice_data_upload_to_myinvoice2u.php", Fiscal::myInvois);
    }

    /** POST zimra_api_requests.php (ZimraFiscalizationController): one action on the business's fiscal day. */
    static void zimra(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos), code = c.f("system_code");
        String refused = setUp(shop, str(pos, "pos_key"), code);
        if (refused != null) {
            answer(c, refusal(refused, ""));
            return;
        }
        synchronized (Fiscal.class) {
            JsonObject all = state(shop);
            JsonObject d = device(all, code, pos, c);
            JsonObject r = new JsonObject();
            boolean open = OPENED.equals(str(d, "day_status"));
            switch (c.f("action")) {
                case "OpenDay" -> {
                    if (open) {
                        r = refusal("", "Fiscal day " + str(d, "day_no") + " is already open (since " + str(d, "day_opened") + ")");
                    } else {
                        d.addProperty("day_no", Store.num(d, "day_no") + 1);
                        d.addProperty("day_status", OPENED);
                        d.addProperty("day_opened", c.f("open_date").isEmpty() ? Shop.now() : c.f("open_date"));
                        d.addProperty("day_closed", "");
                        d.addProperty("receipt_counter", 0);
                        d.addProperty("opened_by", c.f("invoice_cashier"));
                        r.addProperty("Status", 1);
                    }
                }
                case "SubmitReceipt" -> {
                    JsonObject kept = find(d, c.f("data_type"), c.f("invoice_number"));
                    if (kept != null) {
                        r = kept.deepCopy();
                    } else if (!open) {
                        r = refusal("No fiscal day is open: open the fiscal day before submitting receipts", "");
                    } else {
                        JsonArray lines = receipt(shop, c.f("data_type"), c.f("invoice_number"));
                        r = lines.isEmpty() ? refusal(c.f("data_type") + " " + c.f("invoice_number") + " was not uploaded", "")
                                : submit(d, c.f("data_type"), c.f("invoice_number"), lines);
                    }
                }
                case "CloseDay" -> {
                    if (!open) {
                        r = refusal("", "No fiscal day is open to close");
                    } else {
                        d.addProperty("day_status", CLOSED);
                        d.addProperty("day_closed", c.f("close_date"));
                        d.addProperty("closed_shift", c.f("shift_id"));
                        r.addProperty("Status", 1);
                        r.addProperty("fiscalDayDescription", "Fiscal day " + str(d, "day_no") + " closed with "
                                + str(d, "receipt_counter") + " receipts");
                    }
                }
                case "GetStatus", "GetCloseDayInfo" -> {
                    r.addProperty("Status", 1);
                    r.addProperty("fiscalDayDescription", "");
                    r.addProperty("fiscalDayError", "");
                }
                default -> r = refusal("unknown action " + c.f("action"), "");
            }
            counters(r, d);
            store.write(file(shop), all);
            answer(c, r);
        }
    }

    /** A receipt numbered in the open day, its verification code and address (as the authority's QR gives them). */
    private static JsonObject submit(JsonObject d, String type, String number, JsonArray lines) throws Exception {
        long counter = Store.num(d, "receipt_counter") + 1, global = Store.num(d, "global_no") + 1;
        d.addProperty("receipt_counter", counter);
        d.addProperty("global_no", global);
        // Each line carries the whole receipt's total.
        double total = lines.isEmpty() ? 0 : Store.dbl(str(lines.get(0).getAsJsonObject(), type.equals("INVOICE") ? "invoice_total" : "crnTotal"));
        String signed = str(d, "device_id") + "|" + global + "|" + type + "|" + number + "|" + String.format("%.2f", total);
        String hash = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5")
                .digest(signed.getBytes(StandardCharsets.UTF_8))).substring(0, 16);
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("qr_url", str(d, "qr_url") + String.format("%010d", Store.num(d, "device_id"))
                + LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy")) + String.format("%010d", global) + hash);
        r.addProperty("receipt_qr_code_formated", String.join("-", hash.split("(?<=\\G.{4})")));
        r.addProperty("system_invoice_no", counter + "/" + global);
        r.addProperty("system_day_no", str(d, "day_no"));
        r.addProperty("system_device_serial_no", str(d, "device_serial_no"));
        r.addProperty("system_device_id", str(d, "device_id"));
        r.addProperty("system_reference_url", str(d, "qr_url"));
        r.addProperty("data_type", type);
        r.addProperty("invoice_number", number);
        r.addProperty("receipt_total", String.format("%.2f", total));
        d.getAsJsonArray("receipts").add(r);
        return r.deepCopy();
    }

    /**
     * CREATE_CR/CN with is_external_system_tax_qr_generate 1 (UploadCNCR): the note is submitted
     * to the system it names, answered as tax_qr_data; null when it asks for none.
     */
    static JsonObject creditNote(Call c, JsonObject pos, String number) throws Exception {
        String code = c.f("external_system_code"), type = c.f("credit_note_type");
        if (!c.f("is_external_system_tax_qr_generate").equals("1") || code.isEmpty()) return null;
        String shop = Main.shop(pos), refused = setUp(shop, str(pos, "pos_key"), code);
        JsonObject t = new JsonObject();
        if (refused == null) {
            synchronized (Fiscal.class) {
                JsonObject all = state(shop);
                JsonObject d = device(all, code, pos, c);
                JsonArray lines = receipt(shop, type, number);
                JsonObject r = code.equals(MYINVOIS) ? upload(d, type, number, c.f("credit_note_invoice_main_number"))
                        : !OPENED.equals(str(d, "day_status")) ? null : submit(d, type, number, lines);
                store.write(file(shop), all);
                if (r == null) refused = "No fiscal day is open: open the fiscal day before submitting receipts";
                else t = r;
            }
        }
        t.remove("Status");
        t.addProperty("api_status", refused == null ? "SUCCESS" : "FAILED");
        t.addProperty("api_error", refused == null ? "" : refused);
        t.addProperty("original_invoice_number", c.f("credit_note_invoice_main_number"));
        return t;
    }

    /** POST invoice_data_upload_to_myinvoice2u.php (My2InvoiceController): the invoice's e-invoice is validated and shared. */
    static void myInvois(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos), type = c.f("data_type"), number = c.f("invoice_number");
        String refused = setUp(shop, str(pos, "pos_key"), MYINVOIS);
        JsonObject r;
        synchronized (Fiscal.class) {
            JsonObject all = state(shop);
            JsonObject d = device(all, MYINVOIS, pos, c);
            if (refused == null && receipt(shop, type, number).isEmpty()) refused = type + " " + number + " was not uploaded";
            r = refused != null ? refusal(refused, "") : upload(d, type, number, number);
            store.write(file(shop), all);
        }
        r.addProperty("api_status", refused == null ? "SUCCESS" : "FAILED");
        r.addProperty("api_error", refused == null ? "" : refused);
        answer(c, r);
    }

    /** An e-invoice accepted: its document id and the share address, kept so a second upload gets the same. */
    private static JsonObject upload(JsonObject d, String type, String number, String original) {
        JsonObject kept = find(d, type, number);
        if (kept != null) return kept.deepCopy();
        String uuid = UUID.randomUUID().toString().toUpperCase();
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("invoice_datetime", Shop.now());
        r.addProperty("original_invoice_number", original);
        r.addProperty("qr_url", str(d, "qr_url") + uuid + "/share/" + Store.token());
        r.addProperty("document_uuid", uuid);
        r.addProperty("data_type", type);
        r.addProperty("invoice_number", number);
        d.getAsJsonArray("receipts").add(r);
        return r.deepCopy();
    }

    /** Why the business can't use this system, or null when it is set up for it (as SPFeatures reads it). */
    private static String setUp(String shop, String posKey, String code) {
        String feature = switch (code) {
            case "FDMS" -> "32";
            case "NWSPIRE" -> "43";
            case MYINVOIS -> "37";
            default -> null;
        };
        if (feature == null) return "unknown system code '" + code + "'";
        boolean on = false;
        for (JsonElement e : store.table(shop, "app_features_data")) {
            JsonObject f = e.getAsJsonObject();
            on |= str(f, "feature_id").equals(feature) && Store.num(f, "feature_status") == 1;
        }
        if (!on) return "The business is not set up for " + code + " (feature " + feature + " is off)";
        if (code.equals("FDMS")) {
            return "1".equals(str(Sync.profile(shop), "fiscalization_method")) ? null
                    : "The business is not set up for FDMS (fiscalization method is not API integration)";
        }
        if (code.equals(MYINVOIS)) {
            boolean country = false;
            for (JsonElement e : store.table(shop, "countrywise_special_features_data")) {
                JsonObject f = e.getAsJsonObject();
                country |= str(f, "country_name").equals(str(Sync.profile(shop), "profile_country")) && Store.num(f, "myinvoice2u") == 1;
            }
            if (!country) return "MyInvois is not on for the business's country";
        }
        for (JsonElement e : store.table(shop, "external_system_integrations_data")) {
            JsonObject i = e.getAsJsonObject();
            if (str(i, "system_code").equals(code) && Store.num(i, "is_enable") == 1
                    && (str(i, "terminal_key").equals(posKey) || Store.num(i, "is_account_enable") == 1)) return null;
        }
        return "The business has no enabled " + code + " integration for this terminal";
    }

    private static Path file(String shop) {
        return store.shopDir(shop).resolve("fiscal.json");
    }

    private static JsonObject state(String shop) {
        return store.read(file(shop), new JsonObject()).getAsJsonObject();
    }

    /** The business's device and day for a system code, with what is not put in by hand filled in. */
    private static JsonObject device(JsonObject all, String code, JsonObject pos, Call c) {
        if (!all.has(code)) all.add(code, new JsonObject());
        JsonObject d = all.getAsJsonObject(code);
        if (str(d, "qr_url").isEmpty()) d.addProperty("qr_url", c.base() + "files/" + Main.shop(pos) + "/" + code.toLowerCase() + "/");
        if (!d.has("receipts")) d.add("receipts", new JsonArray());
        if (code.equals(MYINVOIS)) return d;
        if (str(d, "device_id").isEmpty()) d.addProperty("device_id", String.valueOf(Store.num(pos, "device_id")));
        if (str(d, "device_serial_no").isEmpty()) d.addProperty("device_serial_no", Main.shop(pos) + "-" + str(d, "device_id"));
        if (str(d, "day_status").isEmpty()) d.addProperty("day_status", CLOSED);
        return d;
    }

    private static JsonObject find(JsonObject d, String type, String number) {
        for (JsonElement e : d.getAsJsonArray("receipts")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "data_type").equals(type) && str(r, "invoice_number").equals(number)) return r;
        }
        return null;
    }

    /** The uploaded lines of an invoice (INVOICE) or of a cash refund or credit note (CR, CN). */
    private static JsonArray receipt(String shop, String type, String number) {
        boolean invoice = type.equals("INVOICE");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.table(shop, invoice ? "sales_invoice" : "sales_credit_note")) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, invoice ? "invoice_main_number" : "credit_note_number").equals(number)
                    && Store.num(l, invoice ? "invoice_delete_flag" : "credit_note_flag_delete") == 0) out.add(l);
        }
        return out;
    }

    /** The day's numbers every answer carries (GetStatus reads all of them). */
    private static void counters(JsonObject r, JsonObject d) {
        r.addProperty("fiscalDayStatus", str(d, "day_status"));
        if (!r.has("fiscalDayDescription")) r.addProperty("fiscalDayDescription", "");
        if (!r.has("fiscalDayError")) r.addProperty("fiscalDayError", "");
        r.addProperty("lastReceiptGlobalNo", str(d, "global_no").isEmpty() ? "0" : str(d, "global_no"));
        r.addProperty("lastFiscalDayNo", str(d, "day_no").isEmpty() ? "0" : str(d, "day_no"));
        r.addProperty("DeviceID", str(d, "device_id"));
        r.addProperty("device_serial_no", str(d, "device_serial_no"));
        r.addProperty("operationID", "");
        r.addProperty("system_day_opened", str(d, "day_opened"));
        r.addProperty("system_day_closed", str(d, "day_closed"));
    }

    /** Status 0 with the reason: errorDetail (a receipt's refusal) or fiscalDayError (the day's). */
    private static JsonObject refusal(String detail, String dayError) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", 0);
        r.addProperty("errorDetail", detail.isEmpty() ? dayError : detail);
        r.addProperty("fiscalDayError", dayError);
        return r;
    }

    /** The legacy reply {"error","status","result"}: SUCCESS with Status 1, else FAILED with the reason. */
    private static void answer(Call c, JsonObject result) throws Exception {
        boolean ok = Store.num(result, "Status") == 1;
        JsonObject o = new JsonObject();
        o.addProperty("error", ok ? "" : str(result, "errorDetail"));
        o.addProperty("status", ok ? "SUCCESS" : "FAILED");
        o.add("result", result);
        c.send(200, o);
    }
}

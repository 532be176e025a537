// Stand-in for the app's back-office server: the licence server, which always refuses.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backoffice.Main.store;
import static backoffice.Store.str;

/**
 * Stand-in for the app's back-office server: the licence server. It always refuses. sales_info
 * answers the terminal's own data (location, terminal, other terminals of the shop) with the
 * activity flag is_active = 0 and no activation keys, packages or subscriptions, which the app's
 * AppExpireManager reads as not active; distributor-code activation is refused. Nothing here makes
 * a key or passes the app's licence and expiry checks.
 */
final class Licence {
    static void register() {
        Main.module("sales_info.php", Licence::salesInfo);
        Main.module("distributor_code_activation.php", Licence::distributorCode);
    }

    /** POST sales_info.php (SalesInfoAPI): refused licence, real terminal data. */
    static void salesInfo(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        JsonObject b = SignIn.businessOfShop(Main.shop(pos));
        JsonObject profile = Sync.profile(Main.shop(pos));

        JsonObject par = new JsonObject();
        for (String k : new String[]{"trial_msg", "limited_msg", "activation_msg", "sales_email", "sales_land", "sales_phone",
                "sales_web", "acive_msg", "premium_msg", "footer_line1", "footer_line2", "footer_mobile", "trial_expired",
                "auto_backup", "hide_percentage", "stock_maintain", "auto_db_upload_time", "app_backup_path", "licence",
                "software_type", "license_name", "online_full_service_license_period", "online_buying_option_enable",
                "stripe_currency_page_url"}) {
            par.addProperty(k, "");
        }
        par.addProperty("activation_msg", "This terminal has no active licence.");
        par.addProperty("app_backup_path", c.base() + "modules/app_backup_upload.php");
        par.addProperty("is_active", 0);
        par.addProperty("is_centralise", 0);
        par.addProperty("is_app_remove", 0);
        par.addProperty("is_online_customer", 0);
        par.addProperty("isDemo", 0);
        par.addProperty("demo_invoice_count", 0);
        par.addProperty("report_hide", 0);
        par.addProperty("online_standard_license_period ", 0);

        JsonArray others = new JsonArray();
        for (JsonElement e : store.list("pos")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "shop_id").equals(Main.shop(pos)) || str(p, "pos_key").equals(str(pos, "pos_key"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("device_key", str(p, "pos_key"));
            o.addProperty("device_name", str(p, "pos_name"));
            o.addProperty("device_location_id", str(p, "location_id"));
            others.add(o);
        }
        JsonObject user = new JsonObject();
        user.addProperty("business_name", str(b, "business_name"));
        user.addProperty("customer_name", str(b, "business_name"));
        user.addProperty("customer_addres", str(profile, "profile_address"));
        user.addProperty("customer_email", str(b, "email"));
        user.addProperty("customer_phone", str(b, "customer_phone_number"));
        user.addProperty("portal_username", str(b, "email"));
        user.addProperty("portal_url", "");
        user.addProperty("country", str(profile, "profile_country"));
        user.addProperty("terminal_number", str(pos, "terminal_number"));
        user.addProperty("terminal_name", str(pos, "pos_name"));
        user.addProperty("decimal_place", profile.has("decimal_place") ? (int) Store.num(profile, "decimal_place") : 2);

        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("Description", "licence: not active");
        r.add("parameter", par);
        r.addProperty("device_location_id", str(pos, "location_id"));
        r.addProperty("device_id", String.valueOf(Store.num(pos, "device_id")));
        r.addProperty("activation_key_count", 0);
        r.add("activation_keys", new JsonArray());
        r.addProperty("online_packages_count", 0);
        r.add("online_packages", new JsonArray());
        r.addProperty("other_device_count", others.size());
        r.add("other_devices", others);
        r.add("user_details", user);
        r.addProperty("product_image_library_url", c.base() + "modules/download_product_image_library.php");
        boolean help = java.nio.file.Files.isRegularFile(store.root.resolve("docs").resolve("help.html"));
        r.addProperty("help_center_url", help ? c.base() + "files/docs/help.html" : "");
        r.addProperty("privacy_policy_url", c.base() + "files/docs/privacy_policy.html");
        r.addProperty("payment_plan_url", "");
        r.addProperty("firebase_status", 0);
        r.addProperty("stripe_currency_count", 0);
        r.add("stripe_currency_list", new JsonArray());
        r.addProperty("subscription_subscribe_count", 0);
        r.add("subscription_subscribe", new JsonArray());
        r.addProperty("subscription_subscribe_activations_count", 0);
        r.add("subscription_subscribe_activations", new JsonArray());
        r.addProperty("subscription_subscribe_packages_count", 0);
        r.add("subscription_subscribe_packages", new JsonArray());
        r.addProperty("is_new_printer_model", 1);
        r.addProperty("pos_receipt_view_url", "");
        r.addProperty("is_tablet_conversion", 0);
        // the table page (Shop.tablePage), as a template the app fills: XXXXX the user, YY 1 for an admin
        r.addProperty("customized_table_layout_url", c.base() + "modules/table_layout.php?shop_id=" + Main.shop(pos) + "&user=XXXXX&admin=YY");
        r.addProperty("is_distributor_customer", (int) Store.num(b, "is_distributor_customer"));
        r.addProperty("distributor_code_status", 0);
        r.addProperty("is_subscription_all_users_login_block", 0);
        Main.ok(c, r);
    }

    /** POST distributor_code_activation.php (DistributorCodeActivationAPICaller): refused. */
    static void distributorCode(Call c) throws Exception {
        if (Main.pos(c) == null) return;
        Main.fail(c, "Distributor code " + c.f("distributor_code") + " was not accepted.");
    }
}

package com.valvovo.feature.credit_topup.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvenex.models.CustomerIdTypesData;
import com.norvenex.models.Feature;
import com.norvenex.models.ProfileDetails;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.util.ReceiptDynamicData;
import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class CreditTopUpViewModelTest {

    static {
        BackOfficeServer.start();
    }

    private String shop;

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        shop = SalesTesting.onServer();
        SalesTesting.featureOn(Feature.featureCreditTopUp);
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        // A customer as the customer form of the sales screen saves one.
        SalesTesting.database().addCustomerData("CUS7", "Nimal", "", "nimal@example.com", "0771234567", "", "", "", "", "", "", "",
                "", "CUS7", "", "", "", "", "", new CustomerIdTypesData("", ""));
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** The sales screen's customer dialog with the customer's profile opened from its list. */
    private static Dialog customerProfile(MainActivity activity) {
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.add_customer_imageview).performClick();
        SalesTesting.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SalesTesting.clickRow((RecyclerView) dialog.findViewById(R.id.commonListView), 0, R.id.linearLayoutItemCus);
        return dialog;
    }

    /** Digits typed on the amount dialog's keypad (cents first), then its OK key. */
    private static void typeAmount(int... digits) {
        Dialog amount = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7,
                R.id.button8, R.id.button9};
        for (int digit : digits) {
            amount.findViewById(keys[digit]).performClick();
        }
        amount.findViewById(R.id.button_ok).performClick();
        PaymentTesting.idleFor(1500);
    }

    private JsonArray serverTable(String table) throws Exception {
        Path path = BackOfficeServer.data().resolve("shops").resolve(shop).resolve(table + ".json");
        return Files.exists(path) ? JsonParser.parseString(Files.readString(path)).getAsJsonArray() : new JsonArray();
    }

    private JsonObject serverCredit() throws Exception {
        for (JsonElement row : serverTable("customer_credits")) {
            if (row.getAsJsonObject().get("customer_id").getAsString().equals("CUS7")) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Top up credit on a customer's profile, confirmed, adds the amount to the customer's
     * credit at the back office; the app records the cash taken, shows the new balance on the
     * profile and the top-up's summary.
     */
    @Test
    public void topUpOnTheCustomerProfileAddsToTheCustomersCredit() throws Exception {
        MainActivity activity = SalesTesting.openMain().get();
        Dialog profile = customerProfile(activity);
        profile.findViewById(R.id.topup_credit).performClick();
        SalesTesting.settle();
        typeAmount(5, 0, 0, 0);
        PaymentTesting.confirmDialog();
        PaymentTesting.idleFor(4000);

        assertEquals(50.0, serverCredit().get("total_balance").getAsDouble(), 0.001);
        assertEquals("[[Credit Topup, 50]]",
                PaymentTesting.rows(activity, "SELECT reason, amount FROM Cash WHERE reason = 'Credit Topup'").toString());
        assertEquals("50.00", ((TextView) profile.findViewById(R.id.tv_cus_account_balance_value)).getText().toString());
        CreditTopUpSummaryDialog summary = SalesTesting.dialog(activity, "credit_summary_dialog");
        assertNotNull(summary);
    }

    /**
     * Redeem with the OTP the shop asks for: a wrong code from the customer holds nothing,
     * the code mailed to the customer holds the amount at the back office and puts the customer
     * with that credit on the receipt; the paid sale spends its total from the held credit.
     */
    @Test
    public void redeemedCreditIsHeldOnlyWithTheMailedCodeAndSpentByTheSale() throws Exception {
        // The shop's setting as the software setup download stores it: redeeming asks for an OTP.
        ProfileDetails profileDetails = new ProfileDetails();
        profileDetails.setCreditTopUpOtpAlert(1);
        SalesTesting.database().addProfileData(profileDetails);
        JsonObject credit = new JsonObject();
        credit.addProperty("customer_id", "CUS7");
        credit.addProperty("total_balance", 40.0);
        credit.addProperty("hold_balance", 0.0);
        SalesTesting.addServerRow(shop, "customer_credits", credit);
        MainActivity activity = SalesTesting.openMain().get();
        Dialog profile = customerProfile(activity);
        profile.findViewById(R.id.redeem_credit).performClick();
        PaymentTesting.idleFor(3000);
        typeAmount(1, 5, 0, 0);
        PaymentTesting.idleFor(2000);

        OtpDialog otp = SalesTesting.dialog(activity, "otp_dialog");
        Matcher mailed = Pattern.compile("Code (\\d+)").matcher(serverTable("outbox").toString());
        assertTrue(mailed.find());
        String code = mailed.group(1);
        enterCode(otp, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertEquals(0.0, serverCredit().get("hold_balance").getAsDouble(), 0.001);
        assertTrue(otp.isAdded());

        enterCode(otp, code);
        assertEquals(15.0, serverCredit().get("hold_balance").getAsDouble(), 0.001);
        assertEquals("CUS7", SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
        assertEquals(15.0, ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().getCreditRedeemAmount(), 0.001);

        // Charged and paid: the sale spends its total from the held credit and releases the rest.
        activity.findViewById(R.id.charge_button).performClick();
        PaymentTesting.idleFor(2000);
        PaymentTesting.payCash(activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.PAYMENT_BASE_FRAGMENT_TAG), "0");
        PaymentTesting.idleFor(4000);
        assertEquals(37.5, serverCredit().get("total_balance").getAsDouble(), 0.001);
        assertEquals(0.0, serverCredit().get("hold_balance").getAsDouble(), 0.001);
    }

    /**
     * Redeem in a shop that asks no OTP (its profile, as the software setup download
     * stores it): the amount is held at the back office at once and the customer goes on the
     * receipt with that credit.
     */
    @Test
    public void redeemedCreditIsHeldAtOnceWhereTheShopAsksNoCode() throws Exception {
        JsonObject profile = new JsonObject();
        profile.addProperty("credit_topup_otp_alert", 0);
        SalesTesting.addServerRow(shop, "profile", profile);
        JsonObject credit = new JsonObject();
        credit.addProperty("customer_id", "CUS7");
        credit.addProperty("total_balance", 40.0);
        credit.addProperty("hold_balance", 0.0);
        SalesTesting.addServerRow(shop, "customer_credits", credit);
        MainActivity activity = SalesTesting.openMain().get();
        customerProfile(activity).findViewById(R.id.redeem_credit).performClick();
        PaymentTesting.idleFor(3000);
        typeAmount(1, 5, 0, 0);
        PaymentTesting.idleFor(2000);

        assertEquals(15.0, serverCredit().get("hold_balance").getAsDouble(), 0.001);
        assertEquals("CUS7", SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
        assertEquals(15.0, ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().getCreditRedeemAmount(), 0.001);
    }

    /** The code typed into the OTP dialog's four boxes, which send it when full. */
    private static void enterCode(OtpDialog otp, String code) {
        int[] boxes = {R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) otp.requireDialog().findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        PaymentTesting.idleFor(3000);
    }
}

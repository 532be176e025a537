package com.valvovo.feature.home.presentation.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.Category;
import com.norvenex.models.Receipt1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.viewmodels.CartViewModel;
import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.BackOfficeTesting;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class HomeFragmentTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
    }

    /** A tap on a product in the sales screen's grid sells one into the cart. */
    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    @Test
    public void tappingAProductSellsItIntoTheCart() {
        MainActivity activity = SalesTesting.openMain().get();
        RecyclerView products = activity.findViewById(R.id.home_product_recycler);
        View tea = products.getChildAt(0);
        tea.findViewById(R.id.product_layout).performClick();
        tea.findViewById(R.id.product_layout).performClick();
        SalesTesting.settle();

        Receipt1 receipt = SingletonReceipt.getInstance().getReceipt();
        assertEquals(1, receipt.getReceiptItemList().size());
        assertEquals("Tea 100g", receipt.getReceiptItemList().get(0).getProductName());
        assertEquals(2.0, receipt.getReceiptItemList().get(0).getSelectedQuantity(), 0.0);
        assertEquals(5.0, receipt.getReceiptWrapper().getReceiptGrandTotal(), 0.001);
    }

    /** With the cart merging lines by product code, a product not yet in the cart is added as a line. */
    @Test
    public void aMergingCartAddsAProductItDoesNotHoldYet() {
        SalesTesting.addProduct("1002", "Coffee 200g", 4.00);
        MainActivity activity = SalesTesting.openMain().get();
        CartViewModel cart = new ViewModelProvider(activity).get(CartViewModel.class);
        cart.setProductState(2);
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.sell(activity, "Coffee 200g");

        assertEquals(2, cart.getViewModel().getValue().size());
        assertEquals(2, cart.getCartProducts().size());
    }

    /** An NFC tag holding a registered customer's id puts that customer on the sale. */
    @Test
    public void anNfcTagOfARegisteredCustomerSelectsThem() {
        SalesTesting.database().getWritableDatabase().execSQL(
                "INSERT INTO Customer (customer_id, customer_name) VALUES ('CUS-7', 'Ann')");
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.home(activity).OnCustomerIdentified("CUS-7");
        SalesTesting.settle();

        assertEquals("CUS-7", SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
    }

    /**
     * Favourites ticked on a terminal in portrait and kept by the favourites edit
     * mode's Done go to the back office, for the business's other terminals.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp-port")
    public void doneOnTheFavouritesSendsThemToTheBackOffice() throws Exception {
        String shop = SalesTesting.onServer();
        SalesTesting.addProduct("1002", "Coffee 200g", 4.00);
        SalesTesting.database().addProductToFavourite("1001");
        SalesTesting.database().addProductToFavourite("1002");
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.pickCategory(activity, Category.FAVOURITE_PRODUCTS_CATEGORY);
        activity.findViewById(R.id.button_edit_favorite).performClick();
        SalesTesting.settle();
        activity.findViewById(R.id.button_done_swap).performClick();

        BackOfficeTesting.await("the favourites at the back office",
                () -> {
                    try {
                        return BackOfficeTesting.serverRows(shop, "favorite_products_data").length() == 2;
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
    }
}

package com.norvenex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norvenex.models.ProductNew;
import com.norvenex.models.ReceiptItem1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class ProductsDBTest {

    @Before
    public void setUp() {
        SalesTesting.signedIn();
    }

    /** A product looked up by its code alone has nothing in the cart and is no voucher. */
    @Test
    public void productLookedUpByCodeHasNoCartQtyAndIsNoVoucher() {
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);

        ProductNew product = ProductsDB.getProduct("1001");

        assertEquals("Tea 100g", product.getProductName());
        assertEquals(0, product.getQty(), 0);
        assertFalse(product.isVoucher());
    }

    /** A variant product, as the product download stores it, is sold without the weight scale. */
    @Test
    public void variantProductIsNotWeighed() {
        SalesTesting.database().getWritableDatabase().execSQL("INSERT INTO product_variant"
                + " (product_code, product_name, price, status, is_variant, no_of_variants)"
                + " VALUES ('2001', 'Shirt', '10', 1, 1, 2)");

        ReceiptItem1 item = ProductsDB.getVariantProductByProductCode(RuntimeEnvironment.getApplication(), "2001");

        assertEquals("Shirt", item.getProductName());
        assertEquals(0, item.getWeightScaleAvailable());
    }
}

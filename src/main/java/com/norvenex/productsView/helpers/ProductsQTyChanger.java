/*
 * Refreshes the quantity shown for one cart item in an adapter's product list. The quantity is
 * read from ProductsDB once, then the list is scanned for the matching product code, and only the
 * first match is updated and redrawn.
 */
package com.norvenex.productsView.helpers;

import android.content.Context;
import android.util.Log;

import com.norvenex.database.ProductsDB;
import com.norvenex.models.ProductNew;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.pages.adapters.BaseProductAdapter;

public class ProductsQTyChanger {
    private static final String TAG = "ProductsQTyChanger";
    private final Context context;
    public ProductsQTyChanger(Context context) {
        this.context = context;
    }

    public void addProductQTY(ReceiptItem1 varient, BaseProductAdapter<?> baseProductAdapter) {
        double qty = 0;
        double inHandQty = 0;
        ReceiptItem1 item;
        // A non-variant item takes both quantity and in-hand quantity from its stored product; a
        // variant takes only its cart quantity, keyed by variant product code.
        if (varient != null) {
            if (varient.getIsVariant() == 0) {

                item = ProductsDB.getProductByProductCode(context, varient.getProductCode());
                qty = item.getQty();
                inHandQty = item.getInHandQty();
            } else {
                qty = ProductsDB.getVariantQtyInCart(varient.getVariantProductCode());

            }
        }

        Log.d(TAG, "_addProductQTY_ " + baseProductAdapter.getProducts().size());
        // With a null item nothing matches, so the loop ends without changes; an isVariant value
        // other than 0 or 1 also updates no row.
        for (int i = 0; i < baseProductAdapter.getProducts().size(); i++) {
            ProductNew product = baseProductAdapter.getProducts().get(i);
            if (varient != null) {
                if (varient.getIsVariant() == 0) {
                    if (product.getProductCode().equals(varient.getProductCode())) {
                        product.setQty(qty);
                        product.setInHandQty(inHandQty);
                        baseProductAdapter.notifyItemChanged(i);
                        break;
                    }
                } else if (varient.getIsVariant() == 1) {
                    if (product.getProductCode().equals(varient.getVariantProductCode())) {
                        product.setQty(qty);
                        baseProductAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }
}

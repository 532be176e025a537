/*
 * Shows a non-cancelable product detail dialog that reloads the product from the database by code,
 * fills labels for price, cost, stock, tax, note and kitchen-order target, and lets the user mark
 * it as a favourite, share it or go to editing. The constructor captures the product code, and
 * onCreate inflates the layout and calls init, which reads the database and the profile and
 * receipt singletons and stores the share image, message and code in fields for the click
 * listeners. Subclasses supply refreshFavouriteProduct, which runs after each favourite change,
 * and may override navigateToEdit.
 */
package com.norvenex.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.FileProvider;

import com.norvenex.adapter.PackedItemAdapter;
import com.norvenex.database.ProductsDB;
import com.norvenex.models.KOTGroup;
import com.norvenex.models.ProductNew;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;

import java.io.File;
import java.io.FileOutputStream;

import dranetia.NCPOS.R;

public abstract class ProductInformationDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Used for resources, database access and starting the share chooser, so it must outlive the
     * dialog's use of it.
     */
    private final Context context;
    private final String TAG = "ProductInformation";
    private DataBase database;
    /**
     * Decoded product image kept for sharing; null when the product has no readable image, in
     * which case sharing sends text only.
     */
    private Bitmap imgPass;
    /**
     * selectedProductCode is set in the constructor; productCode and sharedMessage are filled
     * later in init and are read by the favourite and share listeners.
     */
    private String selectedProductCode = "", sharedMessage = "", productCode;
    private ProductNew product;
    private ToggleButton buttonFavorite;

    /**
     * The passed product must be non-null because its code is read at once and used for every
     * later lookup.
     */
    public ProductInformationDialog(Context context, ProductNew product) {
        super(context);
        this.context = context;
        this.product = product;
        this.selectedProductCode = product.getProductCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_product);
        Log.d("_currentFrag_", "ProductInformationDialog");
        // With cancel disabled, only the close button or a successful edit tap dismisses the
        // dialog.
        this.setCancelable(false);
        init();
    }

    private void init() {
        TextView tvCategory = findViewById(R.id.tvCatergory);
        TextView tvBarcode = findViewById(R.id.tvBacode);
        TextView tvName = findViewById(R.id.tvName);
        TextView tvCode = findViewById(R.id.tvcode);
        TextView tvItemPrice = findViewById(R.id.tvItemPrice);
        TextView dual_tvItemPrice = findViewById(R.id.dual_tvItemPrice);
        TextView tvItemCost = findViewById(R.id.tvItemCost);
        TextView tvKOTTarget = findViewById(R.id.tvKOTTarget);
        TextView tvTaxData = findViewById(R.id.tvTaxData);
        TextView dualPriceTextView = findViewById(R.id.dualPriceTextView);
        TextView textView14 = findViewById(R.id.textView14);
        Button imgCancel = findViewById(R.id.imgCancel);
        ImageButton imgView_shareDetails = findViewById(R.id.imgView_shareDetails);
        ImageView imgView = findViewById(R.id.product_img);
        Button edit = findViewById(R.id.edit);
        TextView qty = findViewById(R.id.qty);
        LinearLayout stock_wrapper = findViewById(R.id.stock_wrapper);
        LinearLayout kot_target_wrapper = findViewById(R.id.kot_target_wrapper);
        LinearLayout product_cost_wrapper = findViewById(R.id.product_cost_wrapper);
        TextView textViewProductNote = findViewById(R.id.textViewProductNote);
        LinearLayout linearLayoutPNote = findViewById(R.id.linearLayoutPNote);
        LinearLayout dual_price_wrapper = findViewById(R.id.dual_price_wrapper);
        buttonFavorite = findViewById(R.id.button_favorite);
        // In landscape the favourite button is only hidden; it is still initialised and gets its
        // listener below.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            buttonFavorite.setVisibility(View.GONE);
        }

        database = new DataBase(context);
        // The product is reloaded by code from the database, so the constructor's object only
        // supplies the code and every field shown comes from this lookup, unless the lookup
        // finds nothing, in which case the constructor's object is kept.
        ProductNew loadedProduct = ProductsDB.getProductByProductCode(context, selectedProductCode);
        if (loadedProduct != null) {
            product = loadedProduct;
        }
        int decimalPlaces = ProfileData.getInstance().getDecimalPlaces();
        String currency = ProfileData.getInstance().getCurrency();

        // The cost section is shown only when the validator returns 2 for the "2011" key; any
        // other value hides it.
        int userEnable = getValidator().getUserEnable("2011");
        if (userEnable == 2) {
            product_cost_wrapper.setVisibility(View.VISIBLE);
        } else {
            product_cost_wrapper.setVisibility(View.GONE);
        }

        String imagePath = product.getImagePath();
        Bitmap bm = null;
        try {
            // Any exception from the icon lookup or decoding is caught and leaves bm null, so the
            // placeholder drawable is shown instead.
            String path = database.getIcon(imagePath).path;
            if (!path.isEmpty())
                bm = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bm != null) {
            imgView.setImageBitmap(bm);
        } else {
            imgView.setImageDrawable(AppCompatResources.getDrawable(imgView.getContext(), R.drawable.empty));
        }
        // Composite items that are not production items never show stock; other items show it only
        // when stock control equals 1.
        if (product.getIsComposite() == 1 && product.getIsProduction() == 0) {
            stock_wrapper.setVisibility(View.GONE);
        } else if (product.getStockControl() == 1) {
            stock_wrapper.setVisibility(View.VISIBLE);
        } else {
            stock_wrapper.setVisibility(View.GONE);
        }

        // Without dual pricing the whole second price row is hidden; with it, the two labels take
        // the configured cash and card price names.
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            textView14.setText(ReceiptDynamicData.getInstance().getDualPricingSettings().getCashPriceName());
            dualPriceTextView.setText(ReceiptDynamicData.getInstance().getDualPricingSettings().getCardPriceName());
        } else {
            dual_price_wrapper.setVisibility(View.GONE);
        }

        if (product != null) {
            tvCategory.setText(product.getCategoryName());
            if (product.getBarcode() != null && !product.getBarcode().isEmpty()) {
                tvBarcode.setText(product.getBarcode());
            }

            tvName.setText(product.getProductName());
            tvCode.setText(selectedProductCode);
            tvItemPrice.setText(Utility.getDecimalPlaceString(decimalPlaces, product.getDualPrice()));
            // The quantity shown is the stored invoice quantity for this code, not a stock figure
            // from the product object.
            double invoiceQTY = database.getInvoiceQTY(selectedProductCode);
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                dual_tvItemPrice.setText(Utility.getDecimalPlaceString(decimalPlaces, product.getPrice()));
            } else {
                dual_tvItemPrice.setVisibility(View.GONE);
            }
            qty.setText(Utility.getDecimalPlaceQty(invoiceQTY));
            // Cost is written only when positive, so a zero or negative cost leaves the layout's
            // default text unless the composite branch below overwrites it.
            if (product.getItemCost() > 0) {
                tvItemCost.setText(Utility.getDecimalPlaceString(decimalPlaces, product.getItemCost()));
            }
            int isKot = product.getIsKot();
            // The product's isKot integer is used as the KOT group id; a missing group or an empty
            // group name hides the target row.
            KOTGroup kotGroup = database.getKOTGroupByGroupId(String.valueOf(isKot));
            String target = "";
            if (kotGroup != null) {
                target = kotGroup.groupName;
            }
            if (target.isEmpty()) {
                kot_target_wrapper.setVisibility(View.GONE);
            } else {
                kot_target_wrapper.setVisibility(View.VISIBLE);
                tvKOTTarget.setText(target);
            }

            // These must be set before initFavouriteProduct runs, since it reads productCode for
            // the favourite lookup and the toggle writes.
            productCode = selectedProductCode;
            imgPass = bm;
            // The share text is three lines: code, name, and the regular price formatted with the
            // profile's decimal places, with the currency in parentheses.
            sharedMessage = context.getString(R.string.product_information_dialog_share_product_code) +
                    selectedProductCode + "\n" +
                    context.getString(R.string.product_information_dialog_share_product_name) +
                    product.getProductName() + "\n" +
                    context.getString(R.string.product_infromation_dialog_share_price) + " (" + currency + "): " +
                    Utility.getDecimalPlaceString(decimalPlaces, product.getPrice());

            String allTaxListByProduct = DataBase2.getProductTax(selectedProductCode);
            // The tax row is made visible only for a non-empty tax string; otherwise its
            // visibility stays as the layout sets it.
            if (allTaxListByProduct!= null && !allTaxListByProduct.isEmpty()) {
                tvTaxData.setText(allTaxListByProduct);
                tvTaxData.setVisibility(View.VISIBLE);
            }

            // Composite products show the summed default cost of their packed items
            if (product.getIsComposite() == 1) {
                double totalCost = 0.00;
                for (PackedItemAdapter packedItemAdapter : database.getPackedItem(selectedProductCode)) {
                    double compositeDefCost = database.getProductDefaultCost(packedItemAdapter.getItem_id());
                    // Each packed item adds default cost times quantity; for example items costing
                    // 1.50 at qty 2 and 0.75 at qty 4 give 3.00 + 3.00 = 6.00.
                    totalCost = totalCost + (compositeDefCost * packedItemAdapter.getQty());
                }
                tvItemCost.setText(Utility.getDecimalPlaceString(decimalPlaces, totalCost));
            }

            if (product.getNote() != null && !product.getNote().equals("")) {
                textViewProductNote.setText(product.getNote());
                linearLayoutPNote.setVisibility(View.VISIBLE);
            } else {
                linearLayoutPNote.setVisibility(View.GONE);
            }
            initFavouriteProduct();
        }

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Composite and combo products cannot be edited here; when both flags are set the
                // composite message is chosen.
                if (product.getIsComposite() == 1 || product.getIsCombo() == 1) {
                    int message = product.getIsComposite() == 1 ? R.string.view_product_list_adapter_use_backoffice_to_edit_composite : R.string.view_product_list_adapter_use_backoffice_to_edit_combo;
                    CommonMethod.showToast(context, message);
                } else {
                    // navigateToEdit runs before dismiss, so an override still sees the dialog
                    // open.
                    navigateToEdit();
                    dismiss();
                }
            }
        });

        imgView_shareDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled to block repeated taps; both callbacks re-enable it, and
                // since the callback fires synchronously that happens once the chooser launch
                // returns or fails.
                imgView_shareDetails.setEnabled(false);
                shareProductDetails(imgPass, sharedMessage, productCode, new ShareIntentCallback() {
                    @Override
                    public void onShareSuccess() {
                        imgView_shareDetails.setEnabled(true);
                    }

                    @Override
                    public void onShareFailure(Exception e) {
                        imgView_shareDetails.setEnabled(true);
                    }
                });
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets the stored favourite state, then attaches the listener, so that the initial setChecked
     * does not write to the database or call refreshFavouriteProduct.
     */
    private void initFavouriteProduct() {
        if (database.isFavouriteProduct(productCode)) {
            buttonFavorite.setChecked(true);
        }
        // Scales from half size to full size around the button's centre over 1000 ms, with a
        // bounce at the end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        BounceInterpolator interpolator = new BounceInterpolator();
        scaleAnimation.setInterpolator(interpolator);
        buttonFavorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.startAnimation(scaleAnimation);
                // Each toggle writes straight to the database, so toggling twice adds and then
                // removes the favourite.
                if (isChecked) {
                    database.addProductToFavourite(productCode);
                } else {
                    database.removeProductFromFavourite(productCode);
                }
                refreshFavouriteProduct();
            }
        });
    }

    /**
     * Does nothing; every button gets its own listener in init.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Called after each favourite add or remove has been written, so the subclass can reload any
     * list that shows favourites.
     */
    abstract public void refreshFavouriteProduct();

    /**
     * Starts as a plain-text ACTION_SEND; when a bitmap is given it is written as a PNG and
     * attached, and the type becomes image/png.
     */
    public void shareProductDetails(Bitmap bitmap, String message, String productCode, final ShareIntentCallback callback) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(android.content.Intent.ACTION_SEND);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        sharingIntent.setType("text/plain");
        try {
            if (bitmap != null) {
                // The file is named after the product code in the app's external files directory,
                // so sharing the same product again overwrites the earlier file.
                File file = new File(this.context.getExternalFilesDir(null), productCode + ".png");
                FileOutputStream mFileOutputStream = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, mFileOutputStream);
                    mFileOutputStream.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws;
                    // that exception still reaches the outer catch and the failure callback.
                    mFileOutputStream.close();
                }
                file.setReadable(true, false);
                // The file is exposed through the FileProvider authority, which must match a
                // provider declared in the app manifest or getUriForFile throws.
                Uri path = FileProvider.getUriForFile(context, "dranetia.NCPOS.provider", file);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, path);
                sharingIntent.setType("image/png");
            }
            Intent chooserIntent = Intent.createChooser(sharingIntent, context.getString(R.string.product_information_dialog_share_product_code));
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, as starting an
            // activity from another context requires it.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
            // Success means the chooser was launched, not that the user completed a share.
            if (callback != null) callback.onShareSuccess();
        } catch (Exception e) {
            // Any failure while writing the file, building the URI or starting the chooser is
            // reported here instead of being thrown.
            if (callback != null) callback.onShareFailure(e);
        }
    }

    /**
     * Default does nothing, so the edit button only dismisses the dialog unless a subclass
     * overrides this.
     */
    public void navigateToEdit() {

    }

    /**
     * Reports the outcome of shareProductDetails; exactly one method is called per share attempt
     * when a callback is given.
     */
    public interface ShareIntentCallback {
        void onShareSuccess();

        void onShareFailure(Exception e);
    }
}

/*
 * Shows a product's details in a dialog that back and outside touches can't close, and lets the
 * user share them, open the product for editing or mark it as a favourite. Both view models are
 * scoped to the activity, so their state is shared with other screens of that activity and
 * outlives the dialog. One observer renders each UI state into the views; a second handles UI
 * effects and launches the system share sheet. A share tap goes to the view model as an OnShare
 * action, and only a ShowShare effect reaching the effect observer actually opens the chooser.
 * Edit and favourite changes are passed out through OnProductInfoDialogListener.
 */
package com.valvovo.feature.home.presentation.productinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvenex.models.ProductNew;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.util.BaseDialogFragment;
import com.valvovo.feature.home.presentation.home.HomeViewModel;
import com.valvovo.feature.home.presentation.productinfo.model.ProductInfoAction;
import com.valvovo.feature.home.presentation.productinfo.model.ProductInfoEffect;

import dranetia.NCPOS.R;

public class ProductInformationDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Parent fragment or host activity, whichever implements the interface; null when neither does
     * or after detach, so each use checks it first.
     */
    private OnProductInfoDialogListener listener;
    /**
     * Takes no arguments; what is shown comes from the activity-scoped view model state, not from
     * the fragment's bundle.
     */
    public static ProductInformationDialogFragment newInstance() {
        ProductInformationDialogFragment fragment = new ProductInformationDialogFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment is checked first, so when both it and the activity implement the
        // interface the parent fragment gets the calls.
        if (getParentFragment() instanceof OnProductInfoDialogListener) {
            listener = (OnProductInfoDialogListener) getParentFragment();
        } else if (context instanceof OnProductInfoDialogListener) {
            listener = (OnProductInfoDialogListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.invoice_product, container, false);
    }

    /**
     * Reports how a share attempt ended; success means only that the chooser was started without
     * an exception, not that the user completed a share.
     */
    public interface ShareIntentCallback {
        void onShareSuccess();
        void onShareFailure(Exception ex);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("_currentFrag_", "ProductInformationDialogFragment");

        // View models are fetched before the views are wired, and views are looked up before the
        // observers start, because observer callbacks write straight into the view fields.
        initViewModels();
        initViews(view);
        initProductInfoViewModelObservers();
    }

    /**
     * With cancelling turned off, the cancel and edit buttons are the on-screen ways to close the
     * dialog; the transparent window lets the layout's own background show, and the width spans
     * the parent.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    //views
    private TextView textViewProductNoteTextView;
    private TextView nameTextView;
    private TextView codeTextView;
    private TextView itemPriceTextView;
    private TextView dualItemPrice;
    private TextView itemCostTextView;
    private TextView KOTTextView;
    private TextView bacodeTextView;
    private TextView catergoryTextView;
    private TextView quantityTextView;
    private TextView taxDataTextView;
    private TextView dualPriceTextView;
    private TextView defaultProductPriceTextView;
    private ToggleButton buttonFavorite;

    //view models
    private HomeViewModel homeViewModel;
    private ProductInformationViewModel viewModel;

    //buttons
    private Button imgCancel;
    private ImageButton shareDetailsButton;
    private Button btnEdit;

    //image view
    private ImageView productImageView;

    //layouts
    private LinearLayout linearLayoutPNote;
    private LinearLayout stockWrapperLinearLayout;
    private LinearLayout productCostWrapperLinearLayout;
    private LinearLayout kotTargetWrapper;
    private LinearLayout dualPriceLinearLayout;

    //data holding variable
    private String sharedMessage = "";
    /**
     * Product from the latest UI state; the share handler reads its code for the image URI, so a
     * state must have set it before a share with an image runs.
     */
    private ProductNew product;

    /**
     * Both come from the activity's ViewModelStore, so they are the same instances other fragments
     * of that activity get, and they survive this dialog being dismissed or recreated.
     */
    private void initViewModels() {
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(ProductInformationViewModel.class);
    }

    private void initProductInfoViewModelObservers() {
        // Only ShowShare effects are acted on; any other effect is ignored here.
        viewModel.getUiEffect().observe(getViewLifecycleOwner(), effect -> {
            if (effect instanceof ProductInfoEffect.ShowShare) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, (((ProductInfoEffect.ShowShare)effect).getPDetails()));
                intent.setType("text/plain");
                ShareIntentCallback callback = (((ProductInfoEffect.ShowShare)effect).getCallback());
                // Any exception while building the URI or starting the chooser goes to the
                // callback instead of propagating, so the share button's callback enables the
                // button again either way.
                try {
                    if (((ProductInfoEffect.ShowShare) effect).getImg() != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, viewModel.getURIShare(product.getProductCode(), ((ProductInfoEffect.ShowShare) effect).getImg()));
                        intent.setType("image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    Intent shareIntent = Intent.createChooser(intent, getString(R.string.product_information_dialog_share_product_code));
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(shareIntent);
                    if (callback != null) {
                        callback.onShareSuccess();
                    }
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.onShareFailure(ex);
                    }
                }
                // NoAction is sent back once the share has been attempted, whether it succeeded or
                // not.
                viewModel.handleEffect(ProductInfoAction.NoAction.INSTANCE);
            }
        });
        // Applies each UI state in full; the image falls back to the empty drawable when the state
        // has no bitmap.
        viewModel.getUiState().observe(getViewLifecycleOwner(), uiState -> {
            if (uiState.getShowProductCostWrapperLinearLayout()){
                productCostWrapperLinearLayout.setVisibility(View.VISIBLE);
            } else{
                productCostWrapperLinearLayout.setVisibility(View.GONE);
            }
            if (uiState.getImage() != null){
                productImageView.setImageBitmap(uiState.getImage());
            } else{
                Drawable imageResource = AppCompatResources.getDrawable(requireContext(),
                        R.drawable.empty);
                productImageView.setImageDrawable(imageResource);
            }

            if (uiState.getShowStockWrapper()) {
                stockWrapperLinearLayout.setVisibility(View.VISIBLE);
            } else {
                stockWrapperLinearLayout.setVisibility(View.GONE);
            }

            // With dual price on, only the two price labels are set; the wrapper's visibility is
            // left as the layout defines it.
            if (uiState.getShowDualPrice()) {
                defaultProductPriceTextView.setText(uiState.getCashPriceName());
                dualPriceTextView.setText(uiState.getCardPriceName());
            } else {
                dualPriceLinearLayout.setVisibility(View.GONE);
            }

            // Everything below needs a product; a state without one leaves these views unchanged.
            product = uiState.getProduct();
            if (product != null) {
                catergoryTextView.setText(product.getCategoryName());

                // A null or empty barcode leaves the text view as it was rather than clearing it.
                if (product.getBarcode()!=null &&!product.getBarcode().isEmpty()) {
                    bacodeTextView.setText(product.getBarcode());
                }
                nameTextView.setText(product.getProductName());
                codeTextView.setText(product.getProductCode());
                itemPriceTextView.setText(uiState.getItemPrice());

                if (uiState.getShowDualPrice()) {
                    dualItemPrice.setText(uiState.getDualItemPrice());
                } else {
                    dualItemPrice.setVisibility(View.GONE);
                }

                // Decimal places are read here only for the share text built below, which puts
                // code, name and price with the currency on separate lines; the on-screen prices
                // arrive already formatted in the state.
                int decimalPlaces = ProfileData.getInstance().getDecimalPlaces();

                quantityTextView.setText(uiState.getQuantity());

                // The cost string is compared literally: exactly "0.00" shows "_", while any other
                // string, for example "12.50", is shown as given.
                if(!uiState.getItemCost().equals("0.00")){
                    itemCostTextView.setText(uiState.getItemCost());
                } else{
                    itemCostTextView.setText("_");
                }

                // The KOT target row shows only when a name is present; an empty string hides it.
                if (uiState.getKotTargetName().isEmpty()) {
                    kotTargetWrapper.setVisibility(View.GONE);
                } else {
                    kotTargetWrapper.setVisibility(View.VISIBLE);
                    KOTTextView.setText(uiState.getKotTargetName());
                }

                // Create the shared message here
                sharedMessage =
                        getString(R.string.product_information_dialog_share_product_code)+product.getProductCode() + "\n" +
                                getString(R.string.product_information_dialog_share_product_name)+ product.getProductName() + "\n" +
                                getString(R.string.product_infromation_dialog_share_price) + " ("+ProfileData.getInstance().getCurrency()+"): " +
                                Utility.getDecimalPlaceString(decimalPlaces, product.getPrice());

                //set tax names
                String taxNames = uiState.getTaxes();
                // Taxes are only ever made visible here; a state with showTaxes false leaves the
                // view as it was.
                if (uiState.getShowTaxes()) {
                    taxDataTextView.setText(taxNames);
                    taxDataTextView.setVisibility(View.VISIBLE);
                }

                // Display product note if exists
                if(uiState.getShowNote()){
                    textViewProductNoteTextView.setText((uiState.getNote()));
                    linearLayoutPNote.setVisibility(View.VISIBLE);
                }else {
                    linearLayoutPNote.setVisibility(View.GONE);
                }

                // setChecked(true) on an unchecked toggle fires the listener set in
                // initFavouriteProduct, which animates, writes the favourite to the view model and
                // asks the listener to refresh; a false flag never unchecks the toggle here.
                if (uiState.getToggleFavorite()) {
                    buttonFavorite.setChecked(true);
                }

            }
        });
    }

    /**
     * The home view model is told noAction before the dialog closes; cancel and the edit path both
     * come through here.
     */
    @Override
    public void dismiss() {
        homeViewModel.noAction();
        super.dismiss();
    }

    /**
     * The favourite listener is attached here, before any state arrives, so a favourite flag in
     * the first state already passes through it.
     */
    private void initViews(View view) {
        catergoryTextView = view.findViewById(R.id.tvCatergory);
        bacodeTextView = view.findViewById(R.id.tvBacode);
        nameTextView = view.findViewById(R.id.tvName);
        codeTextView = view.findViewById(R.id.tvcode);
        itemPriceTextView = view.findViewById(R.id.tvItemPrice);
        dualItemPrice = view.findViewById(R.id.dual_tvItemPrice);
        itemCostTextView = view.findViewById(R.id.tvItemCost);
        KOTTextView = view.findViewById(R.id.tvKOTTarget);
        taxDataTextView = view.findViewById(R.id.tvTaxData);
        dualPriceTextView = view.findViewById(R.id.dualPriceTextView);
        defaultProductPriceTextView = view.findViewById(R.id.textView14);

        imgCancel = view.findViewById(R.id.imgCancel);
        shareDetailsButton = view.findViewById(R.id.imgView_shareDetails);

        productImageView = view.findViewById(R.id.product_img);
        btnEdit = view.findViewById(R.id.edit);
        quantityTextView = view.findViewById(R.id.qty);

        stockWrapperLinearLayout = view.findViewById(R.id.stock_wrapper);
        kotTargetWrapper = view.findViewById(R.id.kot_target_wrapper);
        productCostWrapperLinearLayout = view.findViewById(R.id.product_cost_wrapper);

        textViewProductNoteTextView = view.findViewById(R.id.textViewProductNote);
        linearLayoutPNote = view.findViewById(R.id.linearLayoutPNote);

        dualPriceLinearLayout = view.findViewById(R.id.dual_price_wrapper);

        buttonFavorite = view.findViewById(R.id.button_favorite);
        // In landscape the favourite toggle is hidden, though it still gets its listener and its
        // checked state.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            buttonFavorite.setVisibility(View.GONE);
        }
        initFavouriteProduct();

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the product straight from the current state value, so a state must have
                // been posted before edit is tapped.
                ProductNew prd = viewModel.getUiState().getValue().getProduct();
                // Composite and combo products can't be edited here; if both flags are 1 the
                // composite message is shown, because it is tested first.
                if(prd.getIsComposite() == 1 || prd.getIsCombo() == 1){
                    int errorMessage =
                            (prd.getIsComposite() == 1) ?
                                    R.string.view_product_list_adapter_use_backoffice_to_edit_composite :
                                    R.string.view_product_list_adapter_use_backoffice_to_edit_combo ;
                    CommonMethod.showToast(requireContext(), errorMessage);
                } else {
                    // Navigation is requested only when a listener is attached, but the dialog
                    // closes in both cases.
                    if (listener != null) {
                        listener.onNavigateToEdit(prd);
                    }
                    dismiss();
                }
            }
        });

        shareDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled to block repeat taps while the share is in flight; onShareSuccess and
                // onShareFailure enable it again.
                shareDetailsButton.setEnabled(false);
                // The product code goes to the view model as the qrData argument, alongside the
                // current image and the share text last built by the state observer.
                shareProductDetails(viewModel.getUiState().getValue().getImage(), sharedMessage, viewModel.getUiState().getValue().getProduct().getProductCode(), new ShareIntentCallback() {
                    @Override
                    public void onShareSuccess() {
                        shareDetailsButton.setEnabled(true);
                    }

                    @Override
                    public void onShareFailure(Exception ex) {
                        shareDetailsButton.setEnabled(true);
                    }
                });
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initFavouriteProduct() {
        // Grows the toggle from 70% to full size around its centre in 300 ms; the overshoot with
        // tension 2 makes it briefly pass full size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.7f, 1.0f, 0.7f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new OvershootInterpolator(2));
        buttonFavorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.startAnimation(scaleAnimation);
                // The view model update and listener refresh are posted to the view's message
                // queue, so they run after the checked-change dispatch and the animation start
                // have returned.
                buttonView.post(() -> {
                    viewModel.setFavorite(isChecked);
                    if (listener != null) {
                        listener.onRefreshFavouriteProduct();
                    }
                });
            }
        });
    }

    /**
     * Only wraps the arguments in an OnShare action for the view model; nothing is launched from
     * here.
     */
    public void shareProductDetails(Bitmap img, String pDetails, String qrData, ShareIntentCallback callback) {
        viewModel.handleEffect(new ProductInfoAction.OnShare(img, pDetails, qrData, callback));
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog keeps no reference to the parent or activity once detached; later
        // taps skip the listener calls.
        listener = null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Implemented by the parent fragment or activity: onNavigateToEdit receives the product to
     * edit, and onRefreshFavouriteProduct runs after each favourite change.
     */
    public interface OnProductInfoDialogListener {
        void onNavigateToEdit(ProductNew product);
        void onRefreshFavouriteProduct();
    }
}

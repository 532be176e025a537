package com.valvovo.feature.home.presentation.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;

import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.dialog.AgentDialog;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.models.Category;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.PageViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.feature.home.presentation.categoryfilter.CategoryFilterViewModel;
import com.valvovo.feature.home.presentation.categoryfilter.model.CategorySelectionEffect;
import com.valvovo.feature.home.presentation.combo.ComboViewModel;
import com.valvovo.feature.home.presentation.customdiscount.CustomDiscountViewModel;
import com.valvovo.feature.home.presentation.customerorder.CustomerOrderViewModel;
import com.valvovo.feature.home.presentation.discountPlan.DiscountPlanViewModel;
import com.valvovo.feature.home.presentation.employeereservation.EmployeeReservationViewModel;
import com.valvovo.feature.home.presentation.home.model.HomeEffect;
import com.valvovo.feature.home.presentation.homeoptions.HomeOptions;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeDialog1;
import com.valvovo.feature.home.presentation.itemcustomize.ItemCustomizeViewModel;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment;
import com.valvovo.feature.home.presentation.productinfo.ProductInformationViewModel;
import com.valvovo.feature.home.presentation.saveorder.SaveOrderViewModel;
import com.valvovo.feature.home.presentation.selectemployee.DialogSelectEmployee;
import com.valvovo.feature.home.presentation.selectemployee.SelectEmployeeViewModel;
import com.valvovo.feature.home.presentation.tax.CommonTaxViewModel;
import com.valvovo.feature.home.presentation.timereservation.TimeReservationDialog;
import com.valvovo.feature.home.presentation.timereservation.TimeReservationViewModel;
import com.valvovo.feature.home.presentation.voucher.VoucherViewModel;
import com.valvovo.feature.main.presentation.MainActivity;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Fragment for the main home screen of the application.
 * <p>
 * Displays products and categories, manages cart interactions, supports
 * portrait/landscape layouts and reacts to the effects and state published
 * by its ViewModels.
 */
public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener,
        NFCManager.Listener,
        DualPricingObserver.CallBack,
        ECommerceAPIObserver.ECommerceAPICallerCallBack,
        FeatureObserver.FeatureObserverCallBack,
        FirebasePushObserver.FirebasePushObserverCallBack,
        HoldSyncAPICaller.HoldSyncAPICallerCallBack,
        OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack,
        ItemCustomizeDialog1.ItemCustomizeListener, ProductInformationDialogFragment.OnProductInfoDialogListener {

    //views and other components
    private BaseActivity activity;
    private Context context;
    private Button saveButton;

    private ProductsViewController productsViewController;
    private ImageView optionsImageView;

    private DraneTiaCart draneTiaCart;
    private LinearLayout main_wrapper;
    //home options
    HomeOptions homeOptions;

    private PageViewModel pageViewModel;
    private HomeViewModel homeViewModel;
    private SaveOrderViewModel saveOrderViewModel;
    private CustomDiscountViewModel customDiscountViewModel;
    private DiscountPlanViewModel discountPlanViewModel;
    private ComboViewModel comboViewModel;
    private CommonTaxViewModel commonTaxViewModel;
    private VoucherViewModel voucherViewModel;
    private ItemCustomizeViewModel itemCustomizeViewModel;
    private SelectEmployeeViewModel selectEmployeeViewModel;
    private ItemCustomizeDialog1 itemCustomizeDialog1;
    private CartViewModel cartViewModel;

    private ProductInformationViewModel productInformationViewModel;
    private CustomerOrderViewModel customerOrderViewModel;
    private EmployeeReservationViewModel employeeReservationViewModel;
    private TimeReservationViewModel timeReservationViewModel;
    private ProductViewModel productViewModel;
    private CategoryFilterViewModel categoryFilterViewModel;
    private TextView categoryInfoTextViewPortrait;
    /**
     * false means the category panel is hidden in portrait. Every category or sub-category
     * selection resets it to false.
     */
    private boolean categoryVisibilityPortrait = false;


    /**
     * A customize type equal to this value means a new item is being added. Any other value is
     * treated as an update.
     */
    public static int ADD_NEW_ITEM = 1;


    /**
     * This holds the sub-category row that was last highlighted in the expandable list.
     */
    private View expandableCategoryListPreviousSelectedChildView;
    private DraneTiaProgressDialog draneTiaProgressDialog;

    private void handelCategorySelection(CategorySelectionEffect categorySelectionEffect) {
        Category selectedCategoryVm = categoryFilterViewModel.getSelectedCategory().getValue();
        // The effect is cast to SelectCategory without a type check, so only that variant may be
        // passed in. Any other variant throws ClassCastException.
        ExpandableListView expandableListView = ((CategorySelectionEffect.SelectCategory) categorySelectionEffect).getExpandableListView();
        int selectedCategoryIndex = categoryFilterViewModel.getSelectedCategoryIndex();
        View categoryView = ((CategorySelectionEffect.SelectCategory) categorySelectionEffect).getCategoryView();
        if (selectedCategoryVm != null) {
            unSelectPreviousSelectedCategoryAndSubCategory(categoryView);
            Log.d("HomeFragment", "handelCategorySelection: selectedCategory: " + selectedCategoryVm.getCategoryName());

            // The layout tag must be set. If getTag() returns null, equals() throws a
            // NullPointerException.
            if (main_wrapper.getTag().equals(Constant.PORTRAIT)) {
                // Leaving the favourites category in portrait turns off favourite editing. The
                // category panel is then hidden after every selection.
                if (!selectedCategoryVm.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY))
                    productsViewController.getFavouriteViewController().disableEditFavoriteList();
                categoryVisibilityPortrait = false;
                showCategoriesOnPortrait(categoryVisibilityPortrait);
            }

            setEditFavourite();
            //expand the list if it is currently collapsed
            //or collapse the list if it is currently expanded
            if (expandableListView.isGroupExpanded(selectedCategoryIndex)) {
                expandableListView.collapseGroup(selectedCategoryIndex);
            } else {
                expandableListView.expandGroup(selectedCategoryIndex);
            }
        }
    }

    private void handelSubCategorySelection(CategorySelectionEffect categorySelectionEffect) {
        List<String> sub = categoryFilterViewModel.getSelectedCategory().getValue().getSubCategory();
        // This assumes a category is selected and that the clicked index lies inside its
        // sub-category list. A null selected category throws a NullPointerException, and an index
        // outside the list throws IndexOutOfBoundsException.
        String onClickedSubCategory = sub.get(((CategorySelectionEffect.SelectSubCategory) categorySelectionEffect).getSubCategoryIndex());
        if (onClickedSubCategory != null) {
            View categoryView = ((CategorySelectionEffect.SelectSubCategory) categorySelectionEffect).getCategoryView();
            TextView subCategoryName = categoryView.findViewById(R.id.name);
            subCategoryName.setTextColor(context.getResources().getColor(R.color.colorAccent));//change the text color to accent color
            filterProductsByCategories(onClickedSubCategory);
            unSelectPreviousSelectedCategoryAndSubCategory(categoryView);
            // The field is reassigned only after the unselect call, so during that call it still
            // refers to the previously clicked child row.
            expandableCategoryListPreviousSelectedChildView = categoryView;
            productsViewController.setSelectedCategory(categoryFilterViewModel.getSelectedCategory().getValue().getCategoryCode());
            // Products are filtered a second time, after the controller has been given the parent
            // category code. The earlier call ran before that code was set.
            filterProductsByCategories(onClickedSubCategory);

            if (main_wrapper.getTag().equals(Constant.PORTRAIT)) {
                categoryInfoTextViewPortrait.setText(onClickedSubCategory);
                categoryVisibilityPortrait = false;
                showCategoriesOnPortrait(categoryVisibilityPortrait);
            }
            Log.d("HomeFragment", "onGroupClick_selectedSubCategory " + onClickedSubCategory);
        }
    }

    private void initCategoryFilterViewModel() {
        // Scoping to the activity shares this instance with every fragment and dialog that asks
        // the activity's provider. requireActivity() throws IllegalStateException while the
        // fragment is detached.
        categoryFilterViewModel = new ViewModelProvider(requireActivity()).get(CategoryFilterViewModel.class);
    }


    private void initViewModels() {
        // All of these are activity-scoped, so state such as the receipt being edited survives
        // this fragment's view being recreated.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        saveOrderViewModel = new ViewModelProvider(requireActivity()).get(SaveOrderViewModel.class);
        customDiscountViewModel = new ViewModelProvider(requireActivity()).get(CustomDiscountViewModel.class);
        discountPlanViewModel = new ViewModelProvider(requireActivity()).get(DiscountPlanViewModel.class);
        comboViewModel = new ViewModelProvider(requireActivity()).get(ComboViewModel.class);
        commonTaxViewModel = new ViewModelProvider(requireActivity()).get(CommonTaxViewModel.class);
        voucherViewModel = new ViewModelProvider(requireActivity()).get(VoucherViewModel.class);
        itemCustomizeViewModel = new ViewModelProvider(requireActivity()).get(ItemCustomizeViewModel.class);
        selectEmployeeViewModel = new ViewModelProvider(requireActivity()).get(SelectEmployeeViewModel.class);
        productInformationViewModel = new ViewModelProvider(requireActivity()).get(ProductInformationViewModel.class);
        customerOrderViewModel = new ViewModelProvider(requireActivity()).get(CustomerOrderViewModel.class);
        employeeReservationViewModel = new ViewModelProvider(requireActivity()).get(EmployeeReservationViewModel.class);
        timeReservationViewModel = new ViewModelProvider(requireActivity()).get(TimeReservationViewModel.class);
    }

    private void observeHomeViewModel() {
        // The observer is bound to the view lifecycle, so this must run after the view exists.
        // LiveData gives its latest value to each new observer, so an effect is delivered again to
        // a recreated view until that value is replaced. Most branches that finish here end with
        // homeViewModel.noAction().
        homeViewModel.getUiEffect().observe(getViewLifecycleOwner(), effect -> {
            Log.d("HomeFragment", "home effect: " + effect);
            if (effect instanceof HomeEffect.ShowSaveOrderDialog) {
                showReceiptNameChangeDialog();
            } else if (effect instanceof HomeEffect.OnSaveOrderSuccess) {
                HomeEffect.OnSaveOrderSuccess successEffect = (HomeEffect.OnSaveOrderSuccess) effect;
                handleHoldSaveSuccess(successEffect.getOpenBillReceipt(), successEffect.getKotPrinterList(), successEffect.getOpenOrderStatus());
            } else if (effect instanceof HomeEffect.OnSaveOrderFailed) {
                HomeEffect.OnSaveOrderFailed failedEffect = (HomeEffect.OnSaveOrderFailed) effect;
                showHoldDataSaveFailedDialog(failedEffect.getQueryResultMap());
            } else if (effect instanceof HomeEffect.ShowSaveOrderEditNotAllowedAlert) {
                HomeEffect.ShowSaveOrderEditNotAllowedAlert notAllowedEffect = (HomeEffect.ShowSaveOrderEditNotAllowedAlert) effect;
                showEditNotAllowedAlert(notAllowedEffect.getMainInvoiceNumber(), notAllowedEffect.isEditReceipt());
            } else if (effect instanceof HomeEffect.ShowCustomDiscountDialog) {
                showCustomDiscountDialog();
            } else if (effect instanceof HomeEffect.ShowDiscountPlanDialog) {
                discountPlanViewModel.loadData();
                showDiscountPlanDialog();
            } else if (effect instanceof HomeEffect.ShowComboDialog) {
                HomeEffect.ShowComboDialog comboEffect = (HomeEffect.ShowComboDialog) effect;
                showComboDialog(comboEffect.getWriteMethod(), comboEffect.getReceiptItem());
            } else if (effect instanceof HomeEffect.DisplayHomeOptions) {
                HomeEffect.DisplayHomeOptions optionsEffect = (HomeEffect.DisplayHomeOptions) effect;
                // A new HomeOptions is built on each request. The options icon is re-enabled only
                // when that popup is dismissed.
                homeOptions = new HomeOptions(context, homeViewModel, getValidator());
                homeOptions.setOnDismissCallback(new Runnable() {
                    @Override
                    public void run() {
                        optionsImageView.setEnabled(true);
                    }
                });
                homeOptions.setupAndShowHomeOptions(optionsImageView, optionsEffect.getOptions(), cartViewModel.getReceipt());
            } else if (effect instanceof HomeEffect.OnCartClearOption) {
                // The dialog cannot be cancelled, so one of the two buttons always runs, and both
                // of them call noAction().
                new AlertDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.home_fragment_Invoice_title_si_cart))
                        .setMessage(context.getResources().getString(R.string.home_fragment_invoice_body_si_cart))
                        .setCancelable(false)
                        .setPositiveButton(context.getResources().getString(R.string.home_fragment_btn_clear), (dialog, which) -> {
                            clearCart(true, true);
                            homeViewModel.noAction();
                        })
                        .setNegativeButton(context.getResources().getString(R.string.home_fragment_cancel), (dialog, which) -> {
                            homeViewModel.noAction();
                        })
                        .show();
            } else if (effect instanceof HomeEffect.AskPermissionToDeleteVoucher) {
                askPermissionToDeleteVoucher();
            } else if (effect instanceof HomeEffect.OnAddCommonTaxOption) {
                commonTaxViewModel.loadCommonTaxesAndCharges();
                showCommonTaxDialog();
            } else if (effect instanceof HomeEffect.OnReserveTablesOption) {
                showTableReservationDialog();
            } else if (effect instanceof HomeEffect.OnAssignEmployeesOption) {
                DialogSelectEmployee dialogSelectEmployee = DialogSelectEmployee.newInstance();
                dialogSelectEmployee.showDialogFragment(getChildFragmentManager(), "DialogSelectEmployee");
            } else if (effect instanceof HomeEffect.OnAssignAgentOption) {
                AgentDialog agentDialog = new AgentDialog(context, homeViewModel);
                agentDialog.show();
            } else if (effect instanceof HomeEffect.OnViewReservationOption) {
                TimeReservationDialog.newInstance(cartViewModel.getReceipt(), 1, new TimeReservationDialog.TimeReservationListener() {
                    @Override
                    public void edit(String mainInvoiceNumber, String reservationDate, String startTime, String endTime, String tableNo) {
                        // The saved order is loaded again by its main invoice number before
                        // editing, rather than using the receipt passed to the dialog.
                        OpenBillReceipt openBillReceipt = DataBase2.getCOByMainInvoiceNumber(mainInvoiceNumber);
                        editBill(openBillReceipt, false, null, null);
                        homeViewModel.noAction();
                    }

                    @Override
                    public void delete(OpenBillReceipt openBillReceipt) {
                        deleteHoldReceipts(openBillReceipt);
                    }

                    @Override
                    public void confirm(String mainInvoiceNumber, COTimeDTO timeDTO, String tableId, String paxCount) {
                    }

                    @Override
                    public void onDismiss() {
                        homeViewModel.noAction();
                    }
                }).show(getChildFragmentManager(),"TimeReservationDialogFragment");
            } else if (effect instanceof HomeEffect.OnCreateCustomerOrderOption) {
                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER);
                showCreateCustomerOrderButton();
                homeViewModel.noAction();
            } else if (effect instanceof HomeEffect.OnCreateCustomerReservationOption) {
                draneTiaCart.setReceiptStatus(DraneTiaCart.STATUS_RECEIPT_RESERVATION);
                showCreateReservationButton();
                homeViewModel.noAction();
            } else if (effect instanceof HomeEffect.OnSyncOption) {
                ((MainActivity) activity).sync();
                homeViewModel.noAction();
            } else if (effect instanceof HomeEffect.OnOpenDrawerOption) {
                // noAction() is called on both the success and the failure path, so a drawer error
                // does not leave the effect pending. The exception is only logged.
                try {
                    openCashDrawer(true);
                    homeViewModel.noAction();
                } catch (Exception e) {
                    Log.e("HomeFragment", "Error opening cash drawer", e);
                    homeViewModel.noAction();
                }
            } else if (effect instanceof HomeEffect.OnShowKOTLogOption) {
                showFailedKOTDialog(Constant.VIEW_ALL_PRINTER_LOG, null);
            } else if (effect instanceof HomeEffect.ShowVoucherDialog) {
                openPurchaseVoucherDialog();
            } else if (effect instanceof HomeEffect.OnAddVoucherToProductErrorDialog) {
                showAddVoucherToProductCartErrorDialog();
            } else if (effect instanceof HomeEffect.ShowShiftCloseDialog) {
                getShiftManager().showShiftCloseDialog();
            } else if (effect instanceof HomeEffect.ShowAddProductsErrorDialogOnVoucher) {
                showAddProductToVoucherCartErrorDialog();
            } else if (effect instanceof HomeEffect.OnVoucherDeletionResponseReceived) {
                HomeEffect.OnVoucherDeletionResponseReceived voucherDeletionEffect = (HomeEffect.OnVoucherDeletionResponseReceived) effect;
                // The cart, product quantities and charge total are refreshed only when a voucher
                // was actually deleted.
                if (voucherDeletionEffect.getHasDeletedVoucher()) {
                    draneTiaCart.sync();
                    productViewModel.syncProducts();
                    displayCartProductsQTY();
                    setChargeButtonTotal();
                }
                // getError() must not be null, because isBlank() is called on it. An empty or
                // whitespace-only error shows no toast.
                if (!voucherDeletionEffect.getError().isBlank()) {
                    CommonMethod.showToast(context, voucherDeletionEffect.getError());
                }
                // Once the receipt has no items left, the cart is either cleared completely or
                // switched back from voucher mode to a normal product receipt, with the order
                // types, buttons, discount image and table views restored.
                if (SingletonReceipt.getInstance().getReceipt().getNumberOfItem() == 0.0) {
                    if (voucherDeletionEffect.getToClearCart()) {
                        clearCart(true, true);
                    } else {
                        // Reset the voucher label and reset order type in cart.
                        cartViewModel.getReceipt().setIsVoucherReceipt(false);
                        draneTiaCart.showOrderTypesSpinner();
                        // Hide buttons that apply only to product receipts
                        hideProductReceiptOnlyButtons();
                        toggleMainButtons();
                        showDiscountImage(true);
                        toggleReservationTableSelectView(null);
                        toggleTableLandscapeView();
                    }
                }
                homeViewModel.noAction();
            } else if (effect instanceof HomeEffect.ShowVoucherDeletionFromCartErrorMsg) {
                HomeEffect.ShowVoucherDeletionFromCartErrorMsg errorMsgEffect = (HomeEffect.ShowVoucherDeletionFromCartErrorMsg) effect;
                showVoucherDeletionFromCartErrorMsg(errorMsgEffect.getError());
            } else if (effect instanceof HomeEffect.ShowItemCustomizeDialog) {
                HomeEffect.ShowItemCustomizeDialog itemCustomizeEffect = (HomeEffect.ShowItemCustomizeDialog) effect;
                showItemCustomizeDialog(itemCustomizeEffect.getItemCustomizeType(), itemCustomizeEffect.getReceiptItem());
            } else if (effect instanceof HomeEffect.ShowOrderTypesSpinner) {
                draneTiaCart.showOrderTypesSpinner();
            } else if (effect instanceof HomeEffect.SaveReceiptItem) {
                HomeEffect.SaveReceiptItem itemEffect = (HomeEffect.SaveReceiptItem) effect;
                Log.d("HomeFragment", "save _inhand_qty_ " + itemEffect.getReceiptItem().getInHandQty());
                itemEffect.getReceiptItem().setItemWriteFrom(ReceiptItem1.ITEM_CUSTOMIZE_DIALOG);
                // ADD_NEW_ITEM saves a new item, and any other customize type updates an existing
                // one. The item is first marked as written from the customize dialog, and the
                // dialog is dismissed in both cases.
                if (itemEffect.getItemCustomizeType() == ADD_NEW_ITEM)
                    saveProduct(itemEffect.getReceiptItem(), null);
                else updateSavedProduct(itemEffect.getReceiptItem());
                // itemCustomizeDialog1 must already have been assigned when this effect arrives,
                // or dismiss() throws a NullPointerException.
                itemCustomizeDialog1.dismiss();
            } else if (effect instanceof HomeEffect.OnCartItemUpdateSuccess) {
                // The product grid quantity is updated before the cart is synced, so the quantity
                // badge and charge total read the updated cart.
                productsViewController.addProductQTY(((HomeEffect.OnCartItemUpdateSuccess) effect).getReceiptItem());
                homeViewModel.syncCart();
                displayCartProductsQTY();
                setChargeButtonTotal();
            } else if (effect instanceof HomeEffect.ShowProductInfo) {
                showProductInformationDialog(((HomeEffect.ShowProductInfo) effect).getProduct());
            } else if (effect instanceof HomeEffect.ShowCustomerOrderDialog) {
                showCustomerOrderDialog();
            } else if (effect instanceof HomeEffect.ShowReservationInfo) {
                openReservedInformationDialog(context, ((HomeEffect.ShowReservationInfo) effect).getOpenBillReceipt());
            } else if (effect instanceof HomeEffect.ShowEmployeeReservationDialog) {
                showEmployeeReservationDialog();
            }
        });
        homeViewModel.getUiState().observe(getViewLifecycleOwner(), state -> {
            if (state.isLoading()) {
                // One progress dialog is created lazily, with an empty message, and reused for
                // every later loading state.
                if (draneTiaProgressDialog == null)
                    draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
                draneTiaProgressDialog.show();
            } else if (!state.isLoading() && draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
                draneTiaProgressDialog.dismiss();
            }
            // The delete confirmation opens on every state emission where the flag is set and an
            // item is present.
            if (state.isCartItemDeleteConfirmationVisible() && state.getItemToDelete() != null) {
                askOpenBillItemDelete(state.getItemToDelete(), cartViewModel.getCartItemOnClickFinishListener());
            }
            // finishSyncCart() follows the sync so the request is reported as handled.
            if (state.isSyncCart()) {
                draneTiaCart.sync();
                homeViewModel.finishSyncCart();
            }
        });
    }

    /**
     * The order matters here. The cart is cleared before the KOT is sent and the upload runs, and
     * printing uses the receipt carried by the effect, so it does not depend on the cart that was
     * just emptied. The upload covers both new records and records whose earlier upload failed, so
     * failed uploads are retried on every successful save.
     */
    private void handleHoldSaveSuccess(OpenBillReceipt receipt, List<ExternalPrinterAdapter> kotPrinterList, MakeKOTReceiptKT.OrderStatus openOrderStatus) {
        clearCart(true, true);
        sendKOT(kotPrinterList, openOrderStatus, "SAVE_HOLD");
        uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
        printHoldReceipt(receipt);
        saveButton.setEnabled(true);
        if (ProfileData.getInstance().isTableLayoutHomeEnable())
            showTableReservationDialog();


        homeViewModel.noAction();
    }

    private void showEditNotAllowedAlert(String mainInvoiceNumber, boolean isEditReceipt) {
        // For an edited receipt, the user is told it was likely completed or cancelled on another
        // terminal, and the cart is cleared. A new receipt instead gets the generic failure dialog
        // with an empty result map.
        if (isEditReceipt) {
            CommonMethod.showAlertDialog(
                    context,
                    "Receipt couldn't be saved (" + mainInvoiceNumber + ")",
                    "Likely completed or canceled by another terminal. Apologies for any inconvenience caused.",
                    "Ok",
                    null,
                    null
            );
            clearCart(true, true);
        } else {
            showHoldDataSaveFailedDialog(new HashMap<>());
        }
    }

    private void intiPageViewModel() {
        Log.d("HomeFragment", "intiPageViewModel: " + isPageViewCanDisplay());
        // PageViewModel is scoped to this fragment, not the activity, and is created only when the
        // page view can display. Otherwise the field keeps its earlier value, which may be null,
        // so callers must check it.
        if (isPageViewCanDisplay()) {
            pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        }
        if (pageViewModel == null) {
            Log.d("HomeFragment", "intiPageViewModel: pageViewModel null");
        } else {
            Log.d("HomeFragment", "intiPageViewModel: pageViewModel not null");
        }
    }

    private Activity getActivityFromContext(Context context) {
        // The loop walks down the ContextWrapper chain until it finds an Activity. It returns null
        // if the chain ends in a context that is neither a wrapper nor an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

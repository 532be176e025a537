package com.norvenex.fragments.home;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.HomeCategoryLandAdapter;
import com.norvenex.customViews.DraneTiaBarcodeScanner;
import com.norvenex.customViews.DraneTiaCart;
import com.norvenex.database.ProductsDB;
import com.norvenex.dialog.DialogReservation;
import com.norvenex.helpers.CartItemOnClickFinishedListener;
import com.norvenex.models.Category;
import com.norvenex.models.Feature;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.repositories.ReceiptRepository;
import com.norvenex.util.AppExecutors;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DynamicData;
import com.norvenex.util.NotificationPlayer;
import com.norvenex.util.RecyclerItemDeleteListener;
import com.norvenex.validator.PermissionGranted;
import com.norvenex.validator.ShiftStarted;
import com.norvenex.viewmodels.CartViewModel;
import com.norvenex.viewmodels.ProductViewModel;
import com.valvovo.feature.weightscale.presentation.WeightScaleUsbPermissionReceiver;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.navigators.FragmentNavigator;

public class HomeFragment extends Hilt_HomeFragment implements View.OnClickListener,
        NFCManager.Listener, DualPricingObserver.CallBack, ECommerceAPIObserver.ECommerceAPICallerCallBack,
        FeatureObserver.FeatureObserverCallBack, FirebasePushObserver.FirebasePushObserverCallBack,
        HoldSyncAPICaller.HoldSyncAPICallerCallBack, OrderTypeObserver.OrderTypeObserverCallBack,
        InternalBarcodeSwitchChangeObserver.CallBack {
    /**
     * Mode value passed to showItemCustomizeDialog when an existing cart line is edited.
     */
    public static int UPDATE_EXISTING_ITEM = 2;

    private boolean categoryVisibilityPortrait = false;
    private ExpandableListView categoryExpandableListView;
    private View expandableCategoryListPreviousSelectedChildView, expandableCategoryListPreviousSelectedGroupView;
    private Category selectedCategory;
    private DraneTiaCart draneTiaCart;
    private LinearLayout main_wrapper, rightSidePanelLinearLayout, favouriteProductEmptyLayout, pagesInfoLayout;
    private ProductsViewController productsViewController;
    private RelativeLayout wrapperCart, searchLandscapeLinearLayout, openShiftCreateProductRelativeLayout;
    private SearchView productsSearchViewPortrait;
    private ImageView discountImageView, customerImageView, favouriteEmptyImageView, optionsImageView, reserveTablesLandscapeImageView;
    private TextView categoryInfoTextViewPortrait;
    private DialogReservation dialogReservation;
    private DraneTiaBarcodeScanner draneTiaBarcodeScanner;
    private BaseActivity activity;
    private Context context;
    private final AppExecutors executors = AppExecutors.getInstance();
    private final Executor main = AppExecutors.getInstance().mainThreadExecutor();
    private volatile boolean viewDestroyed = false;
    private Button openBillButton, chargeButton, saveButton, doneSwapEditButton;
    private LinearLayout createCustomerOrderButtonLayout, createReservationButtonLayout;
    private ProductViewModel productViewModel;
    private CartViewModel cartViewModel;
    private WeightScaleViewModel weightScaleViewModel;
    private WeightScaleUsbPermissionReceiver weightScaleUsbPermissionReceiver;
    private FragmentNavigator.Listener navigationListener;

    private void initiateCart() {
        // Scoped to the activity, so this fragment, the cart view and the dual display manager
        // share one CartViewModel. The factory runs only when the activity has no instance yet.
        cartViewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new CartViewModel(dataBase, new ReceiptRepository((Application) context.getApplicationContext()));
            }
        }).get(CartViewModel.class);
        // Bound to the view lifecycle, so updates stop once the view is destroyed and do not reach
        // a detached cart.
        cartViewModel.getViewModel().observe(getViewLifecycleOwner(), draneTiaCart::setProducts);
        draneTiaCart.setCartViewModel(cartViewModel);
        activity.getDualDisplayManager().setCartViewModel(cartViewModel);
    }

    private void enableFavouriteSwap() {
        enableSwap();
    }

    private void enablePagesSwap() {
        // These views are null in layouts that lack them. The side panel and page info then stay
        // untouched, and only the common swap changes apply.
        if (rightSidePanelLinearLayout != null && pagesInfoLayout != null) {
            rightSidePanelLinearLayout.setVisibility(View.GONE);
            showPagesInfo();
        }
        enableSwap();
    }

    private void enableSwap() {
        // While swapping, checkout and order actions are hidden and only the done button remains,
        // so the cart cannot change mid-edit.
        chargeButton.setVisibility(View.GONE);
        openBillButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        createCustomerOrderButtonLayout.setVisibility(View.GONE);
        createReservationButtonLayout.setVisibility(View.GONE);
        doneSwapEditButton.setVisibility(View.VISIBLE);
        // The main wrapper's tag marks the orientation. Portrait hides the cart and toolbar icons,
        // while landscape only hides the search bar.
        if (!main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            wrapperCart.setVisibility(View.GONE);
            productsSearchViewPortrait.setVisibility(View.GONE);
            showBarcodeImage(false);
            discountImageView.setVisibility(View.GONE);
            customerImageView.setVisibility(View.GONE);
            optionsImageView.setVisibility(View.GONE);
        } else searchLandscapeLinearLayout.setVisibility(View.GONE);
        enableReceiptOptions(false);
    }

    private void showPagesInfo() {
        pagesInfoLayout.setVisibility(View.VISIBLE);
    }

    private void favouriteProductsListVisibility() {
        if (main_wrapper.getTag().equals(Constant.LANDSCAPE)) {
            openShiftCreateProductRelativeLayout.setVisibility(View.GONE);
        }
        if (selectedCategory != null && selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            // The empty state appears only when the controller shows no items and the database has
            // no favourites either.
            if (productsViewController.getItemCount() == 0 && !ProductsDB.hasFavouriteProducts()) {
                productsViewController.setProductsVisibility(View.GONE);
                favouriteProductEmptyLayout.setVisibility(View.VISIBLE);
                CommonMethod.setBitMap(context, favouriteEmptyImageView, "items_add_to_favorite.png");
            } else {
                productsViewController.setProductsVisibility(View.VISIBLE);
                favouriteProductEmptyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showEcommerceIndicator() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                // The red indicator is drawn only when context is present. Clearing it does not
                // need context.
                if (DynamicData.isShowEcommerceOrderNotification(context)) {
                    if (context != null) {
                        Drawable img = context.getResources().getDrawable(R.drawable.indicator_circle_red_10);
                        openBillButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                    }
                } else {
                    openBillButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
    }

    private void startNotificationToneFunc() {
        // Plays the tone when order permission is granted and stops any playing tone otherwise.
        if (getValidator().checkOrderPermission(activity, dataBase) instanceof PermissionGranted) {
            NotificationPlayer.getInstance(context).playNotification();
        } else {
            NotificationPlayer.getInstance(context).stopNotification();
        }
    }

    private void toggleTableLandscapeView() {
        if (reserveTablesLandscapeImageView != null) {
            int enable = activity.getValidator().getUserEnable("3006");
            // The table icon is hidden if any of these holds: the service area feature is off,
            // there is no order destination and the web table feature is also off, the user enable
            // value is anything but 2, or the current receipt is a voucher receipt. It is shown
            // only when none apply.
            int orderTypeApproval = !dataBase.getFeature(Feature.featureServiceArea) || (dataBase.getOrderDestination().isEmpty() && !dataBase.getFeature(Feature.featureWebTable)) || enable != 2 || cartViewModel.getReceipt().isVoucherReceipt() ? View.GONE : View.VISIBLE;
            reserveTablesLandscapeImageView.setVisibility(orderTypeApproval);
        }
    }

    /**
     * Each unregister here mirrors a register in onResume. The receiver must have been registered
     * first, because unregisterReceiver throws IllegalArgumentException for an unknown receiver.
     */
    @Override
    public void onPause() {
        super.onPause();
        draneTiaBarcodeScanner.pauseCamera();
        unRegisterFragmentListeners();
        unRegisterCategoryUpdateCallBack();
        unRegisterShiftManagerListener();
        unRegisterProductSyncListener();
        unRegisterNavigationListeners();
        draneTiaCart.onPause();
        requireContext().unregisterReceiver(weightScaleUsbPermissionReceiver);
    }

    private void unRegisterCartListeners() {
        draneTiaCart.clearListeners();
    }

    private void unRegisterNavigationListeners() {
        // Clearing with null stops navigation events from reaching this fragment while it is
        // paused.
        getNavigator().setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        draneTiaCart.onResume();
        registerFragmentListeners();
        registerCategoryListener();
        registerShiftManagerListener();
        registerProductSyncListener();
        registerNavigationListener();
        registerInternalBarcodeSwitchChangeListener();
        registerWeightScaleListener();
        weightScaleViewModel.onResume();
        if (dialogReservation != null) dialogReservation.refresh();
    }

    private void registerWeightScaleListener() {
        IntentFilter intentFilter = new IntentFilter("com.norvenex.USB_PERMISSION");
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // Not exported, so other apps cannot deliver the custom permission action. System USB
        // attach and detach broadcasts still arrive.
        ContextCompat.registerReceiver(context, weightScaleUsbPermissionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void registerNavigationListener() {
        // Any navigation event, whatever its tag, moves focus back to barcode input.
        navigationListener = tag -> barcodeFocus();
        getNavigator().setListener(navigationListener);
    }

    private void registerCartListeners() {
        draneTiaCart.setProductListener(new DraneTiaCart.ProductListener() {
            @Override
            public void productRemove(ReceiptItem1 item, RecyclerItemDeleteListener recyclerItemDeleteListener) {
                // Lines marked ITEM_DELETE_ONLY go through the confirmation path. Every other line
                // is removed at once.
                if (item.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY)
                    askOpenBillItemDelete(item, null);
                else {
                    recyclerItemDeleteListener.onItemDelete();
                    // Deleted by original line number, then the cart, product list, quantity and
                    // total are refreshed so they match the database.
                    DataBase2.deleteItem(item.getOriginalLineNo());
                    draneTiaCart.sync();
                    productViewModel.syncProducts();
                    displayCartProductsQTY();
                    setChargeButtonTotal();
                }
            }

            @Override
            public void cartQTYChange(double amount) {
            }
        });
        draneTiaCart.setReceiptListener(new DraneTiaCart.ReceiptListener() {
            @Override
            public void onItemsEmpty() {
                setChargeButtonTotal();
                toggleMainButtons();
                //If after producs list item selected, after cart switch, if cart empties, switch
                //to products list
                if (main_wrapper.getTag().equals(Constant.PORTRAIT) && draneTiaCart.getVisibility() == View.VISIBLE) {
                    showProductsViewFromCart();
                }
            }

            @Override
            public void onItemClicked(ReceiptItem1 item, CartItemOnClickFinishedListener listener) {
                // For new voucher, if clicked on item, we need to remove it from cart
                Log.d("HomeFragment", "_onItemClicked_InsertUpdate_ " + item.getInsertUpdate());
                // Voucher lines cannot be customized, so clicking one offers removal instead of
                // opening the item dialog.
                if (item.isVoucher()) {
                    askOpenBillItemDelete(item, listener);
                } else {
                    // Opens the dialog in UPDATE_EXISTING_ITEM mode (2) so the existing line is
                    // edited, then re-enables cart clicks.
                    showItemCustomizeDialog(UPDATE_EXISTING_ITEM, item);
                    enableCartItemClickable(listener);
                }
            }

            @Override
            public void OnSynced() {
                displayCartProductsQTY();
                setChargeButtonTotal();
                checkAutoDiscountForReceipt();
            }

            @Override
            public void onFirstItemAdded() {
            }
        });

        draneTiaCart.setOrderTypeChangeListener(new DraneTiaCart.OrderTypeChangeListener() {
            @Override
            public void onItemsChange() {
                setChargeButtonTotal();
            }
        });
    }

    private void initializeCategory() {
        if (categoryExpandableListView != null) {
            getCategoryAsync(categoryList -> {
                HomeCategoryLandAdapter homeCategoryLandAdapter = new HomeCategoryLandAdapter(context, categoryList);
                categoryExpandableListView.setAdapter(homeCategoryLandAdapter);

                categoryExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                        TextView categoryTextView = view.findViewById(R.id.name);
                        unSelectPreviousSelectedCategoryAndSubCategory(view);
                        expandableCategoryListPreviousSelectedGroupView = view;
                        selectedCategory = categoryList.get(groupPosition);

                        Log.d("HomeFragment", "onGroupClick_selectedCategory " + selectedCategory.getCategoryCode());

                        // Choosing the voucher category does not filter products or recolor the
                        // label. It opens the voucher purchase dialog instead.
                        if (selectedCategory.getCategoryCode().equals(Category.VOUCHERS_CATEGORY)) {
                            // Vouchers need a started shift. They can only join an empty cart or a
                            // cart that already holds vouchers, and they require network access.
                            if (getValidator().getShiftState(dataBase) instanceof ShiftStarted) {
                                boolean isCartEmpty = productViewModel.isCartEmpty();
                                boolean doesCartHasVouchers = productViewModel.doesCartHasVouchers();
                                if (isCartEmpty || doesCartHasVouchers) {
                                    if (activity.getDeviceNetworkAvailabilityChecker().isNetworkAvailable(context)) {
                                        openPurchaseVoucherDialog();
                                    } else {
                                        CommonMethod.showToast(context, R.string.voucher_no_internet_alert);
                                    }
                                } else {
                                    showAddVoucherToProductCartErrorDialog();
                                }
                            } else {
                                getShiftManager().showShiftCloseDialog();
                            }
                        } else {
                            categoryTextView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            productsViewController.setSelectedCategory(selectedCategory.getCategoryCode());
                            filterProductsByCategories("");

                            if (main_wrapper.getTag().equals(Constant.PORTRAIT)) {
                                if (selectedCategory.getCategoryCode().equals(Category.ALL_PRODUCTS_CATEGORY)) {
                                    productsViewController.getFavouriteViewController().disableEditFavoriteList();
                                    categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_all));
                                } else if (selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                                    categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_favourite));
                                } else {
                                    productsViewController.getFavouriteViewController().disableEditFavoriteList();
                                    categoryInfoTextViewPortrait.setText(selectedCategory.getCategoryName());
                                }

                                categoryVisibilityPortrait = false;
                                showCategoriesOnPortrait(false);
                            }
                        }

                        // Runs for every group, including vouchers, so favourite editing state
                        // always follows selectedCategory.
                        setEditFavourite();
                        if (expandableListView.isGroupExpanded(groupPosition))
                            expandableListView.collapseGroup(groupPosition);
                        else expandableListView.expandGroup(groupPosition);
                        // Returning true consumes the click, so the default toggle does not run.
                        // Expansion is toggled by hand above.
                        return true;
                    }
                });

                categoryExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int subCategoryPosition, long id) {
                        TextView categoryTextView = view.findViewById(R.id.name);
                        categoryTextView.setTextColor(context.getResources().getColor(R.color.colorAccent));

                        unSelectPreviousSelectedCategoryAndSubCategory(view);
                        expandableCategoryListPreviousSelectedChildView = view;
                        // Here the controller receives the parent category's name, while a group
                        // click passes the category code.
                        productsViewController.setSelectedCategory(categoryList.get(groupPosition).getCategoryName());

                        // A subcategory click keeps the parent group as selectedCategory. The
                        // subcategory name is used only as the filter.
                        selectedCategory = categoryList.get(groupPosition);
                        String subCategoryName = homeCategoryLandAdapter.getChild(groupPosition, subCategoryPosition).toString();
                        filterProductsByCategories(subCategoryName);

                        if (main_wrapper.getTag().equals(Constant.PORTRAIT)) {
                            categoryInfoTextViewPortrait.setText(subCategoryName);
                            categoryVisibilityPortrait = false;
                            showCategoriesOnPortrait(false);
                        }
                        return true;
                    }
                });

                // Index 0 is always the predefined "All" category, since getPredefinedCategories
                // adds it first unconditionally.
                if (categoryExpandableListView != null)
                    categoryExpandableListView.setSelectedGroup(0);
            });
        }
    }

    /**
     * Synchronous variant that reads the database on the calling thread. It never includes the
     * favourite or voucher entries.
     */
    private List<Category> getCategory() {
        List<Category> categoryList = new ArrayList<>();
        categoryList.addAll(getPredefinedCategories(false, false));
        categoryList.addAll(ProductsDB.getAllCategories(false));
        return categoryList;
    }

    /**
     * Loads categories in two phases. The predefined entries are built on the calling thread
     * because they read strings through the context. Database categories are then read on the
     * database executor and appended after them. The callback is posted back to the main executor.
     */
    private void getCategoryAsync(CategoriesCallback callback) {
        List<Category> categoryList = new ArrayList<>(getPredefinedCategories(true, true));
        // Cleared on every load, so a flag set by an earlier view does not suppress a load for the
        // current view. The field is volatile because the posted runnable checks it.
        viewDestroyed = false;
        executors.dbExecutor().execute(() -> {
            List<Category> dbCategories = ProductsDB.getAllCategories(true);
            categoryList.addAll(dbCategories);
            main.execute(() -> {
                // The callback is dropped if the view was destroyed, the fragment was detached, or
                // no view exists while the database read ran. Touching the list view after that
                // would act on stale views.
                if (!viewDestroyed && isAdded() && getView() != null)
                    callback.onLoaded(categoryList);
            });
        });
    }

    private List<Category> getPredefinedCategories(boolean includeFavourite, boolean includeVouchers) {
        List<Category> categories = new ArrayList<>();

        Category category = new Category();
        category.setCategoryName(context.getString(R.string.home_fragment_all));
        category.setCategoryCode(Category.ALL_PRODUCTS_CATEGORY);
        category.setSubCategory(new ArrayList<>());
        categories.add(category);

        // The favourites entry is added only when requested and getOrientation() returns 1.
        if (includeFavourite && getOrientation() == 1) {
            category = new Category();
            category.setCategoryCode(Category.FAVOURITE_PRODUCTS_CATEGORY);
            category.setCategoryName(context.getString(R.string.home_fragment_favourite));
            category.setSubCategory(new ArrayList<>());
            categories.add(category);
        }

        // The vouchers entry is added only when requested and the voucher feature is enabled.
        if (includeVouchers && dataBase.getFeature(Feature.featureVouchers)) {
            category = new Category();
            category.setCategoryCode(Category.VOUCHERS_CATEGORY);
            category.setSubCategory(new ArrayList<>());
            category.setCategoryName(context.getString(R.string.voucher_purchase_dialog_vouchers));
            categories.add(category);
        }
        return categories;
    }

    private void setEditFavourite() {
        if (selectedCategory.getCategoryCode().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            productsViewController.getFavouriteViewController().favouriteSelected();
        } else {
            disableSwapProducts();
            productsViewController.normalProductSelected();
        }
    }

    /**
     * Resets the previously selected group and child labels to the dark color, skipping the view
     * just clicked. Passing null resets both.
     */
    private void unSelectPreviousSelectedCategoryAndSubCategory(View view) {
        if (expandableCategoryListPreviousSelectedGroupView != null)
            if (view == null || expandableCategoryListPreviousSelectedGroupView != view) {
                TextView textView = expandableCategoryListPreviousSelectedGroupView.findViewById(R.id.name);
                textView.setTextColor(context.getResources().getColor(R.color.text_color_dark));
            }

        if (expandableCategoryListPreviousSelectedChildView != null)
            if (view == null || expandableCategoryListPreviousSelectedChildView != view) {
                TextView textView1 = expandableCategoryListPreviousSelectedChildView.findViewById(R.id.name);
                textView1.setTextColor(context.getResources().getColor(R.color.text_color_dark));
            }
    }

    public void selectDefaultCategory() {
        // Builds a fresh "All" category rather than taking one from the loaded list. It also
        // resets the label, highlights, swap mode and filter, and hides the portrait category
        // panel.
        selectedCategory = new Category();
        selectedCategory.setCategoryName(context.getString(R.string.home_fragment_all));
        selectedCategory.setCategoryCode(Category.ALL_PRODUCTS_CATEGORY);
        productsViewController.setSelectedCategory(Category.ALL_PRODUCTS_CATEGORY);
        categoryInfoTextViewPortrait.setText(context.getString(R.string.home_fragment_all));
        unSelectPreviousSelectedCategoryAndSubCategory(null);
        disableSwapProducts();
        productsViewController.normalProductSelected();
        filterProductsByCategories("");
        categoryVisibilityPortrait = false;
        showCategoriesOnPortrait(false);
    }

    public interface CategoriesCallback {
        void onLoaded(List<Category> result);
    }
}

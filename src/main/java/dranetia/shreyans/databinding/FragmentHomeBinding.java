/*
 * Wraps the home layout in typed references to its views. Some views are required and others
 * optional. Either inflate overload inflates the layout and passes the root to bind. bind walks
 * the ids in a fixed order. A required view that is missing ends the walk with a
 * NullPointerException naming its id. An optional view that is missing is simply stored as null.
 * One optional child, the open-shift create-product view, is wrapped in its own binding through
 * that class's bind. The root must be a LinearLayout, and it fills both rootView and mainWrapper.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaCart;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;

import dranetia.shreyans.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barcodeFocus;

  @NonNull
  public final DraneTiaBarcodeScanner barcodeScanner;

  @Nullable
  public final TextView cartItemNumberText;

  @NonNull
  public final DraneTiaCart cartView;

  @Nullable
  public final View categorySeparatorLandscape;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView favouriteEmptyIcon;

  @NonNull
  public final LinearLayout favouriteProductEmptyLayout;

  @Nullable
  public final LinearLayout homeCategorySectionLandscape;

  @NonNull
  public final RecyclerView homeProductRecycler;

  @Nullable
  public final LinearLayout homeProductsSectionLandscape;

  /**
   * Same object as rootView, because bind casts the root to fill it instead of looking it up.
   */
  @NonNull
  public final LinearLayout mainWrapper;

  @NonNull
  public final TextView noProductTextView;

  /**
   * A nested binding rather than a view. It is non-null only when a view with id
   * open_shift_create_product_layout exists under the root.
   */
  @Nullable
  public final OpenShiftCreateProductLayoutBinding openShiftCreateProductLayout;

  @Nullable
  public final TextView openShiftText;

  @Nullable
  public final LinearLayout pagesInfoLayout;

  @Nullable
  public final LinearLayout productsSectionLandscape;

  @Nullable
  public final LinearLayout rightSidePanel;

  @Nullable
  public final View searchHomeBgSeparator;

  @Nullable
  public final TextView viewItems;

  @Nullable
  public final RelativeLayout wrapperCart;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull View barcodeFocus,
      @NonNull DraneTiaBarcodeScanner barcodeScanner, @Nullable TextView cartItemNumberText,
      @NonNull DraneTiaCart cartView, @Nullable View categorySeparatorLandscape,
      @NonNull ExpandableListView expandableListView, @NonNull ImageView favouriteEmptyIcon,
      @NonNull LinearLayout favouriteProductEmptyLayout,
      @Nullable LinearLayout homeCategorySectionLandscape,
      @NonNull RecyclerView homeProductRecycler,
      @Nullable LinearLayout homeProductsSectionLandscape, @NonNull LinearLayout mainWrapper,
      @NonNull TextView noProductTextView,
      @Nullable OpenShiftCreateProductLayoutBinding openShiftCreateProductLayout,
      @Nullable TextView openShiftText, @Nullable LinearLayout pagesInfoLayout,
      @Nullable LinearLayout productsSectionLandscape, @Nullable LinearLayout rightSidePanel,
      @Nullable View searchHomeBgSeparator, @Nullable TextView viewItems,
      @Nullable RelativeLayout wrapperCart) {
    this.rootView = rootView;
    this.barcodeFocus = barcodeFocus;
    this.barcodeScanner = barcodeScanner;
    this.cartItemNumberText = cartItemNumberText;
    this.cartView = cartView;
    this.categorySeparatorLandscape = categorySeparatorLandscape;
    this.expandableListView = expandableListView;
    this.favouriteEmptyIcon = favouriteEmptyIcon;
    this.favouriteProductEmptyLayout = favouriteProductEmptyLayout;
    this.homeCategorySectionLandscape = homeCategorySectionLandscape;
    this.homeProductRecycler = homeProductRecycler;
    this.homeProductsSectionLandscape = homeProductsSectionLandscape;
    this.mainWrapper = mainWrapper;
    this.noProductTextView = noProductTextView;
    this.openShiftCreateProductLayout = openShiftCreateProductLayout;
    this.openShiftText = openShiftText;
    this.pagesInfoLayout = pagesInfoLayout;
    this.productsSectionLandscape = productsSectionLandscape;
    this.rightSidePanel = rightSidePanel;
    this.searchHomeBgSeparator = searchHomeBgSeparator;
    this.viewItems = viewItems;
    this.wrapperCart = wrapperCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches; the root returned here is always the layout's own
    // root. Attaching with a null parent fails at addView, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view; optional views may be null.
    int id;
    // Every required lookup sets id right before its null check, so a break always reports that
    // view. For example, a missing favourite empty icon leaves id = R.id.favourite_empty_icon, and
    // the message ends in id/favourite_empty_icon.
    missingId: {
      id = R.id.barcode_focus;
      View barcodeFocus = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFocus == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      DraneTiaBarcodeScanner barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // An optional lookup sets id but has no break. The stale id does no harm, because the next
      // required lookup overwrites it before checking.
      id = R.id.cart_item_number_text;
      TextView cartItemNumberText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cart_view;
      DraneTiaCart cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      // Optional, so a null result flows into the constructor unchanged.
      id = R.id.category_separator_landscape;
      View categorySeparatorLandscape = ViewBindings.findChildViewById(rootView, id);

      id = R.id.expandable_listView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.favourite_empty_icon;
      ImageView favouriteEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteEmptyIcon == null) {
        break missingId;
      }

      id = R.id.favourite_product_empty_layout;
      LinearLayout favouriteProductEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteProductEmptyLayout == null) {
        break missingId;
      }

      id = R.id.home_category_section_landscape;
      // Optional, like the other lookups here that are followed by no null check.
      LinearLayout homeCategorySectionLandscape = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_product_recycler;
      RecyclerView homeProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeProductRecycler == null) {
        break missingId;
      }

      id = R.id.home_products_section_landscape;
      LinearLayout homeProductsSectionLandscape = ViewBindings.findChildViewById(rootView, id);

      // A cast, not a lookup. A root that is not a LinearLayout throws ClassCastException before
      // the remaining views are searched.
      LinearLayout mainWrapper = (LinearLayout) rootView;

      // The last required lookup. After it, every remaining view is optional, so bind can no
      // longer throw the missing-view error.
      id = R.id.no_product_text_view;
      TextView noProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (noProductTextView == null) {
        break missingId;
      }

      id = R.id.open_shift_create_product_layout;
      View openShiftCreateProductLayout = ViewBindings.findChildViewById(rootView, id);
      OpenShiftCreateProductLayoutBinding openShiftCreateProductLayoutBinding;
      // With no such view, the nested binding stays null. Otherwise the found view is handed to
      // OpenShiftCreateProductLayoutBinding.bind, which builds the nested holder from it.
      if (openShiftCreateProductLayout == null) {
        openShiftCreateProductLayoutBinding = null;
      } else {
        openShiftCreateProductLayoutBinding = OpenShiftCreateProductLayoutBinding.bind(openShiftCreateProductLayout);
      }

      id = R.id.open_shift_text;
      // The remaining lookups are all optional, and each may yield null independently of the
      // others.
      TextView openShiftText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pages_info_layout;
      LinearLayout pagesInfoLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.products_section_landscape;
      LinearLayout productsSectionLandscape = ViewBindings.findChildViewById(rootView, id);

      id = R.id.right_side_panel;
      LinearLayout rightSidePanel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.search_home_bg_separator;
      View searchHomeBgSeparator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_items;
      TextView viewItems = ViewBindings.findChildViewById(rootView, id);

      id = R.id.wrapperCart;
      RelativeLayout wrapperCart = ViewBindings.findChildViewById(rootView, id);

      // Reached once every required view was found. Optional views are passed as found, null or
      // not.
      return new FragmentHomeBinding((LinearLayout) rootView, barcodeFocus, barcodeScanner,
          cartItemNumberText, cartView, categorySeparatorLandscape, expandableListView,
          favouriteEmptyIcon, favouriteProductEmptyLayout, homeCategorySectionLandscape,
          homeProductRecycler, homeProductsSectionLandscape, mainWrapper, noProductTextView,
          openShiftCreateProductLayoutBinding, openShiftText, pagesInfoLayout,
          productsSectionLandscape, rightSidePanel, searchHomeBgSeparator, viewItems, wrapperCart);
    }
    // Reached only through a break, with id naming the first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

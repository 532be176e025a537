/*
 * Binds the view_all_stock_transfers layout to typed references for its root LinearLayout and
 * thirteen required child views. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both routes end in bind, which looks up
 * every child by id in a fixed order and calls the private constructor only after all lookups
 * succeed. A returned binding therefore has every field set. A layout lacking any listed id fails
 * inside bind with an exception that names that id, so no field is ever left null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ViewAllStockTransfersBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, which casts it to LinearLayout, so the layout's top
   * element must be a LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final ImageView calender;

  @NonNull
  public final Button createSt;

  @NonNull
  public final ImageView print;

  @NonNull
  public final RadioButton radioIn;

  @NonNull
  public final RadioButton radioOut;

  @NonNull
  public final RadioGroup rgInOut;

  @NonNull
  public final RecyclerView rvTransfer;

  @NonNull
  public final SearchView searchSa;

  @NonNull
  public final Space searchSpace;

  @NonNull
  public final Spinner selectShop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ViewAllStockTransfersBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull ImageView calender, @NonNull Button createSt, @NonNull ImageView print,
      @NonNull RadioButton radioIn, @NonNull RadioButton radioOut, @NonNull RadioGroup rgInOut,
      @NonNull RecyclerView rvTransfer, @NonNull SearchView searchSa, @NonNull Space searchSpace,
      @NonNull Spinner selectShop, @NonNull TextView title, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.calender = calender;
    this.createSt = createSt;
    this.print = print;
    this.radioIn = radioIn;
    this.radioOut = radioOut;
    this.rgInOut = rgInOut;
    this.rvTransfer = rvTransfer;
    this.searchSa = searchSa;
    this.searchSpace = searchSpace;
    this.selectShop = selectShop;
    this.title = title;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so layout_ parameters on the root that need a
   * parent are not applied on this path.
   */
  @NonNull
  public static ViewAllStockTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllStockTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards. That way the returned view
    // is the layout's own root rather than the parent, which bind needs so it can cast and search
    // it, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_all_stock_transfers, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already holds this layout's views, whether it came from inflate or from
   * some other inflation; each lookup searches beneath rootView through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static ViewAllStockTransfersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported when several are missing: with both
    // calender and print absent, the block breaks at calender and id keeps R.id.calender.
    missingId: {
      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.calender;
      ImageView calender = ViewBindings.findChildViewById(rootView, id);
      if (calender == null) {
        break missingId;
      }

      id = R.id.create_st;
      Button createSt = ViewBindings.findChildViewById(rootView, id);
      if (createSt == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.radio_in;
      RadioButton radioIn = ViewBindings.findChildViewById(rootView, id);
      if (radioIn == null) {
        break missingId;
      }

      id = R.id.radio_out;
      RadioButton radioOut = ViewBindings.findChildViewById(rootView, id);
      if (radioOut == null) {
        break missingId;
      }

      id = R.id.rg_in_out;
      RadioGroup rgInOut = ViewBindings.findChildViewById(rootView, id);
      if (rgInOut == null) {
        break missingId;
      }

      id = R.id.rv_transfer;
      RecyclerView rvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rvTransfer == null) {
        break missingId;
      }

      id = R.id.search_sa;
      SearchView searchSa = ViewBindings.findChildViewById(rootView, id);
      if (searchSa == null) {
        break missingId;
      }

      id = R.id.search_space;
      Space searchSpace = ViewBindings.findChildViewById(rootView, id);
      if (searchSpace == null) {
        break missingId;
      }

      id = R.id.select_shop;
      Spinner selectShop = ViewBindings.findChildViewById(rootView, id);
      if (selectShop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewAllStockTransfersBinding((LinearLayout) rootView, backBtnIv, calender,
          createSt, print, radioIn, radioOut, rgInOut, rvTransfer, searchSa, searchSpace,
          selectShop, title, txtSubtitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name of
    // the form package:id/entry, for example one ending in id/create_st.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the call with no binding returned, so a caller never holds a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

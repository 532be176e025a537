/*
 * Binds the view_all_grn layout, a LinearLayout screen whose children include back, calendar and
 * print ImageViews, a create Button, a RecyclerView list, a SearchView, a Space, a supplier
 * Spinner and two TextViews. inflate builds the tree and always routes through bind, which
 * resolves the ten children by id one after another and keeps them in final fields. The first id
 * without a matching view ends the lookup with a NullPointerException naming it, so every field of
 * a returned binding is set.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ViewAllGrnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final ImageView calender;

  @NonNull
  public final Button createGrn;

  /**
   * The binding only holds this reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView grnList;

  @NonNull
  public final ImageView print;

  /**
   * This is the AndroidX appcompat SearchView, not android.widget.SearchView, so the layout must
   * use that class under search_grn.
   */
  @NonNull
  public final SearchView searchGrn;

  @NonNull
  public final Space searchSpace;

  @NonNull
  public final Spinner supplierSelect;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtSubtitle;

  private ViewAllGrnBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull ImageView calender, @NonNull Button createGrn, @NonNull RecyclerView grnList,
      @NonNull ImageView print, @NonNull SearchView searchGrn, @NonNull Space searchSpace,
      @NonNull Spinner supplierSelect, @NonNull TextView title, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.calender = calender;
    this.createGrn = createGrn;
    this.grnList = grnList;
    this.print = print;
    this.searchGrn = searchGrn;
    this.searchSpace = searchSpace;
    this.supplierSelect = supplierSelect;
    this.title = title;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllGrnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllGrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The manual addView below attaches the root when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_all_grn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllGrnBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each break leaves id at the failing one, so the
      // exception reports only the first absent view.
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

      id = R.id.create_grn;
      Button createGrn = ViewBindings.findChildViewById(rootView, id);
      if (createGrn == null) {
        break missingId;
      }

      id = R.id.grn_list;
      RecyclerView grnList = ViewBindings.findChildViewById(rootView, id);
      if (grnList == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.search_grn;
      SearchView searchGrn = ViewBindings.findChildViewById(rootView, id);
      if (searchGrn == null) {
        break missingId;
      }

      id = R.id.search_space;
      Space searchSpace = ViewBindings.findChildViewById(rootView, id);
      if (searchSpace == null) {
        break missingId;
      }

      id = R.id.supplier_select;
      Spinner supplierSelect = ViewBindings.findChildViewById(rootView, id);
      if (supplierSelect == null) {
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

      // The root cast requires a LinearLayout root; otherwise ClassCastException is thrown after
      // all ten lookups succeed.
      return new ViewAllGrnBinding((LinearLayout) rootView, backBtnIv, calender, createGrn, grnList,
          print, searchGrn, searchSpace, supplierSelect, title, txtSubtitle);
    }
    // getResourceName maps the numeric id back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

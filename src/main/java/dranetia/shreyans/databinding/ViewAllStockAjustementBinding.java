/*
 * Binds the view_all_stock_ajustement layout, a LinearLayout screen with a RecyclerView list, a
 * type Spinner, back, calendar and print ImageViews, a create Button, a SearchView, a Space and
 * two TextViews. inflate produces the view tree and hands its root to bind, which resolves the ten
 * children by id in a fixed order into final fields. A lookup that returns null stops the
 * sequence, and the id it was seeking is turned into a resource name inside a
 * NullPointerException, so a binding is only ever returned with all views present.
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

public final class ViewAllStockAjustementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ajustementList;

  @NonNull
  public final Spinner ajustementType;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final ImageView calender;

  @NonNull
  public final Button createSa;

  @NonNull
  public final ImageView print;

  /**
   * Typed as the AndroidX appcompat SearchView, so the view under search_sa must be that class or
   * its lookup fails with ClassCastException.
   */
  @NonNull
  public final SearchView searchSa;

  @NonNull
  public final Space searchSpace;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtSubtitle;

  private ViewAllStockAjustementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ajustementList, @NonNull Spinner ajustementType,
      @NonNull ImageView backBtnIv, @NonNull ImageView calender, @NonNull Button createSa,
      @NonNull ImageView print, @NonNull SearchView searchSa, @NonNull Space searchSpace,
      @NonNull TextView title, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.ajustementList = ajustementList;
    this.ajustementType = ajustementType;
    this.backBtnIv = backBtnIv;
    this.calender = calender;
    this.createSa = createSa;
    this.print = print;
    this.searchSa = searchSa;
    this.searchSpace = searchSpace;
    this.title = title;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllStockAjustementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllStockAjustementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes layout params, and addView runs when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_all_stock_ajustement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllStockAjustementBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup searches below rootView and assigns through a typed local, so a view of the
      // wrong class under an id throws ClassCastException rather than breaking out.
      id = R.id.ajustement_list;
      RecyclerView ajustementList = ViewBindings.findChildViewById(rootView, id);
      if (ajustementList == null) {
        break missingId;
      }

      id = R.id.ajustement_type;
      Spinner ajustementType = ViewBindings.findChildViewById(rootView, id);
      if (ajustementType == null) {
        break missingId;
      }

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

      id = R.id.create_sa;
      Button createSa = ViewBindings.findChildViewById(rootView, id);
      if (createSa == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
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

      // All ten children exist at this point; the remaining risk is the LinearLayout cast, which
      // fails if the layout root has a different type.
      return new ViewAllStockAjustementBinding((LinearLayout) rootView, ajustementList,
          ajustementType, backBtnIv, calender, createSa, print, searchSa, searchSpace, title,
          txtSubtitle);
    }
    // id was left at the failed lookup, so with several views missing only the first in the order
    // above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

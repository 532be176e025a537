/*
 * Binds the reservation_dialog layout: a LinearLayout root holding a search box, a spinner inside
 * a wrapper, a swipe-to-refresh container around a RecyclerView, a save button, two images and a
 * title text, plus one included layout. The inflate methods build the tree and pass it to bind,
 * which looks up ten ids in order and fails on the first absent one. The included layout is not
 * kept as a raw view but wrapped in its own CustomSpinnerBinding, so callers reach its children
 * through typeSpinner.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ReservationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final ImageView imgViewExtra;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final Button save;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Spinner spinnerMore;

  @NonNull
  public final RelativeLayout spinnerWrapper;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView tableRv;

  /**
   * Holds a nested binding rather than a view; its root is the view found under type_spinner.
   */
  @NonNull
  public final CustomSpinnerBinding typeSpinner;

  /**
   * Private; reached only from bind with every argument already checked, including the nested
   * binding.
   */
  private ReservationDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull ImageView imgViewExtra, @NonNull TextView itemName, @NonNull Button save,
      @NonNull SearchView searchView, @NonNull Spinner spinnerMore,
      @NonNull RelativeLayout spinnerWrapper, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView tableRv, @NonNull CustomSpinnerBinding typeSpinner) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.imgViewExtra = imgViewExtra;
    this.itemName = itemName;
    this.save = save;
    this.searchView = searchView;
    this.spinnerMore = spinnerMore;
    this.spinnerWrapper = spinnerWrapper;
    this.swipeRefresh = swipeRefresh;
    this.tableRv = tableRv;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only informs the root's layout parameters,
    // and a true attachToParent adds the root by hand, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.reservation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on the missing view, so the message names the
    // first absent id in this order.
    missingId: {
      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.img_view_extra;
      ImageView imgViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (imgViewExtra == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.spinner_more;
      Spinner spinnerMore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMore == null) {
        break missingId;
      }

      id = R.id.spinner_wrapper;
      RelativeLayout spinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWrapper == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.table_rv;
      RecyclerView tableRv = ViewBindings.findChildViewById(rootView, id);
      if (tableRv == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      // Looked up as a plain View and only then passed to CustomSpinnerBinding.bind; if
      // type_spinner itself is absent, the error here names it before that nested bind is ever
      // called.
      View typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_typeSpinner = CustomSpinnerBinding.bind(typeSpinner);

      // The root is cast to LinearLayout, so a tree with another root type fails here after all
      // lookups have passed.
      return new ReservationDialogBinding((LinearLayout) rootView, backBtnIv, imgViewExtra,
          itemName, save, searchView, spinnerMore, spinnerWrapper, swipeRefresh, tableRv,
          binding_typeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

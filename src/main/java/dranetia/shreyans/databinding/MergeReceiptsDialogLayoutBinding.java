/*
 * Binds the merge receipts dialog layout. Its LinearLayout root holds a back image, a merge
 * button, a search view, two recycler views with text views beside them, a title text and a title
 * wrapper. bind resolves the nine children by id in order and builds the binding only after all of
 * them resolve. If one is missing, bind throws a NullPointerException naming its id, and no
 * binding is returned.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class MergeReceiptsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mergeBack;

  @NonNull
  public final Button mergeButton;

  /**
   * RecyclerView from androidx. mergeRecycler and tablesRecycler are distinct views found under
   * different ids.
   */
  @NonNull
  public final RecyclerView mergeRecycler;

  @NonNull
  public final TextView pendingOrdersText;

  /**
   * This is the platform android.widget.SearchView. A layout that uses a SearchView class not
   * derived from it fails the cast in bind.
   */
  @NonNull
  public final SearchView searchReceipt;

  @NonNull
  public final RecyclerView tablesRecycler;

  @NonNull
  public final TextView tablesText;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout wapperTitle;

  private MergeReceiptsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mergeBack, @NonNull Button mergeButton,
      @NonNull RecyclerView mergeRecycler, @NonNull TextView pendingOrdersText,
      @NonNull SearchView searchReceipt, @NonNull RecyclerView tablesRecycler,
      @NonNull TextView tablesText, @NonNull TextView textTitle,
      @NonNull LinearLayout wapperTitle) {
    this.rootView = rootView;
    this.mergeBack = mergeBack;
    this.mergeButton = mergeButton;
    this.mergeRecycler = mergeRecycler;
    this.pendingOrdersText = pendingOrdersText;
    this.searchReceipt = searchReceipt;
    this.tablesRecycler = tablesRecycler;
    this.tablesText = tablesText;
    this.textTitle = textTitle;
    this.wapperTitle = wapperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeReceiptsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with default layout params, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeReceiptsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root rather than the parent,
    // which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.merge_receipts_dialog_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeReceiptsDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is set before its lookup so that a failure reports the view that was searched
      // last.
      id = R.id.merge_back;
      ImageView mergeBack = ViewBindings.findChildViewById(rootView, id);
      if (mergeBack == null) {
        break missingId;
      }

      id = R.id.merge_button;
      Button mergeButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeButton == null) {
        break missingId;
      }

      id = R.id.merge_recycler;
      RecyclerView mergeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mergeRecycler == null) {
        break missingId;
      }

      id = R.id.pending_orders_text;
      TextView pendingOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrdersText == null) {
        break missingId;
      }

      id = R.id.search_receipt;
      // The cast at this assignment requires an android.widget.SearchView; another type under
      // search_receipt throws ClassCastException.
      SearchView searchReceipt = ViewBindings.findChildViewById(rootView, id);
      if (searchReceipt == null) {
        break missingId;
      }

      id = R.id.tables_recycler;
      RecyclerView tablesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tablesRecycler == null) {
        break missingId;
      }

      id = R.id.tables_text;
      TextView tablesText = ViewBindings.findChildViewById(rootView, id);
      if (tablesText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wapper_title;
      LinearLayout wapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (wapperTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout for the cast.
      return new MergeReceiptsDialogLayoutBinding((LinearLayout) rootView, mergeBack, mergeButton,
          mergeRecycler, pendingOrdersText, searchReceipt, tablesRecycler, tablesText, textTitle,
          wapperTitle);
    }
    // For example, if merge_back through search_receipt are found but tables_recycler is not, id
    // is R.id.tables_recycler, and the message ends with its resource name, of the form
    // package:id/tables_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated table_card_squre layout and hands out typed references to its outer
 * LinearLayout and 27 child views. Data flows one way: inflate turns the layout resource into a
 * view tree, bind looks up every required child by id, and the private constructor stores each
 * result in a public final field. If any lookup fails, bind throws instead of returning, so a
 * caller never holds an instance with a null field. Callers then read the fields directly and use
 * getRoot for the top-level view, and instances share no state.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaPendingOrderCardView;

import dranetia.shreyans.R;

/**
 * Instances exist only through inflate or bind, and every field is assigned once in the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
public final class TableCardSqureBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind obtains it by
   * casting the view it was given rather than by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonWrapper;

  @NonNull
  public final LinearLayout cardBg;

  @NonNull
  public final CardView cardViewTable;

  @NonNull
  public final ImageView editOrder;

  @NonNull
  public final LinearLayout linearLayoutKot;

  @NonNull
  public final LinearLayout linearLayoutNote;

  @NonNull
  public final LinearLayout linearLayoutPax;

  @NonNull
  public final LinearLayout linearLayoutReservationDetails;

  @NonNull
  public final LinearLayout linearLayoutReservedBy;

  @NonNull
  public final LinearLayout linearNumberOfOrders;

  @NonNull
  public final TextView noOfPax;

  @NonNull
  public final TextView paxCount;

  @NonNull
  public final TextView pendingApprovals;

  /**
   * Typed as a custom view class, and bind's lookup casts to this declared type, so if
   * pending_orders_cardView is a different view class in the layout the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final DraneTiaPendingOrderCardView pendingOrdersCardView;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final ImageView tablePrint;

  @NonNull
  public final LinearLayout tablePrintWrapper;

  @NonNull
  public final ImageView tableView;

  @NonNull
  public final TextView textNumberOfOrders;

  @NonNull
  public final TextView textViewEmptyContent;

  @NonNull
  public final TextView textViewInvoiceTotal;

  @NonNull
  public final TextView textViewKot;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewReceipt;

  @NonNull
  public final TextView textViewReservedBy;

  @NonNull
  public final TextView totalPax;

  @NonNull
  public final LinearLayout wrapperViewReceipt;

  /**
   * Private so that only bind creates instances, and only after all 27 lookups have succeeded.
   */
  private TableCardSqureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonWrapper,
      @NonNull LinearLayout cardBg, @NonNull CardView cardViewTable, @NonNull ImageView editOrder,
      @NonNull LinearLayout linearLayoutKot, @NonNull LinearLayout linearLayoutNote,
      @NonNull LinearLayout linearLayoutPax, @NonNull LinearLayout linearLayoutReservationDetails,
      @NonNull LinearLayout linearLayoutReservedBy, @NonNull LinearLayout linearNumberOfOrders,
      @NonNull TextView noOfPax, @NonNull TextView paxCount, @NonNull TextView pendingApprovals,
      @NonNull DraneTiaPendingOrderCardView pendingOrdersCardView, @NonNull TextView tableName,
      @NonNull ImageView tablePrint, @NonNull LinearLayout tablePrintWrapper,
      @NonNull ImageView tableView, @NonNull TextView textNumberOfOrders,
      @NonNull TextView textViewEmptyContent, @NonNull TextView textViewInvoiceTotal,
      @NonNull TextView textViewKot, @NonNull TextView textViewNote,
      @NonNull TextView textViewReceipt, @NonNull TextView textViewReservedBy,
      @NonNull TextView totalPax, @NonNull LinearLayout wrapperViewReceipt) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.cardBg = cardBg;
    this.cardViewTable = cardViewTable;
    this.editOrder = editOrder;
    this.linearLayoutKot = linearLayoutKot;
    this.linearLayoutNote = linearLayoutNote;
    this.linearLayoutPax = linearLayoutPax;
    this.linearLayoutReservationDetails = linearLayoutReservationDetails;
    this.linearLayoutReservedBy = linearLayoutReservedBy;
    this.linearNumberOfOrders = linearNumberOfOrders;
    this.noOfPax = noOfPax;
    this.paxCount = paxCount;
    this.pendingApprovals = pendingApprovals;
    this.pendingOrdersCardView = pendingOrdersCardView;
    this.tableName = tableName;
    this.tablePrint = tablePrint;
    this.tablePrintWrapper = tablePrintWrapper;
    this.tableView = tableView;
    this.textNumberOfOrders = textNumberOfOrders;
    this.textViewEmptyContent = textViewEmptyContent;
    this.textViewInvoiceTotal = textViewInvoiceTotal;
    this.textViewKot = textViewKot;
    this.textViewNote = textViewNote;
    this.textViewReceipt = textViewReceipt;
    this.textViewReservedBy = textViewReservedBy;
    this.totalPax = totalPax;
    this.wrapperViewReceipt = wrapperViewReceipt;
  }

  /**
   * Returns the same object bind received and cast, so it is either the view inflate produced or
   * the one a caller passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root gets no parent-specific layout params and the result is
   * left detached for the caller to place.
   */
  @NonNull
  public static TableCardSqureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCardSqureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type;
    // attachToRoot stays false because with true the inflater returns the parent, and bind would
    // then receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.table_card_squre, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // attaching happens before bind, so if bind then throws, the view has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCardSqureBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the block ends normally only
    // through its return, so reaching the code after it always means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is reported.
      // For example, if card_bg and edit_order are both absent, button_wrapper succeeds, card_bg
      // fails, and the message names card_bg.
      id = R.id.button_wrapper;
      LinearLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.card_bg;
      LinearLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.cardViewTable;
      CardView cardViewTable = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTable == null) {
        break missingId;
      }

      id = R.id.edit_order;
      ImageView editOrder = ViewBindings.findChildViewById(rootView, id);
      if (editOrder == null) {
        break missingId;
      }

      id = R.id.linearLayoutKot;
      LinearLayout linearLayoutKot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutKot == null) {
        break missingId;
      }

      id = R.id.linearLayoutNote;
      LinearLayout linearLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNote == null) {
        break missingId;
      }

      id = R.id.linearLayoutPax;
      LinearLayout linearLayoutPax = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPax == null) {
        break missingId;
      }

      id = R.id.linearLayoutReservationDetails;
      LinearLayout linearLayoutReservationDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReservationDetails == null) {
        break missingId;
      }

      id = R.id.linearLayoutReservedBy;
      LinearLayout linearLayoutReservedBy = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReservedBy == null) {
        break missingId;
      }

      id = R.id.linearNumberOfOrders;
      LinearLayout linearNumberOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (linearNumberOfOrders == null) {
        break missingId;
      }

      id = R.id.no_of_pax;
      TextView noOfPax = ViewBindings.findChildViewById(rootView, id);
      if (noOfPax == null) {
        break missingId;
      }

      id = R.id.pax_count;
      TextView paxCount = ViewBindings.findChildViewById(rootView, id);
      if (paxCount == null) {
        break missingId;
      }

      id = R.id.pending_approvals;
      TextView pendingApprovals = ViewBindings.findChildViewById(rootView, id);
      if (pendingApprovals == null) {
        break missingId;
      }

      id = R.id.pending_orders_cardView;
      DraneTiaPendingOrderCardView pendingOrdersCardView = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrdersCardView == null) {
        break missingId;
      }

      id = R.id.table_name;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.table_print;
      ImageView tablePrint = ViewBindings.findChildViewById(rootView, id);
      if (tablePrint == null) {
        break missingId;
      }

      id = R.id.table_print_wrapper;
      LinearLayout tablePrintWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tablePrintWrapper == null) {
        break missingId;
      }

      id = R.id.table_view;
      ImageView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.textNumberOfOrders;
      TextView textNumberOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfOrders == null) {
        break missingId;
      }

      id = R.id.textViewEmptyContent;
      TextView textViewEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyContent == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceTotal;
      TextView textViewInvoiceTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceTotal == null) {
        break missingId;
      }

      id = R.id.textViewKot;
      TextView textViewKot = ViewBindings.findChildViewById(rootView, id);
      if (textViewKot == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewReceipt;
      TextView textViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceipt == null) {
        break missingId;
      }

      id = R.id.textViewReservedBy;
      TextView textViewReservedBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewReservedBy == null) {
        break missingId;
      }

      id = R.id.total_pax;
      TextView totalPax = ViewBindings.findChildViewById(rootView, id);
      if (totalPax == null) {
        break missingId;
      }

      id = R.id.wrapperViewReceipt;
      LinearLayout wrapperViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (wrapperViewReceipt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another class fails here with
      // ClassCastException even when every child was found. Arguments are positional and many
      // share a type, so a reordered argument would still compile but fill the wrong field.
      return new TableCardSqureBinding((LinearLayout) rootView, buttonWrapper, cardBg,
          cardViewTable, editOrder, linearLayoutKot, linearLayoutNote, linearLayoutPax,
          linearLayoutReservationDetails, linearLayoutReservedBy, linearNumberOfOrders, noOfPax,
          paxCount, pendingApprovals, pendingOrdersCardView, tableName, tablePrint, tablePrintWrapper,
          tableView, textNumberOfOrders, textViewEmptyContent, textViewInvoiceTotal, textViewKot,
          textViewNote, textViewReceipt, textViewReservedBy, totalPax, wrapperViewReceipt);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null matches the NonNull return annotation, so callers need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card layout whose CardView root holds fourteen named views: three ImageViews, five
 * TextViews, two LinearLayouts, an EditText, a TextInputLayout, a Button and a nested
 * RecyclerView. bind looks up all fourteen ids in alphabetical order of their names and returns an
 * instance only when every one resolves. The first absent id is named in a NullPointerException,
 * and later ids are never checked. The inflate overloads create the tree from
 * split_recyclerview_item_layout and hand its root to bind, attaching it to a parent only on
 * request.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class SplitRecyclerviewItemLayoutBinding implements ViewBinding {
  /**
   * The root is a CardView, so bind's final cast and getRoot both use that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView doneImageview;

  @NonNull
  public final TextView includedText;

  @NonNull
  public final ImageView moreImageview;

  /**
   * Typed EditText. It is looked up on its own, independently of receipt_name_wrapper, so the
   * binding never checks which of the two views contains the other.
   */
  @NonNull
  public final EditText receiptName;

  /**
   * TextInputLayout comes from the Material components library, so this class needs that
   * dependency to compile.
   */
  @NonNull
  public final TextInputLayout receiptNameWrapper;

  @NonNull
  public final ImageView splitAddImageview;

  @NonNull
  public final LinearLayout splitDiscountLayout;

  @NonNull
  public final TextView splitDiscountTextview;

  @NonNull
  public final TextView splitInvoice;

  @NonNull
  public final Button splitMoveButton;

  /**
   * A RecyclerView inside this card. The binding only finds it and leaves the adapter and layout
   * manager to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView splitRecyclerView;

  @NonNull
  public final LinearLayout splitTaxAndChargesLayout;

  @NonNull
  public final TextView splitTaxAndChargesTextview;

  @NonNull
  public final TextView splitTotalTextview;

  /**
   * Private and called only from bind, so all fourteen fields are non-null in any instance.
   */
  private SplitRecyclerviewItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView doneImageview, @NonNull TextView includedText,
      @NonNull ImageView moreImageview, @NonNull EditText receiptName,
      @NonNull TextInputLayout receiptNameWrapper, @NonNull ImageView splitAddImageview,
      @NonNull LinearLayout splitDiscountLayout, @NonNull TextView splitDiscountTextview,
      @NonNull TextView splitInvoice, @NonNull Button splitMoveButton,
      @NonNull RecyclerView splitRecyclerView, @NonNull LinearLayout splitTaxAndChargesLayout,
      @NonNull TextView splitTaxAndChargesTextview, @NonNull TextView splitTotalTextview) {
    this.rootView = rootView;
    this.doneImageview = doneImageview;
    this.includedText = includedText;
    this.moreImageview = moreImageview;
    this.receiptName = receiptName;
    this.receiptNameWrapper = receiptNameWrapper;
    this.splitAddImageview = splitAddImageview;
    this.splitDiscountLayout = splitDiscountLayout;
    this.splitDiscountTextview = splitDiscountTextview;
    this.splitInvoice = splitInvoice;
    this.splitMoveButton = splitMoveButton;
    this.splitRecyclerView = splitRecyclerView;
    this.splitTaxAndChargesLayout = splitTaxAndChargesLayout;
    this.splitTaxAndChargesTextview = splitTaxAndChargesTextview;
    this.splitTotalTextview = splitTotalTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitRecyclerviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitRecyclerviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned root is always the card
    // itself, never the parent the inflater would return if it attached.
    View root = inflater.inflate(R.layout.split_recyclerview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitRecyclerviewItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.done_imageview;
      // Lookups start here and follow the alphabetical order of the id names. For example, a
      // layout missing both done_imageview and split_total_textview reports only done_imageview.
      ImageView doneImageview = ViewBindings.findChildViewById(rootView, id);
      if (doneImageview == null) {
        break missingId;
      }

      id = R.id.included_text;
      TextView includedText = ViewBindings.findChildViewById(rootView, id);
      if (includedText == null) {
        break missingId;
      }

      id = R.id.more_imageview;
      ImageView moreImageview = ViewBindings.findChildViewById(rootView, id);
      if (moreImageview == null) {
        break missingId;
      }

      id = R.id.receipt_name;
      // Assigning to EditText casts the found view. A TextInputEditText passes, but a plain
      // TextView with this id throws ClassCastException.
      EditText receiptName = ViewBindings.findChildViewById(rootView, id);
      if (receiptName == null) {
        break missingId;
      }

      id = R.id.receipt_name_wrapper;
      TextInputLayout receiptNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (receiptNameWrapper == null) {
        break missingId;
      }

      id = R.id.split_add_imageview;
      ImageView splitAddImageview = ViewBindings.findChildViewById(rootView, id);
      if (splitAddImageview == null) {
        break missingId;
      }

      id = R.id.split_discount_layout;
      LinearLayout splitDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitDiscountLayout == null) {
        break missingId;
      }

      id = R.id.split_discount_textview;
      TextView splitDiscountTextview = ViewBindings.findChildViewById(rootView, id);
      if (splitDiscountTextview == null) {
        break missingId;
      }

      id = R.id.split_invoice;
      TextView splitInvoice = ViewBindings.findChildViewById(rootView, id);
      if (splitInvoice == null) {
        break missingId;
      }

      id = R.id.split_move_button;
      // As with the other typed lookups, a view of the wrong class fails here with
      // ClassCastException, not with the missing-view message.
      Button splitMoveButton = ViewBindings.findChildViewById(rootView, id);
      if (splitMoveButton == null) {
        break missingId;
      }

      id = R.id.split_recycler_view;
      RecyclerView splitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (splitRecyclerView == null) {
        break missingId;
      }

      id = R.id.split_tax_and_charges_layout;
      LinearLayout splitTaxAndChargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitTaxAndChargesLayout == null) {
        break missingId;
      }

      id = R.id.split_tax_and_charges_textview;
      TextView splitTaxAndChargesTextview = ViewBindings.findChildViewById(rootView, id);
      if (splitTaxAndChargesTextview == null) {
        break missingId;
      }

      id = R.id.split_total_textview;
      TextView splitTotalTextview = ViewBindings.findChildViewById(rootView, id);
      if (splitTotalTextview == null) {
        break missingId;
      }

      // Reached only after the fourteenth lookup succeeds. The CardView cast is the last check and
      // throws ClassCastException for any other root class.
      return new SplitRecyclerviewItemLayoutBinding((CardView) rootView, doneImageview,
          includedText, moreImageview, receiptName, receiptNameWrapper, splitAddImageview,
          splitDiscountLayout, splitDiscountTextview, splitInvoice, splitMoveButton,
          splitRecyclerView, splitTaxAndChargesLayout, splitTaxAndChargesTextview,
          splitTotalTextview);
    }
    // This message path covers only absent views; a present view of the wrong type never reaches
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

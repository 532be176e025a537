/*
 * Turns the invoice_product layout into one object holding its root RelativeLayout and 33 child
 * views. Either inflate overload builds the view tree from R.layout.invoice_product and hands its
 * root to bind. bind looks up every child by ID and passes them all to the private constructor,
 * and callers that already have an inflated view can call bind directly. The object keeps only
 * final references, so after a successful bind every field points at a view inside the same tree
 * and none is null. If any expected child is absent, bind throws instead of returning a partial
 * object.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Instances come only from bind, since the constructor is private. The class holds no listeners or
 * logic, only references into one inflated tree.
 */
public final class InvoiceProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once in the constructor, so none changes or becomes
   * null after construction.
   */
  @NonNull
  public final ToggleButton buttonFavorite;

  @NonNull
  public final ImageView circleCrop;

  @NonNull
  public final TextView dualPriceTextView;

  @NonNull
  public final LinearLayout dualPriceWrapper;

  @NonNull
  public final TextView dualTvItemPrice;

  @NonNull
  public final Button edit;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Button imgCancel;

  @NonNull
  public final ImageButton imgViewShareDetails;

  @NonNull
  public final LinearLayout kotTargetWrapper;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout linearLayoutPNote;

  @NonNull
  public final LinearLayout productCostWrapper;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView qty;

  @NonNull
  public final LinearLayout stockWrapper;

  /**
   * textView13 to textView20 are separate lookups, none derived from another, so each of them must
   * exist in the layout on its own.
   */
  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textViewProductNote;

  @NonNull
  public final TextView tvBacode;

  @NonNull
  public final TextView tvCatergory;

  @NonNull
  public final TextView tvItemCost;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvKOTTarget;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaxData;

  @NonNull
  public final TextView tvcode;

  /**
   * Reached only from bind after every lookup succeeded, so no argument here is null; the
   * references are stored as given, with no checks.
   */
  private InvoiceProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton buttonFavorite, @NonNull ImageView circleCrop,
      @NonNull TextView dualPriceTextView, @NonNull LinearLayout dualPriceWrapper,
      @NonNull TextView dualTvItemPrice, @NonNull Button edit, @NonNull FrameLayout frame,
      @NonNull Button imgCancel, @NonNull ImageButton imgViewShareDetails,
      @NonNull LinearLayout kotTargetWrapper, @NonNull LinearLayout layout01,
      @NonNull LinearLayout linearLayoutPNote, @NonNull LinearLayout productCostWrapper,
      @NonNull ImageView productImg, @NonNull TextView qty, @NonNull LinearLayout stockWrapper,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textViewProductNote, @NonNull TextView tvBacode,
      @NonNull TextView tvCatergory, @NonNull TextView tvItemCost, @NonNull TextView tvItemPrice,
      @NonNull TextView tvKOTTarget, @NonNull TextView tvName, @NonNull TextView tvTaxData,
      @NonNull TextView tvcode) {
    this.rootView = rootView;
    this.buttonFavorite = buttonFavorite;
    this.circleCrop = circleCrop;
    this.dualPriceTextView = dualPriceTextView;
    this.dualPriceWrapper = dualPriceWrapper;
    this.dualTvItemPrice = dualTvItemPrice;
    this.edit = edit;
    this.frame = frame;
    this.imgCancel = imgCancel;
    this.imgViewShareDetails = imgViewShareDetails;
    this.kotTargetWrapper = kotTargetWrapper;
    this.layout01 = layout01;
    this.linearLayoutPNote = linearLayoutPNote;
    this.productCostWrapper = productCostWrapper;
    this.productImg = productImg;
    this.qty = qty;
    this.stockWrapper = stockWrapper;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textViewProductNote = textViewProductNote;
    this.tvBacode = tvBacode;
    this.tvCatergory = tvCatergory;
    this.tvItemCost = tvItemCost;
    this.tvItemPrice = tvItemPrice;
    this.tvKOTTarget = tvKOTTarget;
    this.tvName = tvName;
    this.tvTaxData = tvTaxData;
    this.tvcode = tvcode;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, the top of the inflated tree; this is
   * the view to add to a container or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static InvoiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams for the root that suit that parent's
   * type, even when attachToParent is false.
   */
  @NonNull
  public static InvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout's own root. That would break the RelativeLayout cast in bind, so
    // attaching is done separately on the next line.
    View root = inflater.inflate(R.layout.invoice_product, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException; when it
    // is false the parent serves only for LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child is reported only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every expected ID. rootView itself must be a
   * RelativeLayout, and that is checked only by the cast at the end, after all lookups succeed.
   */
  @NonNull
  public static InvoiceProductBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the ID whose lookup failed.
    missingId: {
      // id is reassigned before each lookup so it names the current search. Checks run in this
      // fixed order, so if both circle_crop and qty were missing, circle_crop would be the one
      // reported.
      id = R.id.button_favorite;
      // The generic result is assigned to a ToggleButton, so a view that has this ID but another
      // class throws ClassCastException here rather than being stored.
      ToggleButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.circle_crop;
      ImageView circleCrop = ViewBindings.findChildViewById(rootView, id);
      if (circleCrop == null) {
        break missingId;
      }

      id = R.id.dualPriceTextView;
      TextView dualPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (dualPriceTextView == null) {
        break missingId;
      }

      id = R.id.dual_price_wrapper;
      LinearLayout dualPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dualPriceWrapper == null) {
        break missingId;
      }

      id = R.id.dual_tvItemPrice;
      TextView dualTvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (dualTvItemPrice == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      Button imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgView_shareDetails;
      ImageButton imgViewShareDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgViewShareDetails == null) {
        break missingId;
      }

      id = R.id.kot_target_wrapper;
      LinearLayout kotTargetWrapper = ViewBindings.findChildViewById(rootView, id);
      if (kotTargetWrapper == null) {
        break missingId;
      }

      id = R.id.layout_01;
      LinearLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.linearLayoutPNote;
      LinearLayout linearLayoutPNote = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPNote == null) {
        break missingId;
      }

      id = R.id.product_cost_wrapper;
      LinearLayout productCostWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productCostWrapper == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.stock_wrapper;
      LinearLayout stockWrapper = ViewBindings.findChildViewById(rootView, id);
      if (stockWrapper == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textViewProductNote;
      TextView textViewProductNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductNote == null) {
        break missingId;
      }

      id = R.id.tvBacode;
      TextView tvBacode = ViewBindings.findChildViewById(rootView, id);
      if (tvBacode == null) {
        break missingId;
      }

      id = R.id.tvCatergory;
      TextView tvCatergory = ViewBindings.findChildViewById(rootView, id);
      if (tvCatergory == null) {
        break missingId;
      }

      id = R.id.tvItemCost;
      TextView tvItemCost = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCost == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvKOTTarget;
      TextView tvKOTTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvKOTTarget == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTaxData;
      TextView tvTaxData = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxData == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means every lookup found its view.
      id = R.id.tvcode;
      TextView tvcode = ViewBindings.findChildViewById(rootView, id);
      if (tvcode == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, so a root of another class gives
      // ClassCastException rather than the missing-view message.
      return new InvoiceProductBinding((RelativeLayout) rootView, buttonFavorite, circleCrop,
          dualPriceTextView, dualPriceWrapper, dualTvItemPrice, edit, frame, imgCancel,
          imgViewShareDetails, kotTargetWrapper, layout01, linearLayoutPNote, productCostWrapper,
          productImg, qty, stockWrapper, textView13, textView14, textView15, textView16, textView17,
          textView18, textView19, textView20, textViewProductNote, tvBacode, tvCatergory, tvItemCost,
          tvItemPrice, tvKOTTarget, tvName, tvTaxData, tvcode);
    }
    // getResourceName turns the failed ID into its package:type/entry name; for example, the name
    // ends in id/qty when the qty lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a binding with absent views;
    // both inflate overloads fail the same way because they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

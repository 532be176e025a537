/*
 * Holds typed references to the 11 child views of the invoice_queue_listitem layout under its
 * LinearLayout root. inflate builds the tree from R.layout.invoice_queue_listitem and hands the
 * root to bind. bind looks up each child by ID in order and stops at the first absent one,
 * throwing with its resource name. Otherwise it passes all of them to the private constructor, so
 * no field is ever null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvoiceQueueListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chargesCheck;

  @NonNull
  public final TextView closeBtnImgV;

  @NonNull
  public final TextView dateTime;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup; the other fields
   * need their exact declared class or a subclass of it.
   */
  @NonNull
  public final View dividerOpenBillsRecycler;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgNotSync;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final TextView nameColumn1;

  @NonNull
  public final TextView nameColumn2;

  @NonNull
  public final RelativeLayout wrapperCancle;

  @NonNull
  public final RelativeLayout wrapperCheck;

  private InvoiceQueueListitemBinding(@NonNull LinearLayout rootView, @NonNull Button chargesCheck,
      @NonNull TextView closeBtnImgV, @NonNull TextView dateTime,
      @NonNull View dividerOpenBillsRecycler, @NonNull ImageView icon,
      @NonNull ImageView imgNotSync, @NonNull LinearLayout layout4, @NonNull TextView nameColumn1,
      @NonNull TextView nameColumn2, @NonNull RelativeLayout wrapperCancle,
      @NonNull RelativeLayout wrapperCheck) {
    this.rootView = rootView;
    this.chargesCheck = chargesCheck;
    this.closeBtnImgV = closeBtnImgV;
    this.dateTime = dateTime;
    this.dividerOpenBillsRecycler = dividerOpenBillsRecycler;
    this.icon = icon;
    this.imgNotSync = imgNotSync;
    this.layout4 = layout4;
    this.nameColumn1 = nameColumn1;
    this.nameColumn2 = nameColumn2;
    this.wrapperCancle = wrapperCancle;
    this.wrapperCheck = wrapperCheck;
  }

  /**
   * Returns the LinearLayout root that was given to bind; the narrowed return type spares callers
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceQueueListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or LayoutParams from one, so the caller has to add it to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceQueueListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attachToRoot stays false
    // so the call returns the item root itself.
    View root = inflater.inflate(R.layout.invoice_queue_listitem, parent, false);
    // Attaching here instead of in inflate keeps root pointing at the item view; true with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceQueueListitemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The first null stops the chain, so IDs later in the order are never looked up and cannot
      // be reported in the same failure.
      id = R.id.chargesCheck;
      Button chargesCheck = ViewBindings.findChildViewById(rootView, id);
      if (chargesCheck == null) {
        break missingId;
      }

      id = R.id.closeBtn_imgV;
      TextView closeBtnImgV = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnImgV == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.divider_open_bills_recycler;
      // The result is kept as a plain View with no narrower cast, so this lookup can fail only
      // when the ID is absent, not because of the view's type.
      View dividerOpenBillsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dividerOpenBillsRecycler == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_not_sync;
      ImageView imgNotSync = ViewBindings.findChildViewById(rootView, id);
      if (imgNotSync == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.name_column1;
      TextView nameColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (nameColumn1 == null) {
        break missingId;
      }

      id = R.id.name_column2;
      TextView nameColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (nameColumn2 == null) {
        break missingId;
      }

      id = R.id.wrapperCancle;
      RelativeLayout wrapperCancle = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCancle == null) {
        break missingId;
      }

      id = R.id.wrapperCheck;
      RelativeLayout wrapperCheck = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCheck == null) {
        break missingId;
      }

      // Casting to LinearLayout is the only check of the root's type, and it runs only after every
      // child has been found.
      return new InvoiceQueueListitemBinding((LinearLayout) rootView, chargesCheck, closeBtnImgV,
          dateTime, dividerOpenBillsRecycler, icon, imgNotSync, layout4, nameColumn1, nameColumn2,
          wrapperCancle, wrapperCheck);
    }
    // getResourceName gives the failed ID's full name, so the message shows which ID was not found
    // under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

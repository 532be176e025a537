/*
 * Binds the dialog_cncr_quantity_change layout, whose RelativeLayout root holds thirteen required
 * child views exposed as public final fields. The inflate overloads create the tree and delegate
 * to bind; bind resolves each child by id in a fixed order and returns a binding only when all
 * thirteen were found, otherwise it throws with the first missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DialogCncrQuantityChangeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot gives callers the concrete layout class without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addBtn;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText note;

  @NonNull
  public final EditText price;

  @NonNull
  public final TextView priceError;

  @NonNull
  public final TextView productName;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextView quantityError;

  @NonNull
  public final ImageButton remove;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Callers reach this only through bind, which guarantees every argument is non-null.
   */
  private DialogCncrQuantityChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addBtn, @NonNull Button cancel, @NonNull EditText note,
      @NonNull EditText price, @NonNull TextView priceError, @NonNull TextView productName,
      @NonNull EditText quantity, @NonNull TextView quantityError, @NonNull ImageButton remove,
      @NonNull Button save, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cancel = cancel;
    this.note = note;
    this.price = price;
    this.priceError = priceError;
    this.productName = productName;
    this.quantity = quantity;
    this.quantityError = quantityError;
    this.remove = remove;
    this.save = save;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCncrQuantityChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach getRoot() wherever the dialog shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCncrQuantityChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching waits for the explicit addView so both
    // inflate paths finish in the same bind call.
    View root = inflater.inflate(R.layout.dialog_cncr_quantity_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCncrQuantityChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_btn;
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // R.id.cancel is also looked up by the addon list binding, where it is an ImageView; each
      // binding searches only its own tree, so the two types need not agree.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_error;
      TextView priceError = ViewBindings.findChildViewById(rootView, id);
      if (priceError == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // quantity and price are EditTexts while quantity_error and price_error are TextViews; a
      // layout that swapped those classes would fail at this assignment with ClassCastException,
      // not with the missing-view message.
      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_error;
      TextView quantityError = ViewBindings.findChildViewById(rootView, id);
      if (quantityError == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // textView6 to textView8 keep the layout's numbered ids as field names and are required like
      // every other id.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Only reached with all thirteen views found; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new DialogCncrQuantityChangeBinding((RelativeLayout) rootView, addBtn, cancel, note,
          price, priceError, productName, quantity, quantityError, remove, save, textView6,
          textView7, textView8);
    }
    // id is still the value set by the lookup that broke out, so the message names that view, e.g.
    // the resource name of R.id.save if only it were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

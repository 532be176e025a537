/*
 * Binds the kot_item row: a LinearLayout holding a Switch, a MultiSelectionSpinner, a Spinner and
 * three text views. inflate builds the tree from R.layout.kot_item and hands its root to bind.
 * bind resolves the six children in field order and aborts at the first one missing. The private
 * constructor then stores them, with the root, as final fields.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.fragments.modelClass.MultiSelectionSpinner;

import dranetia.shreyans.R;

public final class KotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the spinner prefix in its name, this field is typed Switch, matching the view found at
   * R.id.spinner_item_type.
   */
  @NonNull
  public final Switch spinnerItemType;

  /**
   * Its type comes from the com.norvenex package. The lookup below assigns to this type, so the
   * layout must declare that class, or a subclass, at R.id.spinnerReason.
   */
  @NonNull
  public final MultiSelectionSpinner spinnerReason;

  @NonNull
  public final Spinner spinnerTarget;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTarget;

  private KotItemBinding(@NonNull LinearLayout rootView, @NonNull Switch spinnerItemType,
      @NonNull MultiSelectionSpinner spinnerReason, @NonNull Spinner spinnerTarget,
      @NonNull TextView tvDescription, @NonNull TextView tvQty, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.spinnerItemType = spinnerItemType;
    this.spinnerReason = spinnerReason;
    this.spinnerTarget = spinnerTarget;
    this.tvDescription = tvDescription;
    this.tvQty = tvQty;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. The conditional addView below does the attaching,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.kot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KotItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If the switch and a later view are both absent, only spinner_item_type is reported, since
      // the block exits at the first null.
      id = R.id.spinner_item_type;
      Switch spinnerItemType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemType == null) {
        break missingId;
      }

      id = R.id.spinnerReason;
      MultiSelectionSpinner spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.spinnerTarget;
      Spinner spinnerTarget = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTarget == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new KotItemBinding((LinearLayout) rootView, spinnerItemType, spinnerReason,
          spinnerTarget, tvDescription, tvQty, tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_payment_type_layout, a ConstraintLayout root with a single Button. Both inflate
 * methods end in bind, which looks up btn_payment_type and throws a NullPointerException naming it
 * when it is absent, so btnPaymentType is never null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemPaymentTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPaymentType;

  /**
   * Private; instances exist only after bind has found the button.
   */
  private ItemPaymentTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPaymentType) {
    this.rootView = rootView;
    this.btnPaymentType = btnPaymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the addView call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, any break here means btn_payment_type was not found, and id already holds
    // its ID for the message.
    missingId: {
      id = R.id.btn_payment_type;
      Button btnPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPaymentTypeLayoutBinding((ConstraintLayout) rootView, btnPaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

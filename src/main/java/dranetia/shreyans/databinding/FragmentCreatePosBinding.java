/*
 * Gives typed access to the views of the point-of-sale creation layout, whose root is a
 * ScrollView. inflate creates the tree and delegates to bind; bind finds seven required children
 * by id in order and stops with an exception naming the first one absent. The private constructor
 * stores only what bind found, and getRoot returns the ScrollView for the caller to show.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class FragmentCreatePosBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; a layout with a different top
   * element cannot be bound.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View bottomSpacer;

  /**
   * Declared as PaymentTypeReusableButton, so the element with id btn_save must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PaymentTypeReusableButton btnSave;

  @NonNull
  public final TextInputEditText createPosEditText;

  @NonNull
  public final TextInputLayout createPosInputLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final View topSpacer;

  private FragmentCreatePosBinding(@NonNull ScrollView rootView, @NonNull View bottomSpacer,
      @NonNull PaymentTypeReusableButton btnSave, @NonNull TextInputEditText createPosEditText,
      @NonNull TextInputLayout createPosInputLayout, @NonNull ImageView imageView,
      @NonNull TextView shopName, @NonNull View topSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.btnSave = btnSave;
    this.createPosEditText = createPosEditText;
    this.createPosInputLayout = createPosInputLayout;
    this.imageView = imageView;
    this.shopName = shopName;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params; attaching happens below through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed for a binding to be returned; a single missing id throws before any
   * binding exists.
   */
  @NonNull
  public static FragmentCreatePosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned before every lookup, a break leaves it pointing at the first
    // missing view; with both bottom_spacer and shopName absent, only bottom_spacer is reported.
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      PaymentTypeReusableButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Ids here mix naming styles, createPosEditText beside bottom_spacer, so the R.id names must
      // match the layout exactly as declared.
      id = R.id.createPosEditText;
      TextInputEditText createPosEditText = ViewBindings.findChildViewById(rootView, id);
      if (createPosEditText == null) {
        break missingId;
      }

      id = R.id.createPosInputLayout;
      TextInputLayout createPosInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPosInputLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      return new FragmentCreatePosBinding((ScrollView) rootView, bottomSpacer, btnSave,
          createPosEditText, createPosInputLayout, imageView, shopName, topSpacer);
    }
    // The full resource name replaces the integer id in the message, identifying the missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

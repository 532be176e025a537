/*
 * Gives typed access to the views of the payment_type_reusable_button layout. Both inflate
 * overloads load the layout and pass its root to bind. bind can also be called directly on a view
 * that is already inflated. It finds the container, icon and text by id, takes the root itself as
 * the layout, and returns a holder whose fields never change. If a child is missing, bind throws a
 * NullPointerException that names the first absent id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/** Binding class that holds references to the child views of payment_type_reusable_button. */

public final class PaymentTypeReusableButtonBinding implements ViewBinding {
  /**
   * This is the same object as buttonLayout, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView buttonIcon;

  /** The root layout itself. */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatTextView buttonText;

  private PaymentTypeReusableButtonBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull LinearLayout buttonContainer,
          @NonNull ImageView buttonIcon,
          @NonNull ConstraintLayout buttonLayout,
          @NonNull AppCompatTextView buttonText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonIcon = buttonIcon;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {return rootView;}


  @NonNull
  public static PaymentTypeReusableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public static PaymentTypeReusableButtonBinding inflate(
                                                         @NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. Attaching is then done by hand below, so the inflated root itself is what
    // reaches bind.
    View view = inflater.inflate(R.layout.payment_type_reusable_button, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }


  @NonNull
  public static PaymentTypeReusableButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id it is about to look up before checking the result. Breaking out of
    // this block therefore leaves id holding the first missing view, and the lines after the block
    // report it.
    missingId:
    {

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      // The root is cast without any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after button_container and button_icon have both been
      // found.
      ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

      id = R.id.button_text;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new PaymentTypeReusableButtonBinding(buttonLayout, buttonContainer, buttonIcon,
              buttonLayout, buttonText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if button_text is absent, the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

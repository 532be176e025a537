/*
 * Holds typed references to the views of the activity_insert_pin layout, so callers reach each
 * widget through a field instead of repeated ID lookups. inflate builds the view tree from the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up each required
 * child by ID in a fixed order and throws on the first one that is absent. The nested time-clock
 * layout is wrapped in its own LayoutTimeClockBinding, and the root view is exposed twice, as
 * getRoot() and as pinLayout. The fields are final, so a binding always points at the tree it was
 * built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ActivityInsertPinBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(); it is the same object as pinLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final Button buttonClockIn;

  @NonNull
  public final Button buttonClockOut;

  /**
   * Typed as plain View, so Button-specific methods need a cast by the caller.
   */
  @NonNull
  public final View buttonTimeClock;

  @NonNull
  public final EditText edtDisplay;

  @NonNull
  public final ImageView imageviewCircle1;

  @NonNull
  public final ImageView imageviewCircle2;

  @NonNull
  public final ImageView imageviewCircle3;

  @NonNull
  public final ImageView imageviewCircle4;

  @NonNull
  public final TextView label;

  /**
   * A nested binding for the included layout rather than a view, built by bind from the view found
   * under the layoutTimeClock ID.
   */
  @NonNull
  public final LayoutTimeClockBinding layoutTimeClock;

  @NonNull
  public final LinearLayout linearLayoutPin;

  @NonNull
  public final LinearLayout linearLayoutTimeClock;

  @NonNull
  public final ImageView logoImageView;

  /**
   * The root LinearLayout itself, taken by a cast in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ImageView timerImage;

  /**
   * Private, so bind is the only way to create an instance, and bind passes every argument only
   * after its null check.
   */
  private ActivityInsertPinBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull Button buttonClockIn, @NonNull Button buttonClockOut,
      @NonNull View buttonTimeClock, @NonNull EditText edtDisplay,
      @NonNull ImageView imageviewCircle1, @NonNull ImageView imageviewCircle2,
      @NonNull ImageView imageviewCircle3, @NonNull ImageView imageviewCircle4,
      @NonNull TextView label, @NonNull LayoutTimeClockBinding layoutTimeClock,
      @NonNull LinearLayout linearLayoutPin, @NonNull LinearLayout linearLayoutTimeClock,
      @NonNull ImageView logoImageView, @NonNull LinearLayout pinLayout,
      @NonNull ImageView timerImage) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.buttonClockIn = buttonClockIn;
    this.buttonClockOut = buttonClockOut;
    this.buttonTimeClock = buttonTimeClock;
    this.edtDisplay = edtDisplay;
    this.imageviewCircle1 = imageviewCircle1;
    this.imageviewCircle2 = imageviewCircle2;
    this.imageviewCircle3 = imageviewCircle3;
    this.imageviewCircle4 = imageviewCircle4;
    this.label = label;
    this.layoutTimeClock = layoutTimeClock;
    this.linearLayoutPin = linearLayoutPin;
    this.linearLayoutTimeClock = linearLayoutTimeClock;
    this.logoImageView = logoImageView;
    this.pinLayout = pinLayout;
    this.timerImage = timerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root has no parent and is not attached.
   */
  @NonNull
  public static ActivityInsertPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsertPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attachment is always false; the parent only supplies layout
    // parameters, and adding the view is left to the next step.
    View root = inflater.inflate(R.layout.activity_insert_pin, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same view tree is bound whether or not it was added
    // to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInsertPinBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed and the error can
    // name it.
    int id;
    // Any break jumps past the return to the throw below; only a pass in which every lookup
    // succeeds returns a binding.
    missingId: {
      id = R.id.back_btn_iv;
      // A null result means no view with this ID exists under rootView, which aborts the whole
      // bind.
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.buttonClockIn;
      Button buttonClockIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonClockIn == null) {
        break missingId;
      }

      id = R.id.buttonClockOut;
      Button buttonClockOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonClockOut == null) {
        break missingId;
      }

      id = R.id.buttonTimeClock;
      View buttonTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimeClock == null) {
        break missingId;
      }

      id = R.id.edt_display;
      EditText edtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (edtDisplay == null) {
        break missingId;
      }

      id = R.id.imageview_circle1;
      ImageView imageviewCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCircle1 == null) {
        break missingId;
      }

      id = R.id.imageview_circle2;
      ImageView imageviewCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCircle2 == null) {
        break missingId;
      }

      id = R.id.imageview_circle3;
      ImageView imageviewCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCircle3 == null) {
        break missingId;
      }

      id = R.id.imageview_circle4;
      ImageView imageviewCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCircle4 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layoutTimeClock;
      View layoutTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeClock == null) {
        break missingId;
      }
      // The nested binding is made only after the included view is confirmed present; if a later
      // lookup fails, this binding is discarded.
      LayoutTimeClockBinding binding_layoutTimeClock = LayoutTimeClockBinding.bind(layoutTimeClock);

      id = R.id.linearLayoutPin;
      LinearLayout linearLayoutPin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPin == null) {
        break missingId;
      }

      id = R.id.linearLayoutTimeClock;
      LinearLayout linearLayoutTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTimeClock == null) {
        break missingId;
      }

      id = R.id.logo_imageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // No lookup and no break here; if the root is not a LinearLayout the cast throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout pinLayout = (LinearLayout) rootView;

      id = R.id.timer_image;
      ImageView timerImage = ViewBindings.findChildViewById(rootView, id);
      if (timerImage == null) {
        break missingId;
      }

      // Reached only when all 15 ID lookups found a view; the root is cast again for the rootView
      // field.
      return new ActivityInsertPinBinding((LinearLayout) rootView, backBtnIv, buttonClockIn,
          buttonClockOut, buttonTimeClock, edtDisplay, imageviewCircle1, imageviewCircle2,
          imageviewCircle3, imageviewCircle4, label, binding_layoutTimeClock, linearLayoutPin,
          linearLayoutTimeClock, logoImageView, pinLayout, timerImage);
    }
    // getResourceName returns the full resource name, for example a missing timer_image yields
    // something like dranetia.shreyans:id/timer_image.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a partly filled binding being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the thirteen child views of the dialpad layout, whose root is a
 * LinearLayout. Callers inflate R.layout.number_enter_dialpad_layout or pass an existing view to
 * bind. Every path reaches bind, which resolves the children in a fixed order and builds the
 * object only when none is missing. On the first miss, bind throws a NullPointerException carrying
 * that ID's resource name, so no field of a returned instance is null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class NumberEnterDialpadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clear;

  @NonNull
  public final Button eight;

  @NonNull
  public final Button enter;

  /**
   * Held as a TextView, not an EditText, so only the TextView API is reachable here; the lookup
   * accepts any TextView subclass stored under et_phone_number.
   */
  @NonNull
  public final TextView etPhoneNumber;

  @NonNull
  public final Button five;

  @NonNull
  public final Button four;

  @NonNull
  public final Button nine;

  @NonNull
  public final Button one;

  @NonNull
  public final Button seven;

  @NonNull
  public final Button six;

  @NonNull
  public final Button three;

  @NonNull
  public final Button two;

  @NonNull
  public final Button zero;

  /**
   * Private: bind is the sole caller, and it passes each argument only after checking it for null.
   */
  private NumberEnterDialpadLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button clear,
      @NonNull Button eight, @NonNull Button enter, @NonNull TextView etPhoneNumber,
      @NonNull Button five, @NonNull Button four, @NonNull Button nine, @NonNull Button one,
      @NonNull Button seven, @NonNull Button six, @NonNull Button three, @NonNull Button two,
      @NonNull Button zero) {
    this.rootView = rootView;
    this.clear = clear;
    this.eight = eight;
    this.enter = enter;
    this.etPhoneNumber = etPhoneNumber;
    this.five = five;
    this.four = four;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static NumberEnterDialpadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberEnterDialpadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind receives the layout itself.
    // Attaching happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.number_enter_dialpad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberEnterDialpadLayoutBinding bind(@NonNull View rootView) {
    // Carries the ID under check out of the labeled block; after a break it names the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.eight;
      Button eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      // If the view under et_phone_number is not a TextView, this assignment throws
      // ClassCastException rather than reporting the view as missing.
      id = R.id.et_phone_number;
      TextView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.five;
      Button five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      Button four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.nine;
      Button nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      Button one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      Button seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      Button six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      Button three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      Button two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Last check. For example, a layout missing only zero passes twelve lookups and breaks here
      // with id set to R.id.zero.
      id = R.id.zero;
      Button zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all children are found; a root of another type
      // throws ClassCastException.
      return new NumberEnterDialpadLayoutBinding((LinearLayout) rootView, clear, eight, enter,
          etPhoneNumber, five, four, nine, one, seven, six, three, two, zero);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

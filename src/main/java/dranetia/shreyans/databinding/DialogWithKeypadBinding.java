/*
 * Holds typed references to the views of the dialog_with_keypad layout: a LinearLayout root, a
 * GridLayout, a run of Buttons, an EditText, a TextView, a RadioGroup with two RadioButtons, and
 * nested LinearLayout and RelativeLayout containers. Control runs from either inflate overload
 * through bind to the private constructor, so an instance exists only once every listed view has
 * been found. All fields are final and set once, so a binding stays tied to the view tree it was
 * built from; inflating again gives a new tree and needs a new binding.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DialogWithKeypadBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed back by getRoot; bind fills it by casting the view it
   * receives to LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout GridLayout1;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReturn33;

  @NonNull
  public final Button clear;

  @NonNull
  public final Button dot;

  @NonNull
  public final Button eight;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final Button five;

  @NonNull
  public final Button four;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final Button nine;

  @NonNull
  public final Button one;

  @NonNull
  public final RadioButton percentage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout relativeLay;

  @NonNull
  public final Button seven;

  @NonNull
  public final Button six;

  @NonNull
  public final Button three;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button two;

  @NonNull
  public final RadioButton value;

  @NonNull
  public final LinearLayout wrapper1;

  @NonNull
  public final LinearLayout wrapper2;

  @NonNull
  public final Button zero;

  /**
   * Private so that instances come only from bind, which passes each argument only after checking
   * it is non-null; the constructor itself checks nothing.
   */
  private DialogWithKeypadBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout GridLayout1, @NonNull Button btnOk, @NonNull Button btnReturn33,
      @NonNull Button clear, @NonNull Button dot, @NonNull Button eight, @NonNull EditText etValue,
      @NonNull Button five, @NonNull Button four, @NonNull LinearLayout layout01,
      @NonNull LinearLayout layout03, @NonNull Button nine, @NonNull Button one,
      @NonNull RadioButton percentage, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout relativeLay, @NonNull Button seven, @NonNull Button six,
      @NonNull Button three, @NonNull TextView tvTitle, @NonNull Button two,
      @NonNull RadioButton value, @NonNull LinearLayout wrapper1, @NonNull LinearLayout wrapper2,
      @NonNull Button zero) {
    this.rootView = rootView;
    this.GridLayout1 = GridLayout1;
    this.btnOk = btnOk;
    this.btnReturn33 = btnReturn33;
    this.clear = clear;
    this.dot = dot;
    this.eight = eight;
    this.etValue = etValue;
    this.five = five;
    this.four = four;
    this.layout01 = layout01;
    this.layout03 = layout03;
    this.nine = nine;
    this.one = one;
    this.percentage = percentage;
    this.radioGroup = radioGroup;
    this.relativeLay = relativeLay;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.tvTitle = tvTitle;
    this.two = two;
    this.value = value;
    this.wrapper1 = wrapper1;
    this.wrapper2 = wrapper2;
    this.zero = zero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the layout's own top view instead of parent, which bind needs for its
    // root cast; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_with_keypad, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then looks up every child view by id; if the layout lacks one it throws here, after the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogWithKeypadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if GridLayout1 is found but btnOk is not, id was set to R.id.btnOk just before the
    // failed check, the break skips every later lookup, and the message below names btnOk even if
    // zero is also missing.
    missingId: {
      id = R.id.GridLayout1;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // rather than throwing when no view has this id.
      GridLayout GridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout1 == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReturn33;
      Button btnReturn33 = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn33 == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.dot;
      Button dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.eight;
      Button eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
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

      id = R.id.layout_01;
      LinearLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.layout_03;
      LinearLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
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

      id = R.id.percentage;
      RadioButton percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.relative_lay;
      RelativeLayout relativeLay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLay == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.two;
      Button two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.value;
      RadioButton value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.wrapper1;
      LinearLayout wrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper1 == null) {
        break missingId;
      }

      id = R.id.wrapper2;
      LinearLayout wrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper2 == null) {
        break missingId;
      }

      id = R.id.zero;
      Button zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast still requires the layout's top view to
      // be a LinearLayout.
      return new DialogWithKeypadBinding((LinearLayout) rootView, GridLayout1, btnOk, btnReturn33,
          clear, dot, eight, etValue, five, four, layout01, layout03, nine, one, percentage,
          radioGroup, relativeLay, seven, six, three, tvTitle, two, value, wrapper1, wrapper2,
          zero);
    }
    // Turns the numeric id left by the failing step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // that resource name, for example the name of btnOk.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_discount_dialog_layout layout, whose root is a CardView, and exposes its controls
 * as typed fields. These are ten digit buttons, add and clear buttons, a close image button, an
 * input EditText, a radio group with two radio buttons, a title and several containers. Callers
 * inflate the layout or pass an existing tree to bind. Either way, bind resolves all twenty-four
 * children once, in field order, and throws a NullPointerException naming the first one missing.
 * The binding keeps no other state, so reading a control afterwards is only a field access.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class HomeDiscountDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as CardView rather than LinearLayout, so getRoot returns a CardView and callers can use
   * card properties without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout GridLayout1;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final Button eightBtn;

  @NonNull
  public final Button fiveBtn;

  @NonNull
  public final Button fourBtn;

  @NonNull
  public final LinearLayout headerWrapper;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final Button nineBtn;

  @NonNull
  public final Button oneBtn;

  @NonNull
  public final RadioButton percentageRBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button sevenBtn;

  @NonNull
  public final Button sixBtn;

  @NonNull
  public final Button threeBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button twoBtn;

  @NonNull
  public final RadioButton valueRBtn;

  @NonNull
  public final LinearLayout wrapper1;

  @NonNull
  public final LinearLayout wrapper2;

  @NonNull
  public final Button zeroBtn;

  /**
   * Private constructor taking the root and all twenty-four children. Only bind calls it, after
   * every lookup has succeeded.
   */
  private HomeDiscountDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout GridLayout1, @NonNull Button addBtn, @NonNull Button clearBtn,
      @NonNull ImageButton closeBtn, @NonNull View dividerTop, @NonNull Button eightBtn,
      @NonNull Button fiveBtn, @NonNull Button fourBtn, @NonNull LinearLayout headerWrapper,
      @NonNull EditText inputEt, @NonNull LinearLayout layout01, @NonNull Button nineBtn,
      @NonNull Button oneBtn, @NonNull RadioButton percentageRBtn, @NonNull RadioGroup radioGroup,
      @NonNull Button sevenBtn, @NonNull Button sixBtn, @NonNull Button threeBtn,
      @NonNull TextView title, @NonNull Button twoBtn, @NonNull RadioButton valueRBtn,
      @NonNull LinearLayout wrapper1, @NonNull LinearLayout wrapper2, @NonNull Button zeroBtn) {
    this.rootView = rootView;
    this.GridLayout1 = GridLayout1;
    this.addBtn = addBtn;
    this.clearBtn = clearBtn;
    this.closeBtn = closeBtn;
    this.dividerTop = dividerTop;
    this.eightBtn = eightBtn;
    this.fiveBtn = fiveBtn;
    this.fourBtn = fourBtn;
    this.headerWrapper = headerWrapper;
    this.inputEt = inputEt;
    this.layout01 = layout01;
    this.nineBtn = nineBtn;
    this.oneBtn = oneBtn;
    this.percentageRBtn = percentageRBtn;
    this.radioGroup = radioGroup;
    this.sevenBtn = sevenBtn;
    this.sixBtn = sixBtn;
    this.threeBtn = threeBtn;
    this.title = title;
    this.twoBtn = twoBtn;
    this.valueRBtn = valueRBtn;
    this.wrapper1 = wrapper1;
    this.wrapper2 = wrapper2;
    this.zeroBtn = zeroBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the CardView root are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the CardView as the returned view, and bind must
    // receive the layout root rather than the parent.
    View root = inflater.inflate(R.layout.home_discount_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscountDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each step writes id before searching, so breaking out leaves the missing view's ID for the
    // message. Of the twenty-four lookups, only the first absent one in this order is reported.
    // For example, a layout lacking both closeBtn and zeroBtn reports closeBtn.
    missingId: {
      id = R.id.GridLayout1;
      // findChildViewById looks through rootView's descendants but never matches rootView itself.
      // It casts the result to the variable's type on assignment, so an ID attached to another
      // view class throws ClassCastException.
      LinearLayout GridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout1 == null) {
        break missingId;
      }

      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // Looked up as a generic View, so a view of any class with this ID satisfies the lookup.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.eightBtn;
      Button eightBtn = ViewBindings.findChildViewById(rootView, id);
      if (eightBtn == null) {
        break missingId;
      }

      id = R.id.fiveBtn;
      Button fiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fiveBtn == null) {
        break missingId;
      }

      id = R.id.fourBtn;
      Button fourBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourBtn == null) {
        break missingId;
      }

      id = R.id.header_wrapper;
      LinearLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.inputEt;
      // The view with this ID must be an EditText or a subclass; a plain TextView would fail the
      // cast on assignment.
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.layout_01;
      LinearLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.nineBtn;
      Button nineBtn = ViewBindings.findChildViewById(rootView, id);
      if (nineBtn == null) {
        break missingId;
      }

      id = R.id.oneBtn;
      Button oneBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneBtn == null) {
        break missingId;
      }

      id = R.id.percentageRBtn;
      // percentageRBtn, radioGroup and valueRBtn are found independently. bind neither checks that
      // the two buttons sit inside the group nor sets any checked state.
      RadioButton percentageRBtn = ViewBindings.findChildViewById(rootView, id);
      if (percentageRBtn == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sevenBtn;
      Button sevenBtn = ViewBindings.findChildViewById(rootView, id);
      if (sevenBtn == null) {
        break missingId;
      }

      id = R.id.sixBtn;
      Button sixBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixBtn == null) {
        break missingId;
      }

      id = R.id.threeBtn;
      Button threeBtn = ViewBindings.findChildViewById(rootView, id);
      if (threeBtn == null) {
        break missingId;
      }

      // title is looked up like every other child, so this layout must contain a TextView with
      // this ID below the root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twoBtn;
      Button twoBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoBtn == null) {
        break missingId;
      }

      id = R.id.valueRBtn;
      RadioButton valueRBtn = ViewBindings.findChildViewById(rootView, id);
      if (valueRBtn == null) {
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

      id = R.id.zeroBtn;
      Button zeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (zeroBtn == null) {
        break missingId;
      }

      // The CardView cast runs last, so a root of another type is reported as ClassCastException
      // only after every child is found.
      return new HomeDiscountDialogLayoutBinding((CardView) rootView, GridLayout1, addBtn, clearBtn,
          closeBtn, dividerTop, eightBtn, fiveBtn, fourBtn, headerWrapper, inputEt, layout01,
          nineBtn, oneBtn, percentageRBtn, radioGroup, sevenBtn, sixBtn, threeBtn, title, twoBtn,
          valueRBtn, wrapper1, wrapper2, zeroBtn);
    }
    // Converts the numeric ID into its full resource name, which is what the exception message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

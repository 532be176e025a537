/*
 * Binds the pax_add_keyboard layout to typed fields: eleven Buttons, an ImageButton, an ImageView,
 * three TextViews, a nested LinearLayout and the root. inflate builds the root, can attach it, and
 * hands it to bind. bind checks every required child in a fixed order and either returns a fully
 * populated binding or throws naming the first missing id. No field is optional, and the root is
 * exposed both as rootView and as noOfPaxKeyPad.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PaxAddKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up and stored as a LinearLayout despite its name, so a view of another class under
   * R.id.GridLayout1 fails its assignment in bind.
   */
  @NonNull
  public final LinearLayout GridLayout1;

  @NonNull
  public final ImageView backButtonNoOfPaxKeyPad;

  @NonNull
  public final ImageButton deleteButtonNoOfPaxKeyPad;

  @NonNull
  public final Button eightNoOfPaxKeyPad;

  @NonNull
  public final Button fiveNoOfPaxKeyPad;

  @NonNull
  public final Button fourNoOfPaxKeyPad;

  @NonNull
  public final Button nineNoOfPaxKeyPad;

  /**
   * Not found by id: bind stores the root itself here, so this is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final LinearLayout noOfPaxKeyPad;

  @NonNull
  public final Button okNoOfPaxKeyPad;

  @NonNull
  public final Button oneNoOfPaxKeyPad;

  @NonNull
  public final TextView paxCountText;

  @NonNull
  public final TextView qtyDisplayTextViewNoOfPaxKeyPad;

  @NonNull
  public final Button sevenNoOfPaxKeyPad;

  @NonNull
  public final Button sixNoOfPaxKeyPad;

  @NonNull
  public final Button threeNoOfPaxKeyPad;

  @NonNull
  public final TextView totalPaxText;

  @NonNull
  public final Button twoNoOfPaxKeyPad;

  @NonNull
  public final Button zeroNoOfPaxKeyPad;

  /**
   * Private, so bind, having checked all seventeen looked-up children, is the only source of
   * instances. Arguments are stored without further checks.
   */
  private PaxAddKeyboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout GridLayout1,
      @NonNull ImageView backButtonNoOfPaxKeyPad, @NonNull ImageButton deleteButtonNoOfPaxKeyPad,
      @NonNull Button eightNoOfPaxKeyPad, @NonNull Button fiveNoOfPaxKeyPad,
      @NonNull Button fourNoOfPaxKeyPad, @NonNull Button nineNoOfPaxKeyPad,
      @NonNull LinearLayout noOfPaxKeyPad, @NonNull Button okNoOfPaxKeyPad,
      @NonNull Button oneNoOfPaxKeyPad, @NonNull TextView paxCountText,
      @NonNull TextView qtyDisplayTextViewNoOfPaxKeyPad, @NonNull Button sevenNoOfPaxKeyPad,
      @NonNull Button sixNoOfPaxKeyPad, @NonNull Button threeNoOfPaxKeyPad,
      @NonNull TextView totalPaxText, @NonNull Button twoNoOfPaxKeyPad,
      @NonNull Button zeroNoOfPaxKeyPad) {
    this.rootView = rootView;
    this.GridLayout1 = GridLayout1;
    this.backButtonNoOfPaxKeyPad = backButtonNoOfPaxKeyPad;
    this.deleteButtonNoOfPaxKeyPad = deleteButtonNoOfPaxKeyPad;
    this.eightNoOfPaxKeyPad = eightNoOfPaxKeyPad;
    this.fiveNoOfPaxKeyPad = fiveNoOfPaxKeyPad;
    this.fourNoOfPaxKeyPad = fourNoOfPaxKeyPad;
    this.nineNoOfPaxKeyPad = nineNoOfPaxKeyPad;
    this.noOfPaxKeyPad = noOfPaxKeyPad;
    this.okNoOfPaxKeyPad = okNoOfPaxKeyPad;
    this.oneNoOfPaxKeyPad = oneNoOfPaxKeyPad;
    this.paxCountText = paxCountText;
    this.qtyDisplayTextViewNoOfPaxKeyPad = qtyDisplayTextViewNoOfPaxKeyPad;
    this.sevenNoOfPaxKeyPad = sevenNoOfPaxKeyPad;
    this.sixNoOfPaxKeyPad = sixNoOfPaxKeyPad;
    this.threeNoOfPaxKeyPad = threeNoOfPaxKeyPad;
    this.totalPaxText = totalPaxText;
    this.twoNoOfPaxKeyPad = twoNoOfPaxKeyPad;
    this.zeroNoOfPaxKeyPad = zeroNoOfPaxKeyPad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaxAddKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached keypad. The caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaxAddKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only lends layout params. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.pax_add_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaxAddKeyboardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once a lookup breaks out of the block, it names the
    // view that was missing.
    int id;
    missingId: {
      // Lookups run in the order written, not keypad order. GridLayout1 and the back and delete
      // controls come first, then the digits interleaved with the other views, ending with zero.
      id = R.id.GridLayout1;
      LinearLayout GridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout1 == null) {
        break missingId;
      }

      id = R.id.backButton_NoOfPaxKeyPad;
      ImageView backButtonNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (backButtonNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.delete_button_NoOfPaxKeyPad;
      ImageButton deleteButtonNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.eight_NoOfPaxKeyPad;
      Button eightNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (eightNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.five_NoOfPaxKeyPad;
      Button fiveNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (fiveNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.four_NoOfPaxKeyPad;
      Button fourNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (fourNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.nine_NoOfPaxKeyPad;
      Button nineNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (nineNoOfPaxKeyPad == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of another class throws ClassCastException here
      // even if every later view exists.
      LinearLayout noOfPaxKeyPad = (LinearLayout) rootView;

      id = R.id.ok_NoOfPaxKeyPad;
      Button okNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (okNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.one_NoOfPaxKeyPad;
      Button oneNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (oneNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.paxCountText;
      TextView paxCountText = ViewBindings.findChildViewById(rootView, id);
      if (paxCountText == null) {
        break missingId;
      }

      id = R.id.qty_display_textView_NoOfPaxKeyPad;
      TextView qtyDisplayTextViewNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (qtyDisplayTextViewNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.seven_NoOfPaxKeyPad;
      Button sevenNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (sevenNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.six_NoOfPaxKeyPad;
      Button sixNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (sixNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.three_NoOfPaxKeyPad;
      Button threeNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (threeNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.totalPaxText;
      TextView totalPaxText = ViewBindings.findChildViewById(rootView, id);
      if (totalPaxText == null) {
        break missingId;
      }

      id = R.id.two_NoOfPaxKeyPad;
      Button twoNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (twoNoOfPaxKeyPad == null) {
        break missingId;
      }

      id = R.id.zero_NoOfPaxKeyPad;
      Button zeroNoOfPaxKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (zeroNoOfPaxKeyPad == null) {
        break missingId;
      }

      // Reached only after the final lookup succeeds. All seventeen found views plus the cast root
      // go to the private constructor in field order.
      return new PaxAddKeyboardBinding((LinearLayout) rootView, GridLayout1, backButtonNoOfPaxKeyPad,
          deleteButtonNoOfPaxKeyPad, eightNoOfPaxKeyPad, fiveNoOfPaxKeyPad, fourNoOfPaxKeyPad,
          nineNoOfPaxKeyPad, noOfPaxKeyPad, okNoOfPaxKeyPad, oneNoOfPaxKeyPad, paxCountText,
          qtyDisplayTextViewNoOfPaxKeyPad, sevenNoOfPaxKeyPad, sixNoOfPaxKeyPad, threeNoOfPaxKeyPad,
          totalPaxText, twoNoOfPaxKeyPad, zeroNoOfPaxKeyPad);
    }
    // If both one_NoOfPaxKeyPad and zero_NoOfPaxKeyPad are absent, the one button is checked
    // first, so its resource name is the only one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so the failure carries the resource name, instead of a null field
    // surfacing later in code that uses the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the twenty child views of the numeric keyboard layout plus its
 * LinearLayout root. Both inflate overloads end in bind, which finds each child by ID in a fixed
 * order and passes them to the private constructor. An instance exists only when every lookup
 * succeeded; otherwise bind throws a NullPointerException naming the first missing ID. The object
 * keeps no state besides these final references and adds no listeners or behaviour.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class NumaricKeyBoardBinding implements ViewBinding {
  /**
   * The same object passed to bind, held as a LinearLayout; getRoot returns it so callers can
   * place it into a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout GridLayout1;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button clear;

  /**
   * Typed only as View, so callers get just the base View API through this field.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final Button dot;

  @NonNull
  public final EditText editDisplay;

  @NonNull
  public final Button eight;

  @NonNull
  public final Button five;

  @NonNull
  public final Button four;

  @NonNull
  public final LinearLayout headerWrapper;

  @NonNull
  public final Button nine;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button one;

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
  public final TextView txtDisplayError;

  @NonNull
  public final Button zero;

  private NumaricKeyBoardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout GridLayout1, @NonNull Button cancel, @NonNull Button clear,
      @NonNull View dividerTop, @NonNull Button dot, @NonNull EditText editDisplay,
      @NonNull Button eight, @NonNull Button five, @NonNull Button four,
      @NonNull LinearLayout headerWrapper, @NonNull Button nine, @NonNull Button ok,
      @NonNull Button one, @NonNull Button seven, @NonNull Button six, @NonNull Button three,
      @NonNull TextView tvTitle, @NonNull Button two, @NonNull TextView txtDisplayError,
      @NonNull Button zero) {
    this.rootView = rootView;
    this.GridLayout1 = GridLayout1;
    this.cancel = cancel;
    this.clear = clear;
    this.dividerTop = dividerTop;
    this.dot = dot;
    this.editDisplay = editDisplay;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.headerWrapper = headerWrapper;
    this.nine = nine;
    this.ok = ok;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.tvTitle = tvTitle;
    this.two = two;
    this.txtDisplayError = txtDisplayError;
    this.zero = zero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static NumaricKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumaricKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so inflate returns the layout root rather than
    // parent, and bind needs the layout root. Passing parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.numaric_key_board, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumaricKeyBoardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the ID that came back empty,
    // and the throw below turns that ID into a name.
    int id;
    missingId: {
      id = R.id.GridLayout1;
      // findChildViewById searches below rootView and gives null when nothing matches. Assigning
      // the result to LinearLayout casts it, so a view of another class under this ID throws
      // ClassCastException instead of taking the missing path.
      LinearLayout GridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout1 == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if dot is absent but the four IDs before it
      // exist, the block breaks with id equal to R.id.dot, and later IDs are never checked.
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dot;
      Button dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.editDisplay;
      EditText editDisplay = ViewBindings.findChildViewById(rootView, id);
      if (editDisplay == null) {
        break missingId;
      }

      id = R.id.eight;
      Button eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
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

      id = R.id.header_wrapper;
      LinearLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.nine;
      Button nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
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

      id = R.id.txt_display_error;
      TextView txtDisplayError = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayError == null) {
        break missingId;
      }

      id = R.id.zero;
      Button zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast then throws ClassCastException if
      // the root itself is not a LinearLayout.
      return new NumaricKeyBoardBinding((LinearLayout) rootView, GridLayout1, cancel, clear,
          dividerTop, dot, editDisplay, eight, five, four, headerWrapper, nine, ok, one, seven,
          six, three, tvTitle, two, txtDisplayError, zero);
    }
    // getResourceName yields the package:type/entry form, so a missing dot gives a message ending
    // in :id/dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

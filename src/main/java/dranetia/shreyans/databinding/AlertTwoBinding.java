/*
 * Binds the alert_two layout, a LinearLayout root whose children include title and body TextViews,
 * an EditText, a CheckBox, confirm and return buttons, a divider View and several nested layouts.
 * inflate builds the tree and passes the root to bind. bind finds eleven children by id, one after
 * another, and constructs the binding only after every one is found. A caller therefore gets all
 * twelve views non-null, or an exception naming the first missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class AlertTwoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReturn33;

  /**
   * Typed as plain View because bind asks for no narrower type, so only the view's presence is
   * checked.
   */
  @NonNull
  public final View devTop;

  @NonNull
  public final CheckBox hide;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final RelativeLayout relativeLay;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wrapper1;

  private AlertTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnReturn33, @NonNull View devTop, @NonNull CheckBox hide,
      @NonNull LinearLayout layout01, @NonNull LinearLayout layout03,
      @NonNull RelativeLayout relativeLay, @NonNull EditText textInput, @NonNull TextView tvBody,
      @NonNull TextView tvTitle, @NonNull LinearLayout wrapper1) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReturn33 = btnReturn33;
    this.devTop = devTop;
    this.hide = hide;
    this.layout01 = layout01;
    this.layout03 = layout03;
    this.relativeLay = relativeLay;
    this.textInput = textInput;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.wrapper1 = wrapper1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching is
    // done next, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.alert_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The eleven lookups stop at the first null, so only one missing id is ever reported; if
    // textInput and tvTitle are both absent, the message names textInput, and tvTitle surfaces
    // only after that is resolved.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReturn33;
      Button btnReturn33 = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn33 == null) {
        break missingId;
      }

      id = R.id.dev_top;
      View devTop = ViewBindings.findChildViewById(rootView, id);
      if (devTop == null) {
        break missingId;
      }

      id = R.id.hide;
      CheckBox hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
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

      id = R.id.relative_lay;
      RelativeLayout relativeLay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLay == null) {
        break missingId;
      }

      id = R.id.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wrapper1;
      LinearLayout wrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper1 == null) {
        break missingId;
      }

      // The root is cast, so a top view that is not a LinearLayout throws ClassCastException even
      // when every child is present.
      return new AlertTwoBinding((LinearLayout) rootView, btnConfirm, btnReturn33, devTop, hide,
          layout01, layout03, relativeLay, textInput, tvBody, tvTitle, wrapper1);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry; an id unknown
    // to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

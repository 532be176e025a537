/*
 * Binds the ask_opening_balance layout: a LinearLayout root with title and body TextViews, an
 * EditText for the opening balance, and OK and cancel buttons. inflate builds the tree and hands
 * its root to bind. bind finds the five children by id in a fixed order and returns a binding only
 * when all of them exist; otherwise it throws, naming the first missing id.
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

public final class AskOpeningBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * The binding exposes only the EditText itself; reading or parsing its text happens outside this
   * class.
   */
  @NonNull
  public final EditText edtOpeningBalance;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtBody;

  private AskOpeningBalanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edtOpeningBalance, @NonNull TextView title,
      @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtOpeningBalance = edtOpeningBalance;
    this.title = title;
    this.txtBody = txtBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskOpeningBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskOpeningBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching
    // happens below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ask_opening_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskOpeningBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // If btnOk is missing, btnCancel is found first and then dropped, and the message names the
    // btnOk id.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtOpeningBalance;
      EditText edtOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (edtOpeningBalance == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      // The root is cast, so a top view that is not a LinearLayout throws ClassCastException.
      return new AskOpeningBalanceBinding((LinearLayout) rootView, btnCancel, btnOk,
          edtOpeningBalance, title, txtBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

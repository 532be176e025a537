/*
 * Binds the cash_drawer_item layout, a LinearLayout row with a delete icon and text views for
 * amount, comment, reason, time and user, to final typed fields. inflate creates the row and
 * passes it to bind, which looks up all six children by id and constructs the binding only when
 * every one is found; otherwise it throws NullPointerException naming the first missing id. The
 * fields are set once in the private constructor and never reassigned.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CashDrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUser;

  private CashDrawerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull TextView txtAmount, @NonNull TextView txtComment, @NonNull TextView txtReason,
      @NonNull TextView txtTime, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.delete = delete;
    this.txtAmount = txtAmount;
    this.txtComment = txtComment;
    this.txtReason = txtReason;
    this.txtTime = txtTime;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that this call returns the row root for bind, not the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.cash_drawer_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashDrawerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out here with id set to that view's id, skipping the constructor; if
    // txt_time were missing, delete through txt_reason would be found, the exception would name
    // txt_time, and txt_user would never be searched.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CashDrawerItemBinding((LinearLayout) rootView, delete, txtAmount, txtComment,
          txtReason, txtTime, txtUser);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

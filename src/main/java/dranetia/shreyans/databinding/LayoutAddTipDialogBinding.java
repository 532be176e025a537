/*
 * Binds the views of the layout_add_tip_dialog layout, a LinearLayout root, to four final fields:
 * an EditText, a RecyclerView and two TextViews. The inflate overloads inflate without attaching,
 * attach by hand if asked, then call bind, which resolves the four IDs in turn and throws on the
 * first one absent.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class LayoutAddTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddTip;

  @NonNull
  public final RecyclerView rvPaymentCards;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  private LayoutAddTipDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddTip,
      @NonNull RecyclerView rvPaymentCards, @NonNull TextView tvAdd, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etAddTip = etAddTip;
    this.rvPaymentCards = rvPaymentCards;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddTipDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that the throw after the labelled block can report it.
    int id;
    missingId: {
      id = R.id.etAddTip;
      EditText etAddTip = ViewBindings.findChildViewById(rootView, id);
      if (etAddTip == null) {
        break missingId;
      }

      id = R.id.rvPaymentCards;
      RecyclerView rvPaymentCards = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentCards == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new LayoutAddTipDialogBinding((LinearLayout) rootView, etAddTip, rvPaymentCards, tvAdd,
          tvCancel);
    }
    // Example: etAddTip and rvPaymentCards found but tvAdd absent leaves id at R.id.tvAdd, so
    // tvCancel is never checked and only tvAdd is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_tip_adjustment_layout layout: an EditText, a RecyclerView and two text views
 * under a LinearLayout root. bind resolves the four views in a fixed order and either returns the
 * binding or throws, naming the first missing ID. Both inflate overloads route through bind.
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

public final class DialogTipAdjustmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddTip;

  /**
   * Only the RecyclerView itself is bound, and no adapter is set on it here.
   */
  @NonNull
  public final RecyclerView rvPaymentCards;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  private DialogTipAdjustmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddTip, @NonNull RecyclerView rvPaymentCards, @NonNull TextView tvAdd,
      @NonNull TextView tvCancel) {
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
  public static DialogTipAdjustmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied as
    // layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipAdjustmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip_adjustment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipAdjustmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Example: if etAddTip is found but rvPaymentCards is not, id already holds
      // R.id.rvPaymentCards when the break fires, and tvAdd and tvCancel are never looked up.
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

      return new DialogTipAdjustmentLayoutBinding((LinearLayout) rootView, etAddTip, rvPaymentCards,
          tvAdd, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

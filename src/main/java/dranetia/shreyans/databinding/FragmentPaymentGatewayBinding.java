/*
 * Binds the fragment_payment_gateway layout's back image, gateway RecyclerView and top-bar
 * ConstraintLayout. inflate builds the tree from the layout resource and calls bind. bind looks up
 * the three ids in turn and either returns a binding with all of them set or throws naming the
 * first missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentPaymentGatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewBtnBack;

  @NonNull
  public final RecyclerView paymentGatewayList;

  @NonNull
  public final ConstraintLayout wrapperTopBar;

  /**
   * Private so instances exist only after bind has found all three children.
   */
  private FragmentPaymentGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewBtnBack, @NonNull RecyclerView paymentGatewayList,
      @NonNull ConstraintLayout wrapperTopBar) {
    this.rootView = rootView;
    this.imgViewBtnBack = imgViewBtnBack;
    this.paymentGatewayList = paymentGatewayList;
    this.wrapperTopBar = wrapperTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes LayoutParams only; attaching is done below so the returned view is
    // always the new root.
    View root = inflater.inflate(R.layout.fragment_payment_gateway, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentGatewayBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Checked first, so if this id and wrapper_top_bar are both missing, the message names
      // img_view_btn_back.
      id = R.id.img_view_btn_back;
      ImageView imgViewBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBtnBack == null) {
        break missingId;
      }

      id = R.id.payment_gateway_list;
      RecyclerView paymentGatewayList = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayList == null) {
        break missingId;
      }

      id = R.id.wrapper_top_bar;
      ConstraintLayout wrapperTopBar = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTopBar == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-ConstraintLayout root fails with
      // ClassCastException only once every child has been found.
      return new FragmentPaymentGatewayBinding((ConstraintLayout) rootView, imgViewBtnBack,
          paymentGatewayList, wrapperTopBar);
    }
    // The failing id becomes its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

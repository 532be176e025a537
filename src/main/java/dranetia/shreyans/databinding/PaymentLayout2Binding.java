/*
 * Binds the payment_layout_2 layout, whose ConstraintLayout root must contain a fragment
 * container. The root may also contain a cart view, customer details, guidelines and divider
 * views. bind looks up each optional view on its own and stores null for any it does not find. It
 * throws only when the fragment container is absent. Callers must null-check every @Nullable field
 * before use; rootView, paymentLayout and fragmentContainerView are the only references sure to be
 * present.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaCart;

import dranetia.shreyans.R;

public final class PaymentLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final DraneTiaCart cartViewPayment;

  @Nullable
  public final ImageView cusImage;

  @Nullable
  public final TextView cusNameHolder;

  @Nullable
  public final ConstraintLayout customerDetailsContainer;

  @Nullable
  public final TextView customerEmail;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @Nullable
  public final Guideline guidelineCart;

  @Nullable
  public final ConstraintLayout paymentCartLayout;

  /**
   * The same object as rootView, set by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout paymentLayout;

  @Nullable
  public final View view2;

  @Nullable
  public final View viewCartViewPayment;

  @Nullable
  public final View viewWrapperCustomerSelect;

  @Nullable
  public final ConstraintLayout wrapperCustomerSelect;

  /**
   * Accepts null for the optional views. Only the root, the fragment container and paymentLayout
   * are non-null.
   */
  private PaymentLayout2Binding(@NonNull ConstraintLayout rootView,
      @Nullable DraneTiaCart cartViewPayment, @Nullable ImageView cusImage,
      @Nullable TextView cusNameHolder, @Nullable ConstraintLayout customerDetailsContainer,
      @Nullable TextView customerEmail, @NonNull FragmentContainerView fragmentContainerView,
      @Nullable Guideline guidelineCart, @Nullable ConstraintLayout paymentCartLayout,
      @NonNull ConstraintLayout paymentLayout, @Nullable View view2,
      @Nullable View viewCartViewPayment, @Nullable View viewWrapperCustomerSelect,
      @Nullable ConstraintLayout wrapperCustomerSelect) {
    this.rootView = rootView;
    this.cartViewPayment = cartViewPayment;
    this.cusImage = cusImage;
    this.cusNameHolder = cusNameHolder;
    this.customerDetailsContainer = customerDetailsContainer;
    this.customerEmail = customerEmail;
    this.fragmentContainerView = fragmentContainerView;
    this.guidelineCart = guidelineCart;
    this.paymentCartLayout = paymentCartLayout;
    this.paymentLayout = paymentLayout;
    this.view2 = view2;
    this.viewCartViewPayment = viewCartViewPayment;
    this.viewWrapperCustomerSelect = viewWrapperCustomerSelect;
    this.wrapperCustomerSelect = wrapperCustomerSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.payment_layout_2, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLayout2Binding bind(@NonNull View rootView) {
    // Only the fragment container is required; the other views may be absent in some layout variants.
    DraneTiaCart cartViewPayment = ViewBindings.findChildViewById(rootView, R.id.cart_view_payment);
    ImageView cusImage = ViewBindings.findChildViewById(rootView, R.id.cus_image);
    TextView cusNameHolder = ViewBindings.findChildViewById(rootView, R.id.cus_name_holder);
    ConstraintLayout customerDetailsContainer = ViewBindings.findChildViewById(rootView,
        R.id.customer_details_container);
    TextView customerEmail = ViewBindings.findChildViewById(rootView, R.id.customer_email);
    FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView,
        R.id.fragment_container_view);
    // This one check sits in the middle of the lookups. The views found before it are simply
    // dropped when it throws, so no partial binding is ever returned.
    if (fragmentContainerView == null) {
      // Uses the id constant directly, since this is the only lookup in this method that can fail.
      String missingId = rootView.getResources().getResourceName(R.id.fragment_container_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Guideline guidelineCart = ViewBindings.findChildViewById(rootView, R.id.guideline_cart);
    ConstraintLayout paymentCartLayout = ViewBindings.findChildViewById(rootView,
        R.id.payment_cart_layout);
    // Taken from the root instead of searched, because the lookup helper looks only inside the
    // root. A root of any other type throws ClassCastException here.
    ConstraintLayout paymentLayout = (ConstraintLayout) rootView;
    View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
    View viewCartViewPayment = ViewBindings.findChildViewById(rootView,
        R.id.view_cart_view_payment);
    View viewWrapperCustomerSelect = ViewBindings.findChildViewById(rootView,
        R.id.view_wrapper_customer_select);
    ConstraintLayout wrapperCustomerSelect = ViewBindings.findChildViewById(rootView,
        R.id.wrapper_customer_select);

    // rootView and paymentLayout receive the same object. For example, if the layout has no
    // customer section, cusImage, cusNameHolder, customerDetailsContainer, customerEmail and
    // wrapperCustomerSelect all arrive as null, and the binding is still built.
    return new PaymentLayout2Binding((ConstraintLayout) rootView, cartViewPayment, cusImage,
        cusNameHolder, customerDetailsContainer, customerEmail, fragmentContainerView,
        guidelineCart, paymentCartLayout, paymentLayout, view2, viewCartViewPayment,
        viewWrapperCustomerSelect, wrapperCustomerSelect);
  }
}

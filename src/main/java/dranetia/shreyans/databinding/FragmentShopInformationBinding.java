/*
 * Holds typed references to the views of the shop information layout, so callers do not repeat
 * view lookups. Either inflate overload builds the view tree and hands its root to bind. A caller
 * that already has the inflated view can call bind directly. bind finds each required child by id
 * in a fixed order and passes them all to the private constructor. If any child is missing,
 * binding stops with a NullPointerException that names its id, so an instance that exists always
 * has every field set.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class FragmentShopInformationBinding implements ViewBinding {
  /**
   * This is the root of the layout. bind casts the view it receives to ScrollView, so a root of
   * any other type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final PaymentTypeReusableButton btnContinue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AutoCompleteTextView pos;

  @NonNull
  public final TextInputLayout posInputLayout;

  @NonNull
  public final AutoCompleteTextView shop;

  @NonNull
  public final TextInputLayout shopInputLayout;

  @NonNull
  public final View topSpacer;

  private FragmentShopInformationBinding(@NonNull ScrollView rootView,
      @NonNull View bottomSpacer, @NonNull PaymentTypeReusableButton btnContinue,
      @NonNull ImageView imageView, @NonNull AutoCompleteTextView pos,
      @NonNull TextInputLayout posInputLayout, @NonNull AutoCompleteTextView shop,
      @NonNull TextInputLayout shopInputLayout, @NonNull View topSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.btnContinue = btnContinue;
    this.imageView = imageView;
    this.pos = pos;
    this.posInputLayout = posInputLayout;
    this.shop = shop;
    this.shopInputLayout = shopInputLayout;
    this.topSpacer = topSpacer;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout parameters, and
    // the explicit addView below does the attaching. This keeps the inflated root, not the parent,
    // as the view passed to bind. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so after a break, id holds the first missing
    // view in this order. For example, with pos present and shop absent, id is R.id.shop when
    // control reaches the throw below.
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      PaymentTypeReusableButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pos;
      AutoCompleteTextView pos = ViewBindings.findChildViewById(rootView, id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.posInputLayout;
      TextInputLayout posInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (posInputLayout == null) {
        break missingId;
      }

      id = R.id.shop;
      AutoCompleteTextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.shopInputLayout;
      TextInputLayout shopInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopInputLayout == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      return new FragmentShopInformationBinding((ScrollView) rootView, bottomSpacer, btnContinue,
          imageView, pos, posInputLayout, shop, shopInputLayout, topSpacer);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the
    // message. A missing shop view therefore yields a message ending in id/shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the welcome screen's views: two buttons, an image, an app version text
 * and two spacers. inflate builds the view tree and passes its root to bind. bind looks up six
 * children by id in a fixed order. The remaining reference is taken from the root itself by a
 * cast. A missing child ends binding with a NullPointerException naming the first absent id.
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

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final PaymentTypeReusableButton btnRegistration;

  @NonNull
  public final PaymentTypeReusableButton btnSign;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * This is the same object as the root returned by getRoot. bind takes it by casting the given
   * view, not by an id lookup.
   */
  @NonNull
  public final LinearLayout wrapperWelcome;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private FragmentWelcomeBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpacer,
      @NonNull PaymentTypeReusableButton btnRegistration,
      @NonNull PaymentTypeReusableButton btnSign, @NonNull ImageView imageView,
      @NonNull View topSpacer, @NonNull TextView tvAppVersion,
      @NonNull LinearLayout wrapperWelcome) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.btnRegistration = btnRegistration;
    this.btnSign = btnSign;
    this.imageView = imageView;
    this.topSpacer = topSpacer;
    this.tvAppVersion = tvAppVersion;
    this.wrapperWelcome = wrapperWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the inflated root. A null parent
    // with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If more than one view is missing, the message names only the first one in this order. For
    // example, with both btn_sign and tv_app_version absent, id holds R.id.btn_sign at the break.
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.btn_registration;
      PaymentTypeReusableButton btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      PaymentTypeReusableButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root cannot be missing. A root that is
      // not a LinearLayout fails with a ClassCastException.
      LinearLayout wrapperWelcome = (LinearLayout) rootView;

      return new FragmentWelcomeBinding((LinearLayout) rootView, bottomSpacer, btnRegistration,
          btnSign, imageView, topSpacer, tvAppVersion, wrapperWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

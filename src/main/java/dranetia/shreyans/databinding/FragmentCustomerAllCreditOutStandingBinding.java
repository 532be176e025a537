/*
 * Gives typed access to the views of the fragment_customer_all_credit_out_standing layout. inflate
 * builds the tree and passes it to bind, which checks each required id beneath the root in order
 * and then calls the private constructor with every result. The root itself fills both the private
 * rootView and the public mainLayout. If any id is absent, bind throws and no instance is created.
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

import com.google.android.material.tabs.TabLayout;

import dranetia.shreyans.R;

public final class FragmentCustomerAllCreditOutStandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final LinearLayout emptyBar;

  @NonNull
  public final ImageView imageOutCus;

  @NonNull
  public final LinearLayout linearLayoutCustomerDetails;

  /**
   * Refers to the same LinearLayout object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvCreditOutstanding;

  @NonNull
  public final TextView tvEmailOutCus;

  @NonNull
  public final TextView tvNameOutCus;

  @NonNull
  public final TextView tvPhoneCus;

  private FragmentCustomerAllCreditOutStandingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtnIv, @NonNull LinearLayout emptyBar, @NonNull ImageView imageOutCus,
      @NonNull LinearLayout linearLayoutCustomerDetails, @NonNull LinearLayout mainLayout,
      @NonNull View separatorLine, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull TextView tvCreditLimit, @NonNull TextView tvCreditOutstanding,
      @NonNull TextView tvEmailOutCus, @NonNull TextView tvNameOutCus,
      @NonNull TextView tvPhoneCus) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.emptyBar = emptyBar;
    this.imageOutCus = imageOutCus;
    this.linearLayoutCustomerDetails = linearLayoutCustomerDetails;
    this.mainLayout = mainLayout;
    this.separatorLine = separatorLine;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvCreditLimit = tvCreditLimit;
    this.tvCreditOutstanding = tvCreditOutstanding;
    this.tvEmailOutCus = tvEmailOutCus;
    this.tvNameOutCus = tvNameOutCus;
    this.tvPhoneCus = tvPhoneCus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerAllCreditOutStandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerAllCreditOutStandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the layout's own root comes back
    // and bind searches it; the optional parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_customer_all_credit_out_standing, parent, false);
    // A true attachToParent with a null parent fails at addView, before any binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is updated before each lookup, so when a lookup returns null the break leaves
   * the id of that first missing view for the message below, and lookups after it are skipped. For
   * example, a missing tabLayout stops the method after separatorLine was found and reports
   * tabLayout.
   */
  @NonNull
  public static FragmentCustomerAllCreditOutStandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.emptyBar;
      LinearLayout emptyBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyBar == null) {
        break missingId;
      }

      id = R.id.imageOutCus;
      ImageView imageOutCus = ViewBindings.findChildViewById(rootView, id);
      if (imageOutCus == null) {
        break missingId;
      }

      id = R.id.linearLayoutCustomerDetails;
      LinearLayout linearLayoutCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomerDetails == null) {
        break missingId;
      }

      // mainLayout is the root itself, so no lookup or null check is needed and id still holds
      // linearLayoutCustomerDetails at this point; if the root is not a LinearLayout, this cast
      // throws ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.separatorLine;
      // Typed as plain View, so a view of any class with this id is accepted.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvCreditOutstanding;
      TextView tvCreditOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditOutstanding == null) {
        break missingId;
      }

      id = R.id.tvEmailOutCus;
      TextView tvEmailOutCus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOutCus == null) {
        break missingId;
      }

      id = R.id.tvNameOutCus;
      TextView tvNameOutCus = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOutCus == null) {
        break missingId;
      }

      id = R.id.tvPhoneCus;
      TextView tvPhoneCus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCus == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and mainLayout end up as the same object.
      return new FragmentCustomerAllCreditOutStandingBinding((LinearLayout) rootView, backBtnIv,
          emptyBar, imageOutCus, linearLayoutCustomerDetails, mainLayout, separatorLine, tabLayout,
          title, tvCreditLimit, tvCreditOutstanding, tvEmailOutCus, tvNameOutCus, tvPhoneCus);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_lock_layout resource, whose root is a ScrollView containing, among other views, a
 * key EditText, submit and reuse buttons, several TextViews, an ImageView and a custom
 * DotsProgressBar. inflate builds the tree and passes the root to bind. bind takes the root itself
 * as Container and looks up the other eleven views by id, building the binding only when all are
 * found. Container and getRoot therefore refer to the same ScrollView object.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.util.DotsProgressBar;

import dranetia.shreyans.R;

public final class AppLockLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * bind assigns this from the root rather than by an id lookup, so it needs no presence check and
   * can never be the reported missing view.
   */
  @NonNull
  public final ScrollView Container;

  @NonNull
  public final LinearLayout bLogIn;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final TextView contactDetails;

  /**
   * A custom view class that bind looks up just like the platform widgets, so the layout must
   * declare it under the dotsProgressBar id and with this type.
   */
  @NonNull
  public final DotsProgressBar dotsProgressBar;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final Button reuse;

  @NonNull
  public final LinearLayout textWrapper;

  @NonNull
  public final TextView tvMasterKey;

  @NonNull
  public final TextView tvPartnerContact;

  @NonNull
  public final TextView tvsubTotal;

  private AppLockLayoutBinding(@NonNull ScrollView rootView, @NonNull ScrollView Container,
      @NonNull LinearLayout bLogIn, @NonNull Button bSubmit, @NonNull TextView contactDetails,
      @NonNull DotsProgressBar dotsProgressBar, @NonNull EditText etKey,
      @NonNull ImageView imageView1, @NonNull Button reuse, @NonNull LinearLayout textWrapper,
      @NonNull TextView tvMasterKey, @NonNull TextView tvPartnerContact,
      @NonNull TextView tvsubTotal) {
    this.rootView = rootView;
    this.Container = Container;
    this.bLogIn = bLogIn;
    this.bSubmit = bSubmit;
    this.contactDetails = contactDetails;
    this.dotsProgressBar = dotsProgressBar;
    this.etKey = etKey;
    this.imageView1 = imageView1;
    this.reuse = reuse;
    this.textWrapper = textWrapper;
    this.tvMasterKey = tvMasterKey;
    this.tvPartnerContact = tvPartnerContact;
    this.tvsubTotal = tvsubTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and attaching follows
    // below, where attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.app_lock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLockLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a layout whose top view is not a ScrollView throws
      // ClassCastException before any missing-id check happens.
      ScrollView Container = (ScrollView) rootView;

      // Lookups stop at the first null, so only one missing id is reported; if etKey and reuse are
      // both absent, the message names etKey, since etKey is tried first.
      id = R.id.bLogIn;
      LinearLayout bLogIn = ViewBindings.findChildViewById(rootView, id);
      if (bLogIn == null) {
        break missingId;
      }

      id = R.id.bSubmit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.contact_details;
      TextView contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }

      id = R.id.dotsProgressBar;
      DotsProgressBar dotsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      id = R.id.etKey;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.reuse;
      Button reuse = ViewBindings.findChildViewById(rootView, id);
      if (reuse == null) {
        break missingId;
      }

      id = R.id.textWrapper;
      LinearLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      id = R.id.tvMasterKey;
      TextView tvMasterKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterKey == null) {
        break missingId;
      }

      id = R.id.tvPartnerContact;
      TextView tvPartnerContact = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerContact == null) {
        break missingId;
      }

      id = R.id.tvsubTotal;
      TextView tvsubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvsubTotal == null) {
        break missingId;
      }

      return new AppLockLayoutBinding((ScrollView) rootView, Container, bLogIn, bSubmit,
          contactDetails, dotsProgressBar, etKey, imageView1, reuse, textWrapper, tvMasterKey,
          tvPartnerContact, tvsubTotal);
    }
    // id holds the lookup that failed, and getResourceName renders it as package:id/entry; an id
    // these resources do not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the registration_loading layout: a ConstraintLayout root holding an ImageView, a
 * FrameLayout container, a Lottie animation view and two TextViews for a title and a confirmation
 * message. inflate builds the tree and hands it to bind. bind resolves the five ids in order and
 * stops at the first absent one with a NullPointerException naming it. getRoot returns the
 * ConstraintLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import dranetia.shreyans.R;

public final class RegistrationLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final FrameLayout animationContainer;

  /**
   * LottieAnimationView comes from the Lottie library; this binding only holds the reference and
   * sets no animation on it.
   */
  @NonNull
  public final LottieAnimationView animationPartner;

  @NonNull
  public final TextView tvConfirmationMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies the root and the five non-null children.
   */
  private RegistrationLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull FrameLayout animationContainer,
      @NonNull LottieAnimationView animationPartner, @NonNull TextView tvConfirmationMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.animationContainer = animationContainer;
    this.animationPartner = animationPartner;
    this.tvConfirmationMessage = tvConfirmationMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is detached, and the root's XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.registration_loading, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationLoadingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The ids mix naming styles (animationContainer, animation_partner, tvTitle), and each R.id
    // name must match the XML exactly. For example, if animation_partner is missing, id is
    // R.id.animation_partner at the break, and the two TextViews are never looked up.
    missingId: {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animationContainer;
      FrameLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.animation_partner;
      // The view under animation_partner is cast to LottieAnimationView on assignment. A view of
      // any other class there throws ClassCastException rather than reaching the missing-id path.
      LottieAnimationView animationPartner = ViewBindings.findChildViewById(rootView, id);
      if (animationPartner == null) {
        break missingId;
      }

      id = R.id.tvConfirmationMessage;
      TextView tvConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new RegistrationLoadingBinding((ConstraintLayout) rootView, animation,
          animationContainer, animationPartner, tvConfirmationMessage, tvTitle);
    }
    // Only a failed lookup reaches here; id names that view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

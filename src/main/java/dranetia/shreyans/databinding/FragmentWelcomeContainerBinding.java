/*
 * Binds the welcome container layout, whose root is a ConstraintLayout holding six included
 * layouts. inflate builds the view tree and passes its root to bind. bind finds each included
 * layout's root by id, in a fixed order, and immediately passes it to that layout's own bind. It
 * then stores the six nested bindings. A missing include root raises a NullPointerException from
 * this class, while a missing view inside an include is raised by the nested bind.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentWelcomeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is a full nested binding, not a bare view. The included layout's children are
   * reached through its own fields, for example lytSigning.btnSign.
   */
  @NonNull
  public final FragmentForgotPasswordBinding lytForgotPassword;

  @NonNull
  public final FragmentCreatePosBinding lytPosCreation;

  @NonNull
  public final FragmentShopInformationBinding lytPosSelection;

  @NonNull
  public final FragmentRegistrationBinding lytRegistration;

  @NonNull
  public final FragmentSiginBinding lytSigning;

  @NonNull
  public final FragmentWelcomeBinding lytWelcome;

  private FragmentWelcomeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentForgotPasswordBinding lytForgotPassword,
      @NonNull FragmentCreatePosBinding lytPosCreation,
      @NonNull FragmentShopInformationBinding lytPosSelection,
      @NonNull FragmentRegistrationBinding lytRegistration,
      @NonNull FragmentSiginBinding lytSigning, @NonNull FragmentWelcomeBinding lytWelcome) {
    this.rootView = rootView;
    this.lytForgotPassword = lytForgotPassword;
    this.lytPosCreation = lytPosCreation;
    this.lytPosSelection = lytPosSelection;
    this.lytRegistration = lytRegistration;
    this.lytSigning = lytSigning;
    this.lytWelcome = lytWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. addView attaches the root
    // afterward, and it throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_welcome_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each include is bound right after it is found. So if the forgot-password layout is missing
    // an inner view, its exception is thrown before the later include ids are even checked.
    missingId: {
      id = R.id.lytForgotPassword;
      View lytForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (lytForgotPassword == null) {
        break missingId;
      }
      // Any NullPointerException or ClassCastException from the nested bind passes straight out of
      // this method. The break and the message below cover only missing include roots.
      FragmentForgotPasswordBinding binding_lytForgotPassword = FragmentForgotPasswordBinding.bind(lytForgotPassword);

      id = R.id.lytPosCreation;
      View lytPosCreation = ViewBindings.findChildViewById(rootView, id);
      if (lytPosCreation == null) {
        break missingId;
      }
      FragmentCreatePosBinding binding_lytPosCreation = FragmentCreatePosBinding.bind(lytPosCreation);

      id = R.id.lytPosSelection;
      View lytPosSelection = ViewBindings.findChildViewById(rootView, id);
      if (lytPosSelection == null) {
        break missingId;
      }
      // The include under lytPosSelection is bound with the shop information binding. Its root
      // must therefore be a ScrollView holding that layout's eight required views.
      FragmentShopInformationBinding binding_lytPosSelection = FragmentShopInformationBinding.bind(lytPosSelection);

      id = R.id.lytRegistration;
      View lytRegistration = ViewBindings.findChildViewById(rootView, id);
      if (lytRegistration == null) {
        break missingId;
      }
      FragmentRegistrationBinding binding_lytRegistration = FragmentRegistrationBinding.bind(lytRegistration);

      id = R.id.lytSigning;
      View lytSigning = ViewBindings.findChildViewById(rootView, id);
      if (lytSigning == null) {
        break missingId;
      }
      FragmentSiginBinding binding_lytSigning = FragmentSiginBinding.bind(lytSigning);

      id = R.id.lytWelcome;
      View lytWelcome = ViewBindings.findChildViewById(rootView, id);
      if (lytWelcome == null) {
        break missingId;
      }
      FragmentWelcomeBinding binding_lytWelcome = FragmentWelcomeBinding.bind(lytWelcome);

      return new FragmentWelcomeContainerBinding((ConstraintLayout) rootView,
          binding_lytForgotPassword, binding_lytPosCreation, binding_lytPosSelection,
          binding_lytRegistration, binding_lytSigning, binding_lytWelcome);
    }
    // Here id holds the first include root that was not found, because each id is assigned before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

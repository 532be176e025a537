/*
 * Wraps a view tree inflated from R.layout.fragment_registration and exposes its root LinearLayout
 * and seventeen child views. Among them are text input fields with their TextInputLayout
 * containers, a CountryCodePicker, a CheckBox and a PaymentTypeReusableButton. inflate always
 * leads to bind, which checks in a fixed order that each required id is present before the private
 * constructor stores the references in final fields. A missing id makes bind throw instead of
 * returning, so callers never get a partly filled binding. No field is read or given a listener
 * here; the class only holds references.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Private and final; getRoot hands it out typed as LinearLayout, which matches the cast done in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentTypeReusableButton btnSign;

  @NonNull
  public final TextInputEditText businessNameEditText;

  @NonNull
  public final TextInputLayout businessNameInputLayout;

  /**
   * Declared as AutoCompleteTextView, so the view under R.id.business_type must be that type or a
   * subclass; otherwise bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final AutoCompleteTextView businessType;

  @NonNull
  public final TextInputLayout businessTypeInputLayout;

  @NonNull
  public final CountryCodePicker ccp;

  /**
   * Bound as a plain EditText, separate from the TextInputEditText fields, and looked up under its
   * own id right after ccp.
   */
  @NonNull
  public final EditText ccpHintEdittext;

  @NonNull
  public final TextInputLayout countryInputLayout;

  @NonNull
  public final View editUnderline;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final TextInputEditText regEmailEditText;

  @NonNull
  public final TextInputLayout regEmailInputLayout;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView termsText;

  /**
   * Many parameters share the TextInputEditText or TextInputLayout type, so the argument order in
   * bind must line up with this list exactly. A swap, for example of the password and email edit
   * texts, would compile and silently store each under the other's field.
   */
  private FragmentRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentTypeReusableButton btnSign,
      @NonNull TextInputEditText businessNameEditText,
      @NonNull TextInputLayout businessNameInputLayout, @NonNull AutoCompleteTextView businessType,
      @NonNull TextInputLayout businessTypeInputLayout, @NonNull CountryCodePicker ccp,
      @NonNull EditText ccpHintEdittext, @NonNull TextInputLayout countryInputLayout,
      @NonNull View editUnderline, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberInputLayout,
      @NonNull TextInputEditText regEmailEditText, @NonNull TextInputLayout regEmailInputLayout,
      @NonNull CheckBox termsCheckbox, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.businessNameEditText = businessNameEditText;
    this.businessNameInputLayout = businessNameInputLayout;
    this.businessType = businessType;
    this.businessTypeInputLayout = businessTypeInputLayout;
    this.ccp = ccp;
    this.ccpHintEdittext = ccpHintEdittext;
    this.countryInputLayout = countryInputLayout;
    this.editUnderline = editUnderline;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.regEmailEditText = regEmailEditText;
    this.regEmailInputLayout = regEmailInputLayout;
    this.termsCheckbox = termsCheckbox;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the layout params of the root LinearLayout from the
    // XML are not created, because the inflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException; the view is added
    // only after inflation is complete.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // Example: if btn_sign is present but businessNameEditText is missing, id stays
    // R.id.businessNameEditText and control leaves the block after only two lookups. The exception
    // then names that entry, whatever else is also missing.
    missingId: {
      id = R.id.btn_sign;
      PaymentTypeReusableButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.businessNameEditText;
      TextInputEditText businessNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessNameEditText == null) {
        break missingId;
      }

      id = R.id.businessNameInputLayout;
      TextInputLayout businessNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessNameInputLayout == null) {
        break missingId;
      }

      id = R.id.business_type;
      AutoCompleteTextView businessType = ViewBindings.findChildViewById(rootView, id);
      if (businessType == null) {
        break missingId;
      }

      id = R.id.businessTypeInputLayout;
      TextInputLayout businessTypeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.ccp;
      // This lookup succeeds only if the view under R.id.ccp is a CountryCodePicker. Because it
      // runs before ccp_hint_edittext, the error names ccp when both are missing.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ccp_hint_edittext;
      EditText ccpHintEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ccpHintEdittext == null) {
        break missingId;
      }

      id = R.id.countryInputLayout;
      TextInputLayout countryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryInputLayout == null) {
        break missingId;
      }

      id = R.id.edit_underline;
      View editUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editUnderline == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.regEmailEditText;
      TextInputEditText regEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (regEmailEditText == null) {
        break missingId;
      }

      id = R.id.regEmailInputLayout;
      TextInputLayout regEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even though every child was found.
      return new FragmentRegistrationBinding((LinearLayout) rootView, btnSign,
          businessNameEditText, businessNameInputLayout, businessType, businessTypeInputLayout,
          ccp, ccpHintEdittext, countryInputLayout, editUnderline, passwordEditText,
          passwordInputLayout, phoneNumberEditText, phoneNumberInputLayout, regEmailEditText,
          regEmailInputLayout, termsCheckbox, termsText);
    }
    // Reached only through a break. getResourceName renders the id as package:type/entry, so the
    // NullPointerException message carries a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

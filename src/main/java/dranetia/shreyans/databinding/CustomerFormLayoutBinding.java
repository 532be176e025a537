/*
 * Holds typed references to the views of the customer form layout, looked up once so callers need
 * no per-view findViewById calls or casts. inflate builds the view tree from
 * R.layout.customer_form_layout and passes its root to bind. bind resolves each required id under
 * that root in a fixed order and hands the results to the private constructor. The root must be a
 * ScrollView, and the child at R.id.spinner_id_type is wrapped in its own nested
 * CustomSpinnerBinding. If a required id is absent, bind throws a NullPointerException naming the
 * first missing id, so a binding is either complete or not created at all.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import dranetia.shreyans.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and is set only by the private constructor.
 */
public final class CustomerFormLayoutBinding implements ViewBinding {
  /**
   * Holds the root that was inflated or passed to bind; bind casts it to ScrollView before storing
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextInputLayout addressWrapper;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextInputLayout cityWrapper;

  @NonNull
  public final ImageView codeImageView;

  @NonNull
  public final LinearLayout containerBrnNumber;

  @NonNull
  public final LinearLayout containerIdNumber;

  @NonNull
  public final LinearLayout containerIdTypeSpinner;

  @NonNull
  public final LinearLayout containerTinNumber;

  @NonNull
  public final LinearLayout containerVatNumber;

  @NonNull
  public final ImageButton cusCodeBarCodeScanner;

  @NonNull
  public final EditText customerBirthday;

  @NonNull
  public final TextInputLayout customerBirthdayWrapper;

  @NonNull
  public final EditText customerId;

  @NonNull
  public final TextInputLayout customerIdWrapper;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final EditText etBrnNumber;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTinNumber;

  @NonNull
  public final EditText etVatNumber;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextInputLayout lastNameWrapper;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameWrapper;

  @NonNull
  public final EditText note;

  @NonNull
  public final EditText postalCode;

  @NonNull
  public final TextInputLayout postalCodeWrapper;

  @NonNull
  public final ImageView profileImageForm;

  @NonNull
  public final EditText region;

  @NonNull
  public final TextInputLayout regionWrapper;

  /**
   * Not a view but a binding for the child at R.id.spinner_id_type, giving typed access to the
   * views inside that child.
   */
  @NonNull
  public final CustomSpinnerBinding spinnerIdType;

  @NonNull
  public final TextInputLayout wrapperEtBrnNumber;

  @NonNull
  public final TextInputLayout wrapperEtIdNumber;

  /**
   * Refers to the same ScrollView object as rootView, because bind takes it from the root instead
   * of looking it up by id.
   */
  @NonNull
  public final ScrollView wrapperForm;

  @NonNull
  public final TextInputLayout wrapperPhone;

  @NonNull
  public final TextInputLayout wrapperTextInputTinNumber;

  @NonNull
  public final TextInputLayout wrapperTextInputVatNumber;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded; the
   * arguments follow the field order and are stored without further checks.
   */
  private CustomerFormLayoutBinding(@NonNull ScrollView rootView, @NonNull EditText address,
      @NonNull TextInputLayout addressWrapper, @NonNull CountryCodePicker ccp,
      @NonNull EditText city, @NonNull TextInputLayout cityWrapper,
      @NonNull ImageView codeImageView, @NonNull LinearLayout containerBrnNumber,
      @NonNull LinearLayout containerIdNumber, @NonNull LinearLayout containerIdTypeSpinner,
      @NonNull LinearLayout containerTinNumber, @NonNull LinearLayout containerVatNumber,
      @NonNull ImageButton cusCodeBarCodeScanner, @NonNull EditText customerBirthday,
      @NonNull TextInputLayout customerBirthdayWrapper, @NonNull EditText customerId,
      @NonNull TextInputLayout customerIdWrapper, @NonNull EditText email,
      @NonNull TextInputLayout emailWrapper, @NonNull EditText etBrnNumber,
      @NonNull EditText etIdNumber, @NonNull EditText etPhone, @NonNull EditText etTinNumber,
      @NonNull EditText etVatNumber, @NonNull EditText lastName,
      @NonNull TextInputLayout lastNameWrapper, @NonNull EditText name,
      @NonNull TextInputLayout nameWrapper, @NonNull EditText note, @NonNull EditText postalCode,
      @NonNull TextInputLayout postalCodeWrapper, @NonNull ImageView profileImageForm,
      @NonNull EditText region, @NonNull TextInputLayout regionWrapper,
      @NonNull CustomSpinnerBinding spinnerIdType, @NonNull TextInputLayout wrapperEtBrnNumber,
      @NonNull TextInputLayout wrapperEtIdNumber, @NonNull ScrollView wrapperForm,
      @NonNull TextInputLayout wrapperPhone, @NonNull TextInputLayout wrapperTextInputTinNumber,
      @NonNull TextInputLayout wrapperTextInputVatNumber) {
    // Only assignments follow and no view is touched, so construction cannot fail once bind
    // reaches it.
    this.rootView = rootView;
    this.address = address;
    this.addressWrapper = addressWrapper;
    this.ccp = ccp;
    this.city = city;
    this.cityWrapper = cityWrapper;
    this.codeImageView = codeImageView;
    this.containerBrnNumber = containerBrnNumber;
    this.containerIdNumber = containerIdNumber;
    this.containerIdTypeSpinner = containerIdTypeSpinner;
    this.containerTinNumber = containerTinNumber;
    this.containerVatNumber = containerVatNumber;
    this.cusCodeBarCodeScanner = cusCodeBarCodeScanner;
    this.customerBirthday = customerBirthday;
    this.customerBirthdayWrapper = customerBirthdayWrapper;
    this.customerId = customerId;
    this.customerIdWrapper = customerIdWrapper;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.etBrnNumber = etBrnNumber;
    this.etIdNumber = etIdNumber;
    this.etPhone = etPhone;
    this.etTinNumber = etTinNumber;
    this.etVatNumber = etVatNumber;
    this.lastName = lastName;
    this.lastNameWrapper = lastNameWrapper;
    this.name = name;
    this.nameWrapper = nameWrapper;
    this.note = note;
    this.postalCode = postalCode;
    this.postalCodeWrapper = postalCodeWrapper;
    this.profileImageForm = profileImageForm;
    this.region = region;
    this.regionWrapper = regionWrapper;
    this.spinnerIdType = spinnerIdType;
    this.wrapperEtBrnNumber = wrapperEtBrnNumber;
    this.wrapperEtIdNumber = wrapperEtIdNumber;
    this.wrapperForm = wrapperForm;
    this.wrapperPhone = wrapperPhone;
    this.wrapperTextInputTinNumber = wrapperTextInputTinNumber;
    this.wrapperTextInputVatNumber = wrapperTextInputVatNumber;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without a
   * cast; the result is the same object as wrapperForm.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container to build layout parameters for, so the
   * layout_width and layout_height on the root are not turned into params until the view is added
   * somewhere.
   */
  @NonNull
  public static CustomerFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, so the inflater returns the form's own root rather
    // than the parent. When a parent is given, it only supplies layout params, and bind below
    // always receives the form root.
    View root = inflater.inflate(R.layout.customer_form_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown after the root is
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, whether inflated here or elsewhere, as long as its root is a
   * ScrollView and every required id below exists somewhere under it.
   */
  @NonNull
  public static CustomerFormLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address;
      // Each step sets id before its lookup, so after a break, id names exactly the view that was
      // not found. For example, if both city and email are absent, the check after city fires
      // first and the message names city; reordering these steps changes which id is reported.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_wrapper;
      TextInputLayout addressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addressWrapper == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_wrapper;
      TextInputLayout cityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cityWrapper == null) {
        break missingId;
      }

      id = R.id.code_image_view;
      ImageView codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      id = R.id.container_brn_number;
      LinearLayout containerBrnNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerBrnNumber == null) {
        break missingId;
      }

      id = R.id.container_id_number;
      LinearLayout containerIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerIdNumber == null) {
        break missingId;
      }

      id = R.id.container_id_type_spinner;
      LinearLayout containerIdTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (containerIdTypeSpinner == null) {
        break missingId;
      }

      id = R.id.container_tin_number;
      LinearLayout containerTinNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerTinNumber == null) {
        break missingId;
      }

      id = R.id.container_vat_number;
      LinearLayout containerVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerVatNumber == null) {
        break missingId;
      }

      id = R.id.cusCodeBarCodeScanner;
      ImageButton cusCodeBarCodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (cusCodeBarCodeScanner == null) {
        break missingId;
      }

      id = R.id.customer_birthday;
      EditText customerBirthday = ViewBindings.findChildViewById(rootView, id);
      if (customerBirthday == null) {
        break missingId;
      }

      id = R.id.customer_birthday_wrapper;
      TextInputLayout customerBirthdayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (customerBirthdayWrapper == null) {
        break missingId;
      }

      id = R.id.customer_id;
      EditText customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
        break missingId;
      }

      id = R.id.customer_id_wrapper;
      TextInputLayout customerIdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (customerIdWrapper == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.et_brn_number;
      EditText etBrnNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBrnNumber == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_tin_number;
      EditText etTinNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTinNumber == null) {
        break missingId;
      }

      id = R.id.et_vat_number;
      EditText etVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVatNumber == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_wrapper;
      TextInputLayout lastNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lastNameWrapper == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_wrapper;
      TextInputLayout nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.postal_code;
      EditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_wrapper;
      TextInputLayout postalCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeWrapper == null) {
        break missingId;
      }

      id = R.id.profile_image_form;
      ImageView profileImageForm = ViewBindings.findChildViewById(rootView, id);
      if (profileImageForm == null) {
        break missingId;
      }

      id = R.id.region;
      EditText region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.region_wrapper;
      TextInputLayout regionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (regionWrapper == null) {
        break missingId;
      }

      id = R.id.spinner_id_type;
      // Found as a plain View because it is handed to CustomSpinnerBinding.bind, which builds the
      // nested binding from it.
      View spinnerIdType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdType == null) {
        break missingId;
      }
      // The nested bind runs before the remaining checks, so any exception it throws leaves this
      // method before wrapperEtBrnNumber and the later ids are looked up.
      CustomSpinnerBinding binding_spinnerIdType = CustomSpinnerBinding.bind(spinnerIdType);

      id = R.id.wrapper_et_brn_number;
      TextInputLayout wrapperEtBrnNumber = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEtBrnNumber == null) {
        break missingId;
      }

      id = R.id.wrapper_et_id_number;
      TextInputLayout wrapperEtIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEtIdNumber == null) {
        break missingId;
      }

      // Takes the form wrapper from the root itself with no id lookup; the cast throws
      // ClassCastException if the layout root is not a ScrollView.
      ScrollView wrapperForm = (ScrollView) rootView;

      id = R.id.wrapper_phone;
      TextInputLayout wrapperPhone = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPhone == null) {
        break missingId;
      }

      id = R.id.wrapper_text_input_tin_number;
      TextInputLayout wrapperTextInputTinNumber = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTextInputTinNumber == null) {
        break missingId;
      }

      id = R.id.wrapper_text_input_vat_number;
      TextInputLayout wrapperTextInputVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTextInputVatNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again and wrapperForm is passed
      // separately, so both fields end up holding the same object.
      return new CustomerFormLayoutBinding((ScrollView) rootView, address, addressWrapper, ccp,
          city, cityWrapper, codeImageView, containerBrnNumber, containerIdNumber,
          containerIdTypeSpinner, containerTinNumber, containerVatNumber, cusCodeBarCodeScanner,
          customerBirthday, customerBirthdayWrapper, customerId, customerIdWrapper, email,
          emailWrapper, etBrnNumber, etIdNumber, etPhone, etTinNumber, etVatNumber, lastName,
          lastNameWrapper, name, nameWrapper, note, postalCode, postalCodeWrapper, profileImageForm,
          region, regionWrapper, binding_spinnerIdType, wrapperEtBrnNumber, wrapperEtIdNumber,
          wrapperForm, wrapperPhone, wrapperTextInputTinNumber, wrapperTextInputVatNumber);
    }
    // Reached only through break missingId, with id holding the id that failed. getResourceName
    // gives "package:type/entry", for example "dranetia.shreyans:id/city" when the city view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses an unchecked exception, so callers need no try block; it signals that the layout and
    // this binding disagree about which ids exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

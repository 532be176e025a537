/*
 * Binds the receipt_name_change_dialog_layout views. These are a title row and text, a back image,
 * name and description EditTexts each paired with a TextInputLayout, a save Button, a SearchView
 * with a service-area RecyclerView and section layout, a spinner wrapper and a type_spinner view.
 * bind resolves thirteen ids in order. For type_spinner, it wraps the found view in a
 * CustomSpinnerBinding, so callers reach that part through typeSpinner rather than a raw View.
 * Both inflate overloads end in bind, and getRoot returns the LinearLayout root.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class ReceiptNameChangeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mergeBack;

  @NonNull
  public final EditText receiptDescription;

  @NonNull
  public final TextInputLayout receiptDescriptionWrapper;

  @NonNull
  public final EditText receiptNameEdittext;

  @NonNull
  public final TextInputLayout receiptNameInputLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView serviceAreaList;

  @NonNull
  public final LinearLayout serviceAreaSectionLayout;

  @NonNull
  public final RelativeLayout spinnerWrapper;

  @NonNull
  public final TextView textTitle;

  /**
   * Unlike the other fields, this is a nested binding rather than a View: it is built by passing
   * the view found under type_spinner to CustomSpinnerBinding.bind.
   */
  @NonNull
  public final CustomSpinnerBinding typeSpinner;

  @NonNull
  public final LinearLayout wapperTitle;

  /**
   * Private, and called only at the end of bind, once all thirteen lookups have succeeded and the
   * nested spinner binding exists.
   */
  private ReceiptNameChangeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mergeBack, @NonNull EditText receiptDescription,
      @NonNull TextInputLayout receiptDescriptionWrapper, @NonNull EditText receiptNameEdittext,
      @NonNull TextInputLayout receiptNameInputLayout, @NonNull Button saveButton,
      @NonNull SearchView searchView, @NonNull RecyclerView serviceAreaList,
      @NonNull LinearLayout serviceAreaSectionLayout, @NonNull RelativeLayout spinnerWrapper,
      @NonNull TextView textTitle, @NonNull CustomSpinnerBinding typeSpinner,
      @NonNull LinearLayout wapperTitle) {
    this.rootView = rootView;
    this.mergeBack = mergeBack;
    this.receiptDescription = receiptDescription;
    this.receiptDescriptionWrapper = receiptDescriptionWrapper;
    this.receiptNameEdittext = receiptNameEdittext;
    this.receiptNameInputLayout = receiptNameInputLayout;
    this.saveButton = saveButton;
    this.searchView = searchView;
    this.serviceAreaList = serviceAreaList;
    this.serviceAreaSectionLayout = serviceAreaSectionLayout;
    this.spinnerWrapper = spinnerWrapper;
    this.textTitle = textTitle;
    this.typeSpinner = typeSpinner;
    this.wapperTitle = wapperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptNameChangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree stays detached, and the root's XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptNameChangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is this layout's LinearLayout.
    // Attaching, when requested, is a separate addView.
    View root = inflater.inflate(R.layout.receipt_name_change_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptNameChangeDialogLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The first absent id ends the block. For example, if merge_back and receipt_description are
    // found but receipt_description_wrapper is not, id is left as
    // R.id.receipt_description_wrapper, and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.merge_back;
      ImageView mergeBack = ViewBindings.findChildViewById(rootView, id);
      if (mergeBack == null) {
        break missingId;
      }

      id = R.id.receipt_description;
      EditText receiptDescription = ViewBindings.findChildViewById(rootView, id);
      if (receiptDescription == null) {
        break missingId;
      }

      id = R.id.receipt_description_wrapper;
      // findChildViewById is generic, so the found view is cast to TextInputLayout on assignment.
      // A different view class under this id throws ClassCastException rather than taking the
      // break.
      TextInputLayout receiptDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (receiptDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.receipt_name_edittext;
      EditText receiptNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (receiptNameEdittext == null) {
        break missingId;
      }

      id = R.id.receipt_name_input_layout;
      TextInputLayout receiptNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptNameInputLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.service_area_list;
      RecyclerView serviceAreaList = ViewBindings.findChildViewById(rootView, id);
      if (serviceAreaList == null) {
        break missingId;
      }

      id = R.id.service_area_section_layout;
      LinearLayout serviceAreaSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceAreaSectionLayout == null) {
        break missingId;
      }

      id = R.id.spinner_wrapper;
      RelativeLayout spinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWrapper == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      // Kept as a plain View because it is handed to CustomSpinnerBinding.bind rather than stored
      // directly.
      View typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }
      // Runs before wapper_title is checked, so the nested binding is built even when that last
      // lookup then fails. Anything thrown inside CustomSpinnerBinding.bind escapes directly, not
      // through the missing-id message below.
      CustomSpinnerBinding binding_typeSpinner = CustomSpinnerBinding.bind(typeSpinner);

      id = R.id.wapper_title;
      LinearLayout wapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (wapperTitle == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw type_spinner view. The root cast requires a
      // LinearLayout.
      return new ReceiptNameChangeDialogLayoutBinding((LinearLayout) rootView, mergeBack,
          receiptDescription, receiptDescriptionWrapper, receiptNameEdittext,
          receiptNameInputLayout, saveButton, searchView, serviceAreaList, serviceAreaSectionLayout,
          spinnerWrapper, textTitle, binding_typeSpinner, wapperTitle);
    }
    // id names the first lookup that returned null, converted to its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three option rows of the customer image bottom sheet. inflate builds
 * the tree from R.layout.customer_image_option_bottom_sheet_dialog and passes the root to bind.
 * bind looks up choose_photo, remove_photo and take_photo in that order and throws a
 * NullPointerException naming the first one missing. The root must be a LinearLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CustomerImageOptionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choosePhoto;

  @NonNull
  public final LinearLayout removePhoto;

  @NonNull
  public final LinearLayout takePhoto;

  private CustomerImageOptionBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choosePhoto, @NonNull LinearLayout removePhoto,
      @NonNull LinearLayout takePhoto) {
    this.rootView = rootView;
    this.choosePhoto = choosePhoto;
    this.removePhoto = removePhoto;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerImageOptionBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerImageOptionBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by addView below, so the inflater returns the new root and the
    // parent only supplies layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_image_option_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerImageOptionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the id that was not found.
      id = R.id.choose_photo;
      LinearLayout choosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto == null) {
        break missingId;
      }

      id = R.id.remove_photo;
      LinearLayout removePhoto = ViewBindings.findChildViewById(rootView, id);
      if (removePhoto == null) {
        break missingId;
      }

      id = R.id.take_photo;
      LinearLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new CustomerImageOptionBottomSheetDialogBinding((LinearLayout) rootView, choosePhoto,
          removePhoto, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the open bills item dialog layout: a LinearLayout root holding three buttons, two image
 * views, a title text and a DraneTiaReceiptInfo view. Callers inflate
 * R.layout.open_bills_item_dialog_layout or call bind on an existing view. bind looks up the seven
 * children in a fixed order and returns a binding only when all are present. When one is absent,
 * bind throws a NullPointerException naming its ID, and the children after it are not searched.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaReceiptInfo;

import dranetia.shreyans.R;

public final class OpenBillsItemDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLeftSubFunc;

  @NonNull
  public final Button buttonRightSubFunc;

  /**
   * An ImageView here, unlike the Button of the same ID name in the numeric keyboard binding; both
   * resolve through R.id.cancel.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView imgViewExtraOptions;

  @NonNull
  public final Button mainButton;

  /**
   * If the element under R.id.openBillInfo is not a DraneTiaReceiptInfo, the lookup's assignment
   * throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final DraneTiaReceiptInfo openBillInfo;

  @NonNull
  public final TextView textTitle;

  private OpenBillsItemDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonLeftSubFunc, @NonNull Button buttonRightSubFunc,
      @NonNull ImageView cancel, @NonNull ImageView imgViewExtraOptions,
      @NonNull Button mainButton, @NonNull DraneTiaReceiptInfo openBillInfo,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonLeftSubFunc = buttonLeftSubFunc;
    this.buttonRightSubFunc = buttonRightSubFunc;
    this.cancel = cancel;
    this.imgViewExtraOptions = imgViewExtraOptions;
    this.mainButton = mainButton;
    this.openBillInfo = openBillInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the view detached; the caller attaches getRoot() later.
   */
  @NonNull
  public static OpenBillsItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenBillsItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached at inflate time so the returned view is the layout root; addView below attaches
    // only when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.open_bills_item_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenBillsItemDialogLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name the ID that was missing when the
    // block was left by break.
    int id;
    missingId: {
      id = R.id.button_left_sub_func;
      Button buttonLeftSubFunc = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeftSubFunc == null) {
        break missingId;
      }

      id = R.id.button_right_sub_func;
      Button buttonRightSubFunc = ViewBindings.findChildViewById(rootView, id);
      if (buttonRightSubFunc == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.img_view_extra_options;
      ImageView imgViewExtraOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgViewExtraOptions == null) {
        break missingId;
      }

      id = R.id.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.openBillInfo;
      DraneTiaReceiptInfo openBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (openBillInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all seven children are found; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new OpenBillsItemDialogLayoutBinding((LinearLayout) rootView, buttonLeftSubFunc,
          buttonRightSubFunc, cancel, imgViewExtraOptions, mainButton, openBillInfo, textTitle);
    }
    // Example: a layout that lacks textTitle but has the six earlier IDs ends here with id equal
    // to R.id.textTitle, and the message ends in :id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

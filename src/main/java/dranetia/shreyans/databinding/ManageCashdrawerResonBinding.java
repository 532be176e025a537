/*
 * Binds a LinearLayout root that holds a ListView, an EditText, a Material TextInputLayout and
 * FloatingActionButton, three buttons, text views, an image view and several nested linear
 * layouts. bind looks up sixteen child views by id in a fixed order and takes the root itself as
 * mainLayout. It builds the binding only after every lookup succeeds, so no public field is null.
 * Callers reach it through inflate, which ends by calling bind, or by calling bind on a view they
 * already hold.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class ManageCashdrawerResonBinding implements ViewBinding {
  /**
   * This is the same object as mainLayout; both fields point at the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Material TextInputLayout. The cast in bind makes a plain view under amount_wrapper fail with
   * ClassCastException.
   */
  @NonNull
  public final TextInputLayout amountWrapper;

  /**
   * Typed as TextView, so any TextView subclass under btn_back binds here, Button included.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView btnBackNew;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button buttonADDNew;

  @NonNull
  public final ListView commonListView;

  @NonNull
  public final EditText etReson;

  @NonNull
  public final FloatingActionButton floatingActionBtnAdd;

  @NonNull
  public final LinearLayout layoutFooterAdd;

  /**
   * Not looked up by id. bind assigns the root itself, so this is never a separate child view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noItem;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final LinearLayout wapperAdd;

  @NonNull
  public final LinearLayout wrapperTitle;

  /**
   * Takes rootView and mainLayout as separate parameters, although bind passes the same view for
   * both.
   */
  private ManageCashdrawerResonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextInputLayout amountWrapper,
      @NonNull TextView btnBack, @NonNull ImageView btnBackNew, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull Button buttonADDNew, @NonNull ListView commonListView,
      @NonNull EditText etReson, @NonNull FloatingActionButton floatingActionBtnAdd,
      @NonNull LinearLayout layoutFooterAdd, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout noItem, @NonNull TextView tvTitle2, @NonNull TextView tvTitleOne,
      @NonNull LinearLayout wapperAdd, @NonNull LinearLayout wrapperTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountWrapper = amountWrapper;
    this.btnBack = btnBack;
    this.btnBackNew = btnBackNew;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.buttonADDNew = buttonADDNew;
    this.commonListView = commonListView;
    this.etReson = etReson;
    this.floatingActionBtnAdd = floatingActionBtnAdd;
    this.layoutFooterAdd = layoutFooterAdd;
    this.mainLayout = mainLayout;
    this.noItem = noItem;
    this.tvTitle2 = tvTitle2;
    this.tvTitleOne = tvTitleOne;
    this.wapperAdd = wapperAdd;
    this.wrapperTitle = wrapperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageCashdrawerResonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageCashdrawerResonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, and
    // bind casts that root to LinearLayout twice.
    View root = inflater.inflate(R.layout.manage_cashdrawer_reson, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageCashdrawerResonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookups run in the declared order. The first null ends the block, and the views after
      // it are not searched.
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount_wrapper;
      TextInputLayout amountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (amountWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_new;
      ImageView btnBackNew = ViewBindings.findChildViewById(rootView, id);
      if (btnBackNew == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.buttonADDNew;
      Button buttonADDNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonADDNew == null) {
        break missingId;
      }

      id = R.id.commonListView;
      ListView commonListView = ViewBindings.findChildViewById(rootView, id);
      if (commonListView == null) {
        break missingId;
      }

      id = R.id.etReson;
      EditText etReson = ViewBindings.findChildViewById(rootView, id);
      if (etReson == null) {
        break missingId;
      }

      id = R.id.floating_action_btn_add;
      // FloatingActionButton from the Material library; its type is checked by the cast at this
      // assignment.
      FloatingActionButton floatingActionBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionBtnAdd == null) {
        break missingId;
      }

      id = R.id.layoutFooterAdd;
      LinearLayout layoutFooterAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterAdd == null) {
        break missingId;
      }

      // No lookup or null check is needed, and the cast requires a LinearLayout root. id is not
      // changed here; the next lookup overwrites it before any failure can report it.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.no_item;
      LinearLayout noItem = ViewBindings.findChildViewById(rootView, id);
      if (noItem == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitleOne;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.wapper_add;
      LinearLayout wapperAdd = ViewBindings.findChildViewById(rootView, id);
      if (wapperAdd == null) {
        break missingId;
      }

      id = R.id.wrapper_title;
      LinearLayout wrapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is passed twice, once as rootView
      // and once as mainLayout.
      return new ManageCashdrawerResonBinding((LinearLayout) rootView, actionBar, amountWrapper,
          btnBack, btnBackNew, btnCancel, btnSave, buttonADDNew, commonListView, etReson,
          floatingActionBtnAdd, layoutFooterAdd, mainLayout, noItem, tvTitle2, tvTitleOne, wapperAdd,
          wrapperTitle);
    }
    // For example, if noItem is missing, id was last set to R.id.no_item, and the message ends
    // with the resource name of no_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

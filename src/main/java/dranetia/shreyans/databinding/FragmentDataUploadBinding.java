/*
 * Gives typed access to the views of the fragment_data_upload layout. The inflate methods create
 * the view tree from the layout resource and pass it to bind. bind finds all thirteen child views
 * by ID and keeps them with the LinearLayout root in one instance whose fields never change. Every
 * lookup is required; the first failure stops binding with a NullPointerException that names the
 * missing ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentDataUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Typed as a TextView, not a Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final LinearLayout emptyBar;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final LinearLayout imgWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBtnTry;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final LinearLayout wrapperProgress;

  /**
   * Private so that instances exist only after bind has found every child view.
   */
  private FragmentDataUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView btnBack, @NonNull Button btnUpgrade,
      @NonNull ProgressBar circularProgressbar, @NonNull LinearLayout emptyBar,
      @NonNull ImageView imgUpdate, @NonNull LinearLayout imgWrapper, @NonNull TextView title,
      @NonNull TextView tv, @NonNull TextView tvBtnTry, @NonNull TextView tvMsg1,
      @NonNull TextView tvTitleOne, @NonNull LinearLayout wrapperProgress) {
    this.rootView = rootView;
    this.body = body;
    this.btnBack = btnBack;
    this.btnUpgrade = btnUpgrade;
    this.circularProgressbar = circularProgressbar;
    this.emptyBar = emptyBar;
    this.imgUpdate = imgUpdate;
    this.imgWrapper = imgWrapper;
    this.title = title;
    this.tv = tv;
    this.tvBtnTry = tvBtnTry;
    this.tvMsg1 = tvMsg1;
    this.tvTitleOne = tvTitleOne;
    this.wrapperProgress = wrapperProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is created detached and, when asked,
    // added by addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_data_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the attach comes first, a missing view makes bind throw after root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDataUploadBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block.
    int id;
    // id lives outside the block so its value survives the break and can name the failed lookup.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.emptyBar;
      LinearLayout emptyBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyBar == null) {
        break missingId;
      }

      id = R.id.imgUpdate;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.imgWrapper;
      LinearLayout imgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imgWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_btnTry;
      TextView tvBtnTry = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTry == null) {
        break missingId;
      }

      id = R.id.tvMsg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tvTitleOne;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.wrapper_progress;
      LinearLayout wrapperProgress = ViewBindings.findChildViewById(rootView, id);
      if (wrapperProgress == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // thirteen children were found.
      return new FragmentDataUploadBinding((LinearLayout) rootView, body, btnBack, btnUpgrade,
          circularProgressbar, emptyBar, imgUpdate, imgWrapper, title, tv, tvBtnTry, tvMsg1,
          tvTitleOne, wrapperProgress);
    }
    // id holds the first ID that was not found. For example, if body, btn_back and btnUpgrade
    // resolve but circularProgressbar does not, id is R.id.circularProgressbar and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

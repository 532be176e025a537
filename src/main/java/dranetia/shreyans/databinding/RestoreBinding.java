/*
 * Holds direct references to the views of the restore layout so callers do not have to look them
 * up again. A binding comes from inflate, which builds the layout and hands it to bind, or from
 * calling bind on a view tree that already exists. bind resolves each required child by ID and
 * either returns a fully populated instance or throws. The fields are final and set once in the
 * private constructor, so an instance keeps pointing at the same views for its whole life.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class RestoreBinding implements ViewBinding {
  /**
   * Top of the layout tree, returned by getRoot. The same object is also exposed as mainLayout,
   * because bind reuses the root for that field instead of looking it up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final LinearLayout emptyBar;

  @NonNull
  public final TextView etValue;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final LinearLayout wapperAdd;

  @NonNull
  public final LinearLayout wrapperError;

  @NonNull
  public final LinearLayout wrapperList;

  @NonNull
  public final LinearLayout wrapperProgress;

  /**
   * Private, so instances come only through bind, which has already confirmed every argument was
   * found.
   */
  private RestoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnRestore, @NonNull Button btnRetry, @NonNull ProgressBar circularProgressbar,
      @NonNull LinearLayout emptyBar, @NonNull TextView etValue, @NonNull ListView listview,
      @NonNull LinearLayout mainLayout, @NonNull TextView tv, @NonNull TextView tvError,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull TextView tvTitleOne,
      @NonNull LinearLayout wapperAdd, @NonNull LinearLayout wrapperError,
      @NonNull LinearLayout wrapperList, @NonNull LinearLayout wrapperProgress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRestore = btnRestore;
    this.btnRetry = btnRetry;
    this.circularProgressbar = circularProgressbar;
    this.emptyBar = emptyBar;
    this.etValue = etValue;
    this.listview = listview;
    this.mainLayout = mainLayout;
    this.tv = tv;
    this.tvError = tvError;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvTitleOne = tvTitleOne;
    this.wapperAdd = wapperAdd;
    this.wrapperError = wrapperError;
    this.wrapperList = wrapperList;
    this.wrapperProgress = wrapperProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view by hand; passing parent still
    // lets the inflater build layout params for it. Passing attachToParent true with a null parent
    // makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. Each step assigns it before the lookup, so after a
    // break it names the view that was absent.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the return inside is reached
    // only when every lookup succeeded.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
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

      id = R.id.etValue;
      TextView etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so no lookup is made. If rootView is not a
      // LinearLayout, this cast throws ClassCastException before the remaining IDs are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.wrapperError;
      LinearLayout wrapperError = ViewBindings.findChildViewById(rootView, id);
      if (wrapperError == null) {
        break missingId;
      }

      id = R.id.wrapperList;
      LinearLayout wrapperList = ViewBindings.findChildViewById(rootView, id);
      if (wrapperList == null) {
        break missingId;
      }

      id = R.id.wrapperProgress;
      LinearLayout wrapperProgress = ViewBindings.findChildViewById(rootView, id);
      if (wrapperProgress == null) {
        break missingId;
      }

      return new RestoreBinding((LinearLayout) rootView, btnBack, btnRestore, btnRetry,
          circularProgressbar, emptyBar, etValue, listview, mainLayout, tv, tvError, tvMsg, tvTitle,
          tvTitleOne, wapperAdd, wrapperError, wrapperList, wrapperProgress);
    }
    // Only the first missing ID is reported. For example, if btn_back is found but btnRestore is
    // not, the block stops at the second lookup and the message names btnRestore, even if later
    // views are missing too. getResourceName gives the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

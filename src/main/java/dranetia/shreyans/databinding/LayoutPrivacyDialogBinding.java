/*
 * Binds the views of the layout_privacy_dialog layout: a close image, a title text, a title
 * wrapper, a WebView and the root LinearLayout itself. The inflate overloads inflate the layout
 * and hand the root to bind, which checks four children by id and throws with the name of the
 * first missing one. Unlike the other fields, mainLayout is not looked up but is the root view, so
 * it and getRoot return the same object.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class LayoutPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout wapperTitle;

  @NonNull
  public final WebView webView;

  private LayoutPrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull LinearLayout mainLayout, @NonNull TextView textTitle,
      @NonNull LinearLayout wapperTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.mainLayout = mainLayout;
    this.textTitle = textTitle;
    this.wapperTitle = wapperTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeView;
      ImageView closeView =ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, since findChildViewById only searches the root's
      // children; this step cannot fail, so id is not updated and the error message never names
      // it.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle =ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A missing view here reports the wapper_title resource name, not the field name.
      id = R.id.wapper_title;
      LinearLayout wapperTitle =ViewBindings.findChildViewById(rootView, id);
      if (wapperTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView =ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root goes in twice: once as rootView and once, through mainLayout, as a named public
      // field.
      return new LayoutPrivacyDialogBinding((LinearLayout) rootView, closeView, mainLayout,
          textTitle, wapperTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

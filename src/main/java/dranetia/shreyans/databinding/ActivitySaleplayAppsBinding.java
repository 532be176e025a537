/*
 * Wraps the activity_saleplay_apps layout with typed fields for its action bar, back button,
 * header text and RecyclerView. inflate creates the tree and passes its root to bind, which takes
 * Container from the root by a cast and finds the other four views by ID in a fixed order. The
 * first ID not found is named in a NullPointerException, and nothing is returned.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ActivitySaleplayAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; the field name starts with a capital letter, so callers must use
   * it exactly as written.
   */
  @NonNull
  public final LinearLayout Container;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView header1;

  /**
   * A RecyclerView found by the recyView_app ID.
   */
  @NonNull
  public final RecyclerView recyViewApp;

  /**
   * Private; bind passes only views that passed their null checks.
   */
  private ActivitySaleplayAppsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Container, @NonNull LinearLayout actionBar, @NonNull ImageView btnBack,
      @NonNull TextView header1, @NonNull RecyclerView recyViewApp) {
    this.rootView = rootView;
    this.Container = Container;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.header1 = header1;
    this.recyViewApp = recyViewApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleplayAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleplayAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_saleplay_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleplayAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here; a root that is not a LinearLayout throws ClassCastException before any ID
      // is checked.
      LinearLayout Container = (LinearLayout) rootView;

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      // The last lookup, so its failure is reported only when actionBar, btn_back and header1 were
      // all found.
      id = R.id.recyView_app;
      RecyclerView recyViewApp = ViewBindings.findChildViewById(rootView, id);
      if (recyViewApp == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so Container and rootView refer to the same
      // view.
      return new ActivitySaleplayAppsBinding((LinearLayout) rootView, Container, actionBar, btnBack,
          header1, recyViewApp);
    }
    // id holds the ID of the failing lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

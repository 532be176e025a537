/*
 * Holds typed references to the eight views of the Wi-Fi display search layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout and route the root through bind.
 * bind looks up every child by id and either builds the immutable binding or throws a
 * NullPointerException naming the first id not found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentSearchWifiDisplayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as NestedScrollView so callers can use scroll methods
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView displayList;

  @NonNull
  public final TextView noDisplayFoundTv;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView searchHintTv;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView wifiIcon;

  private FragmentSearchWifiDisplayBinding(@NonNull NestedScrollView rootView,
      @NonNull Button cancelButton, @NonNull RecyclerView displayList,
      @NonNull TextView noDisplayFoundTv, @NonNull Button retryButton,
      @NonNull TextView searchHintTv, @NonNull ProgressBar searchProgressBar,
      @NonNull TextView titleTv, @NonNull ImageView wifiIcon) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.displayList = displayList;
    this.noDisplayFoundTv = noDisplayFoundTv;
    this.retryButton = retryButton;
    this.searchHintTv = searchHintTv;
    this.searchProgressBar = searchProgressBar;
    this.titleTv = titleTv;
    this.wifiIcon = wifiIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWifiDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; the caller is responsible for
    // placing getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWifiDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater lets it build suitable layout params for the root, while
    // false keeps the inflater from attaching it.
    View root = inflater.inflate(R.layout.fragment_search_wifi_display, parent, false);
    // A true flag with a null parent fails on this addView call, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWifiDisplayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The first failed lookup ends the search; if cancel_button is present but display_list is
    // not, the block exits with id set to R.id.display_list and the remaining six lookups never
    // run.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.display_list;
      RecyclerView displayList = ViewBindings.findChildViewById(rootView, id);
      if (displayList == null) {
        break missingId;
      }

      id = R.id.no_display_found_tv;
      TextView noDisplayFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (noDisplayFoundTv == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.search_hint_tv;
      TextView searchHintTv = ViewBindings.findChildViewById(rootView, id);
      if (searchHintTv == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a NestedScrollView; otherwise
      // ClassCastException is thrown after all eight lookups passed.
      return new FragmentSearchWifiDisplayBinding((NestedScrollView) rootView, cancelButton,
          displayList, noDisplayFoundTv, retryButton, searchHintTv, searchProgressBar, titleTv,
          wifiIcon);
    }
    // Only a break reaches this point; the id left in id is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

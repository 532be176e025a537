/*
 * Wraps a layout whose top element is itself a RecyclerView, so there are no children to look up.
 * bind casts the root once and stores that same object as both rootView and rvFailedKot. getRoot()
 * and rvFailedKot therefore always refer to one view.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dranetia.shreyans.R;

public final class KotFailedNotofocationLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvFailedKot;

  private KotFailedNotofocationLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvFailedKot) {
    this.rootView = rootView;
    this.rvFailedKot = rvFailedKot;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KotFailedNotofocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KotFailedNotofocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kot_failed_notofocation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KotFailedNotofocationLayoutBinding bind(@NonNull View rootView) {
    // This binding checks the argument directly, because with no child lookup there is no
    // missing-ID path to report through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView rvFailedKot = (RecyclerView) rootView;

    return new KotFailedNotofocationLayoutBinding((RecyclerView) rootView, rvFailedKot);
  }
}

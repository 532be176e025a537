/*
 * Binds the layout_time_clock layout: a button and two text views under a ConstraintLayout root.
 * The inflate overloads inflate the layout and call bind, which looks up the button first and then
 * the two text views, throwing with the resource name of the first one absent. A returned binding
 * holds all three as non-null final fields alongside the root.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class LayoutTimeClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGoToPos;

  @NonNull
  public final TextView textViewClockTime;

  @NonNull
  public final TextView textViewUserWithStatus;

  private LayoutTimeClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGoToPos, @NonNull TextView textViewClockTime,
      @NonNull TextView textViewUserWithStatus) {
    this.rootView = rootView;
    this.buttonGoToPos = buttonGoToPos;
    this.textViewClockTime = textViewClockTime;
    this.textViewUserWithStatus = textViewUserWithStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static LayoutTimeClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; when attachToParent is true, the root is
    // added to the parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_time_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup so that after a break it identifies the view that failed;
    // with three lookups, the message can name any of three ids.
    missingId: {
      id = R.id.buttonGoToPos;
      Button buttonGoToPos =ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToPos == null) {
        break missingId;
      }

      id = R.id.textViewClockTime;
      TextView textViewClockTime =ViewBindings.findChildViewById(rootView, id);
      if (textViewClockTime == null) {
        break missingId;
      }

      id = R.id.textViewUserWithStatus;
      TextView textViewUserWithStatus =ViewBindings.findChildViewById(rootView, id);
      if (textViewUserWithStatus == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new LayoutTimeClockBinding((ConstraintLayout) rootView, buttonGoToPos, textViewClockTime,
          textViewUserWithStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

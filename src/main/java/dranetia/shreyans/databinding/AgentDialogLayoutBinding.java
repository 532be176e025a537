/*
 * Maps the agent_dialog_layout resource to a binding that holds its RelativeLayout root and nine
 * child views: a header, a close button, two divider views, a SearchView, a RecyclerView, and add
 * and save buttons. inflate builds the tree and hands its root to bind. bind looks up every child
 * by id and constructs the binding only once all of them are found. A caller therefore gets either
 * a fully populated binding or an exception, never a partial binding.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class AgentDialogLayoutBinding implements ViewBinding {
  /**
   * The same object that getRoot returns, kept private and typed as the layout's top view instead
   * of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addNew;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final View divBelHeader;

  @NonNull
  public final View divBelSearch;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Button save;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout topLayout;

  private AgentDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button addNew,
      @NonNull ImageButton close, @NonNull View divBelHeader, @NonNull View divBelSearch,
      @NonNull TextView header, @NonNull RecyclerView recyclerview, @NonNull Button save,
      @NonNull SearchView searchView, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.close = close;
    this.divBelHeader = divBelHeader;
    this.divBelSearch = divBelSearch;
    this.header = header;
    this.recyclerview = recyclerview;
    this.save = save;
    this.searchView = searchView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so parent only shapes the root's layout parameters
    // and attaching is done just below; attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.agent_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first null leaves this block, so when several ids are
    // missing only the first is reported; for example, if both header and save are absent, the
    // message names header.
    missingId: {
      id = R.id.add_new;
      Button addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.div_bel_header;
      View divBelHeader = ViewBindings.findChildViewById(rootView, id);
      if (divBelHeader == null) {
        break missingId;
      }

      id = R.id.div_bel_search;
      View divBelSearch = ViewBindings.findChildViewById(rootView, id);
      if (divBelSearch == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a RelativeLayout fails
      // here with ClassCastException even when every child exists.
      return new AgentDialogLayoutBinding((RelativeLayout) rootView, addNew, close, divBelHeader,
          divBelSearch, header, recyclerview, save, searchView, topLayout);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name of
    // the form package:id/entry; it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

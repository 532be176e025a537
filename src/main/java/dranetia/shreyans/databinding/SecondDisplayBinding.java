/*
 * Gives calling code typed access to the views of the R.layout.second_display layout, so it needs
 * no lookups of its own. Either inflate overload builds the layout and passes its root to bind, or
 * a caller passes an already inflated root straight to bind. bind looks up every required child by
 * ID, stops at the first one that is absent, and throws with that ID's resource name. Otherwise it
 * builds an immutable binding whose public fields point at the found views and whose getRoot
 * returns the original root.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Instances come only from bind, since the constructor is private. Each holds the root plus one
 * field per required child, fixed once built, so a caller keeps one binding for the life of the
 * view tree and reads views from it.
 */
public final class SecondDisplayBinding implements ViewBinding {
  /**
   * Root of the tree, typed as LinearLayout because bind casts the view it receives to that type;
   * it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountSaved;

  @NonNull
  public final Button btnEmailSend;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout customerNameWrapper;

  @NonNull
  public final LinearLayout enterEmail;

  /**
   * Declared as a plain View, unlike the LinearLayout fields around it, so only View methods are
   * reachable through it without a cast.
   */
  @NonNull
  public final View left1;

  @NonNull
  public final LinearLayout left2;

  @NonNull
  public final LinearLayout left3;

  @NonNull
  public final LinearLayout left4;

  @NonNull
  public final LinearLayout left5;

  @NonNull
  public final LinearLayout left6;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final LinearLayout paymentSuccess;

  @NonNull
  public final LinearLayout phonepadView;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointEarn;

  @NonNull
  public final LinearLayout profileData;

  @NonNull
  public final TextView secondDisplayHeader;

  @NonNull
  public final RelativeLayout secondDisplayLeft;

  @NonNull
  public final RelativeLayout secondDisplayRight;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final ImageView shopQR;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView total;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final TextView userPrompt;

  private SecondDisplayBinding(@NonNull LinearLayout rootView, @NonNull TextView amountSaved,
      @NonNull Button btnEmailSend, @NonNull TextView change, @NonNull TextView customerName,
      @NonNull LinearLayout customerNameWrapper, @NonNull LinearLayout enterEmail, @NonNull View left1,
      @NonNull LinearLayout left2, @NonNull LinearLayout left3, @NonNull LinearLayout left4,
      @NonNull LinearLayout left5, @NonNull LinearLayout left6, @NonNull ImageView partnerLogo,
      @NonNull LinearLayout paymentSuccess, @NonNull LinearLayout phonepadView, @NonNull TextView point,
      @NonNull TextView pointEarn, @NonNull LinearLayout profileData, @NonNull TextView secondDisplayHeader,
      @NonNull RelativeLayout secondDisplayLeft, @NonNull RelativeLayout secondDisplayRight,
      @NonNull ImageView shopImage, @NonNull TextView shopName, @NonNull ImageView shopQR,
      @NonNull TextView textChange, @NonNull TextView textTotal, @NonNull TextView total,
      @NonNull EditText txtEmail, @NonNull TextView userPrompt) {
    this.rootView = rootView;
    this.amountSaved = amountSaved;
    this.btnEmailSend = btnEmailSend;
    this.change = change;
    this.customerName = customerName;
    this.customerNameWrapper = customerNameWrapper;
    this.enterEmail = enterEmail;
    this.left1 = left1;
    this.left2 = left2;
    this.left3 = left3;
    this.left4 = left4;
    this.left5 = left5;
    this.left6 = left6;
    this.partnerLogo = partnerLogo;
    this.paymentSuccess = paymentSuccess;
    this.phonepadView = phonepadView;
    this.point = point;
    this.pointEarn = pointEarn;
    this.profileData = profileData;
    this.secondDisplayHeader = secondDisplayHeader;
    this.secondDisplayLeft = secondDisplayLeft;
    this.secondDisplayRight = secondDisplayRight;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.shopQR = shopQR;
    this.textChange = textChange;
    this.textTotal = textTotal;
    this.total = total;
    this.txtEmail = txtEmail;
    this.userPrompt = userPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the same LinearLayout that bind received, not a copy or a
    // wrapper.
    return rootView;
  }

  @NonNull
  public static SecondDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root is built without parent-derived
    // layout params and is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while fixing attachToParent to false lets the inflater derive layout params
    // from parent but leaves attaching to the next step. When attachToParent is true, parent must
    // be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.second_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Fresh and pre-existing roots go through the same lookup, so a layout missing an ID fails
    // here with the exception from bind.
    return bind(root);
  }

  @NonNull
  public static SecondDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block works as a forward jump. Each failed lookup breaks out while id still
    // holds the ID that failed; full success returns from inside the block. The code after the
    // block therefore runs only on failure.
    missingId: {
      id = R.id.amount_saved;
      // findChildViewById returns null when no view under rootView has the ID. Its generic result
      // is cast to the declared type at this assignment, so a widget of another class under this
      // ID throws ClassCastException here rather than returning null.
      TextView amountSaved = ViewBindings.findChildViewById(rootView, id);
      if (amountSaved == null) {
        break missingId;
      }

      id = R.id.btn_email_send;
      Button btnEmailSend = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailSend == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_name_wrapper;
      LinearLayout customerNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (customerNameWrapper == null) {
        break missingId;
      }

      id = R.id.enter_email;
      LinearLayout enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.left_1;
      View left1 = ViewBindings.findChildViewById(rootView, id);
      if (left1 == null) {
        break missingId;
      }

      id = R.id.left_2;
      LinearLayout left2 = ViewBindings.findChildViewById(rootView, id);
      if (left2 == null) {
        break missingId;
      }

      id = R.id.left_3;
      LinearLayout left3 = ViewBindings.findChildViewById(rootView, id);
      if (left3 == null) {
        break missingId;
      }

      id = R.id.left_4;
      LinearLayout left4 = ViewBindings.findChildViewById(rootView, id);
      if (left4 == null) {
        break missingId;
      }

      id = R.id.left_5;
      LinearLayout left5 = ViewBindings.findChildViewById(rootView, id);
      if (left5 == null) {
        break missingId;
      }

      id = R.id.left_6;
      LinearLayout left6 = ViewBindings.findChildViewById(rootView, id);
      if (left6 == null) {
        break missingId;
      }

      id = R.id.partner_logo;
      ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      id = R.id.payment_success;
      LinearLayout paymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccess == null) {
        break missingId;
      }

      id = R.id.phonepad_view;
      LinearLayout phonepadView = ViewBindings.findChildViewById(rootView, id);
      if (phonepadView == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_earn;
      TextView pointEarn = ViewBindings.findChildViewById(rootView, id);
      if (pointEarn == null) {
        break missingId;
      }

      id = R.id.profile_data;
      LinearLayout profileData = ViewBindings.findChildViewById(rootView, id);
      if (profileData == null) {
        break missingId;
      }

      id = R.id.second_display_header;
      TextView secondDisplayHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayHeader == null) {
        break missingId;
      }

      id = R.id.second_display_left;
      RelativeLayout secondDisplayLeft = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayLeft == null) {
        break missingId;
      }

      id = R.id.second_display_right;
      RelativeLayout secondDisplayRight = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayRight == null) {
        break missingId;
      }

      id = R.id.shop_image;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_QR;
      ImageView shopQR = ViewBindings.findChildViewById(rootView, id);
      if (shopQR == null) {
        break missingId;
      }

      id = R.id.text_change;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txt_email;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.user_prompt;
      TextView userPrompt = ViewBindings.findChildViewById(rootView, id);
      if (userPrompt == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the given
      // root is not a LinearLayout, which ties this binding to layouts whose top element is one.
      return new SecondDisplayBinding((LinearLayout) rootView, amountSaved, btnEmailSend, change,
          customerName, customerNameWrapper, enterEmail, left1, left2, left3, left4, left5, left6,
          partnerLogo, paymentSuccess, phonepadView, point, pointEarn, profileData,
          secondDisplayHeader, secondDisplayLeft, secondDisplayRight, shopImage, shopName, shopQR,
          textChange, textTotal, total, txtEmail, userPrompt);
    }
    // For example, if every view through customer_name is found but customer_name_wrapper is
    // absent, id still equals R.id.customer_name_wrapper. The message then ends with that full
    // resource name in package:id/customer_name_wrapper form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

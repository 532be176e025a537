package com.valvovo.feature.home.presentation.homeoptions;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.ActionItem;
import com.google.zxing.integration.android.QuickAction;
import com.norvenex.models.Receipt1;
import com.norvenex.validator.Validator;
import com.valvovo.feature.home.presentation.home.HomeViewModel;
import com.valvovo.feature.home.presentation.home.model.HomeAction;
import com.valvovo.feature.home.presentation.homeoptions.model.HomeOptionItem;

import java.util.List;

/**
 * Wraps a QuickAction popup and forwards its item clicks and its dismissal to HomeViewModel.
 */
public class HomeOptions {
    private final HomeViewModel homeViewModel;
    private QuickAction quickAction;
    private final Context context;
    private final Validator validator;
    private Runnable onDismissCallback;

    public HomeOptions(
            Context context, HomeViewModel homeViewModel,
            Validator validator) {
        this.context = context;
        this.homeViewModel = homeViewModel;
        this.validator = validator;
    }


    public void setOnDismissCallback(Runnable callback) {
        this.onDismissCallback = callback;
    }

    /**
     * Shows the previously set up home options popup at the given anchor view
     * @param anchorView The view to anchor the popup to
     */
    public void showHomeOptions(View anchorView) {

        // Does nothing until setupAndShowHomeOptions has built the popup at least once.
        if (quickAction != null) {
            quickAction.show(anchorView);
        }
    }
    


    private Receipt1 receipt;

    /**
     * Setup and show the home options popup menu
     * @param anchorView The view to anchor the popup to
     * @param menuItems List of state-managed HomeOptionItems to display
     * @param receipt The receipt passed along with a clicked option
     */
    public void setupAndShowHomeOptions(View anchorView, List<HomeOptionItem> menuItems, Receipt1 receipt) {
        // The click lambda reads this field when clicked, so it sees the receipt from the latest
        // setup call.
        this.receipt=receipt;

        // Create new QuickAction
        quickAction = new QuickAction(context, 1);
        
        // Set dismiss listener to reset menu visibility state
        quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the menu visibility state before the optional callback runs.
                homeViewModel.resetHomeOptionMenuVisibility();
                if (onDismissCallback != null) {
                    onDismissCallback.run();
                }
            }
        });

        // Convert state-managed items to ActionItems with disabled state
        for (HomeOptionItem menuItem : menuItems) {
            ActionItem actionItem = new ActionItem(
                menuItem.getId(), 
                context.getResources().getString(menuItem.getTitleResId()),
                ContextCompat.getDrawable(context, menuItem.getIconResId())
            );
            
            boolean isDisabled = !menuItem.isEnabled();
            quickAction.addActionItem(actionItem, isDisabled);
        }
        
        // Set click listener using lambda
        quickAction.setOnActionItemClickListener((view, action, pos, item) -> {
            homeViewModel.handleHomeAction(new HomeAction.HomeOptionItemClicked(item.getActionId(), this.receipt));
        });
        
        // Show the popup using post
        if (anchorView != null) {
           // Showing is deferred to the anchor's message queue. With a null anchor the popup is
           // built but never shown.
           anchorView.post(() -> {
              // Check if activity is valid before showing popup
              if (context instanceof Activity) {
                  Activity activity = (Activity) context;
                  // A finishing or destroyed activity cannot host the popup, so showing is
                  // skipped.
                  if (activity.isFinishing() || activity.isDestroyed()) {
                      return;
                  }
              }
              // Without a window token the anchor is not attached to a window, and showing would
              // fail.
              if (anchorView.getWindowToken() != null) {
                  try {
                      quickAction.show(anchorView);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
           });
        }
    }
}

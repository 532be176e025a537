/*
 * Shows a customer-facing presentation on the display of the selected live-video media route and
 * forwards cart and payment data to it. updatePresentation reconciles the shown SecondaryDisplay
 * with that route: it dismisses one whose display no longer matches, and it creates one when a
 * display exists and a cart view model is set, replaying the last receipt. The host calls
 * callOnCreate first, then callInOnResume and callInOnPause from its lifecycle; route callbacks,
 * cart changes while resumed and interface changes all lead to the same reconciliation. Every
 * setter other than setReceipt is dropped while no presentation is shown.
 */
package com.norvenex.dualDisplay;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRouter;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.norvenex.models.PaymentMethod;
import com.norvenex.models.Receipt1;
import com.norvenex.viewmodels.CartViewModel;

import java.util.ArrayList;

public class DualDisplayManager {
    private static final String TAG = "DualDisplayManager";
    private final Context context;
    private MediaRouter mMediaRouter;
    /**
     * Holds the presentation now shown, or null. Only updatePresentation, the dismiss listener and
     * removeListeners set it to null.
     */
    private SecondaryDisplay secondaryDisplay;
    private DisplayDataTransferInterface customerDataTransferInterface;
    /**
     * Holds the last receipt passed to setReceipt, so a newly created presentation can be filled
     * as soon as it shows.
     */
    private Receipt1 receipt;
    private CartViewModel cartViewModel;
    /**
     * True from callInOnResume until callInOnPause; setCartViewModel uses it to reconcile only
     * while route callbacks are registered.
     */
    private boolean resumed;

    public DualDisplayManager(Context context){
        this.context = context;
    }

    public void setCartViewModel(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
        // A presentation that removeListeners dismissed comes back with the next cart while the
        // host is resumed.
        if (resumed) {
            updatePresentation();
        }
    }

    public void setCustomerToReceiptInterface(DisplayDataTransferInterface customerDataTransferInterface) {
        this.customerDataTransferInterface = customerDataTransferInterface;
        // Re-checks the route only if a presentation exists. An unchanged display keeps its
        // current presentation, which is given the new interface.
        if (secondaryDisplay != null) {
            secondaryDisplay.setCustomerDataTransferInterface(customerDataTransferInterface);
            updatePresentation();
        }
    }

    /**
     * A route being selected, unselected or given a new presentation display is handled by the
     * same reconciliation.
     */
    private final MediaRouter.SimpleCallback mMediaRouterCallback =
            new MediaRouter.SimpleCallback() {
                @Override
                public void onRouteSelected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
                    Log.d(TAG, "onRouteSelected: type=" + type + ", info=" + info);
                    updatePresentation();
                }

                @Override
                public void onRouteUnselected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
                    Log.d(TAG, "onRouteUnselected: type=" + type + ", info=" + info);
                    updatePresentation();
                }

                @Override
                public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info) {
                    Log.d(TAG, "onRoutePresentationDisplayChanged: info=" + info);
                    updatePresentation();
                }
            };

    private void updatePresentation() {
        // Get the current route and its presentation display.
        MediaRouter.RouteInfo route = mMediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        Display presentationDisplay = route != null ? route.getPresentationDisplay() : null;

        // Dismiss the current presentation if the display has changed.
        if (secondaryDisplay != null && secondaryDisplay.getDisplay() != presentationDisplay) {
            Log.i(TAG, "Dismissing presentation because the current route no longer "
                    + "has a presentation display.");
            secondaryDisplay.dismiss();
            secondaryDisplay = null;
        }

        // Show a new presentation if needed.
        if (secondaryDisplay == null && presentationDisplay != null && cartViewModel != null) {
            Log.i(TAG, "Showing presentation on display: " + presentationDisplay);

            secondaryDisplay = new SecondaryDisplay(context, presentationDisplay,cartViewModel);
            secondaryDisplay.setOnDismissListener(mOnDismissListener);
            secondaryDisplay.setCustomerDataTransferInterface(customerDataTransferInterface);
            try {
                secondaryDisplay.show();

                // The cached receipt is pushed only after show succeeds, because setReceipt
                // forwards to the new presentation.
                if (receipt != null) {
                    setReceipt(receipt);
                }

            } catch (WindowManager.InvalidDisplayException ex) {
                // show throws when the display disappears between lookup and showing. Resetting
                // the field lets the next route change or resume try again.
                Log.w(TAG, "Couldn't show presentation!  Display was removed in "
                        + "the meantime.", ex);
                secondaryDisplay = null;
            }
        }
    }

    /**
     * Clears references and dismisses any shown presentation.
     */
    public void removeListeners(){
        customerDataTransferInterface = null;
        cartViewModel = null;
        if(secondaryDisplay != null){
            secondaryDisplay.setCustomerDataTransferInterface(null);
            secondaryDisplay.removeCartViewModel();
            secondaryDisplay.dismiss();
            secondaryDisplay = null;
        }
    }

    // Listens for when presentations are dismissed.
    private final DialogInterface.OnDismissListener mOnDismissListener =
            new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The field is cleared only when the dismissed dialog is the current one, so
                    // dismissing a replaced presentation cannot clear its successor. Paths that
                    // null the field themselves right after dismiss do not match here.
                    if (dialog == secondaryDisplay) {
                        Log.i(TAG, "Presentation was dismissed.");
                        secondaryDisplay = null;
                    }
                }
            };

    public void callOnCreate(){
        // This must run before callInOnResume or any other path into updatePresentation, which
        // reads mMediaRouter without a null check.
        mMediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
    }

    public void callInOnResume(){
        resumed = true;
        // Registers for live-video route changes, then reconciles at once to match the route as it
        // is now.
        mMediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, mMediaRouterCallback);
        updatePresentation();
    }

    public void callInOnPause(){
        resumed = false;
        // Stops route callbacks but leaves any presentation showing.
        mMediaRouter.removeCallback(mMediaRouterCallback);
    }

    public void setReceipt(Receipt1 receipt) {
        // Unlike the other setters, this caches the receipt even with no presentation, so it is
        // replayed when one appears.
        this.receipt = receipt;
        if(secondaryDisplay != null) {
            secondaryDisplay.setCartData(receipt);
        }
    }

    public void setSurcharge(double surcharge) {
        if (secondaryDisplay != null) {
            secondaryDisplay.setSurcharge(surcharge);
        }
    }

    public void setTotal(double total, double due) {
        if (secondaryDisplay != null) {
            secondaryDisplay.setBillTotal(total, due);
        }
    }

    public void setAmountSaved(double amount) {
        if (secondaryDisplay != null) {
            secondaryDisplay.setAmountSaved(amount);
        }
    }

    public void setPayment(ArrayList<PaymentMethod> paymentMethodList) {
        if (secondaryDisplay != null) {
            secondaryDisplay.setPaymentTypeList(paymentMethodList);
        }
    }

    public void setFoodStamp(double balance) {
        if (secondaryDisplay != null) {
            secondaryDisplay.setFoodStamp(balance);
        }
    }

    public void setMetaData() {
        if(secondaryDisplay != null) {
            // Nothing is stored here, so a presentation created later does not receive the logo,
            // background or QR from this call.
            secondaryDisplay.setShopLogo();
            secondaryDisplay.setBackgroundImage();
            secondaryDisplay.setShopQR();
        }
    }

    public void showPaymentSuccess(Receipt1 receipt1) {
        if(secondaryDisplay != null) {
            secondaryDisplay.showPaymentSuccess(receipt1);
        }
    }

    public void setPaymentGatewayQR(String qrCode){
        if (secondaryDisplay != null) {
            secondaryDisplay.setPaymentGatewayQR(qrCode);
        }
    }

    public void hidePaymentGatewayQR(){
        if (secondaryDisplay != null) {
            secondaryDisplay.hidePaymentGatewayQR();
        }
    }
}

/*
 * Shows discount plans as rows with an on/off switch and a label of plan name plus amount, and
 * reports each toggle to a subclass. getView sets each switch from the plan's tempTableId and, for
 * receipt discounts, from its applyToInvoice flag and this adapter's switched-off set. The switch
 * listener writes tempTableId back to the plan, updates that set, and calls switchStateChange with
 * the whole plan list.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norvenex.models.DiscountPlan;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dranetia.NCPOS.R;

public abstract class DiscountAdapterItemCuz extends ArrayAdapter<DiscountPlan> {

    private static final String TAG = "DiscountAdapter1";
    private Context context;
    private List<DiscountPlan> discounts;
    private String lineNumber = "";
    private int discountCategory;
    /**
     * Plans the user turned off in this adapter. It lets a receipt plan whose applyToInvoice is 1
     * stay shown as off when its row is rebound.
     */
    private final Set<DiscountPlan> switchedOffPlans = new HashSet<>();
    /**
     * Category values for the constructor; any value other than ITEM_DISCOUNT follows the receipt
     * rules in getView.
     */
    public static int RECEIPT_DISCOUNT =1;
    public static int ITEM_DISCOUNT=2;

    public DiscountAdapterItemCuz(Context context, List<DiscountPlan> discounts,int discountCategory) {

        super(context,  R.layout.discount_list_adapter_item, discounts);
        this.discounts = discounts;
        this.context = context;
        this.discountCategory=discountCategory;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.discount_list_adapter_item, parent, false);
        }
        TextView qty = view.findViewById(R.id.qty);
        SwitchCompat switchCompat = view.findViewById(R.id.discount_switch);

        DiscountPlan discountPlan = getItem(position);

        // Detach the listener of a recycled row so setting the state below doesn't change its previous plan
        switchCompat.setOnCheckedChangeListener(null);

        // Item discounts show as on only when tempTableId is 1. Receipt discounts also show as on
        // when applyToInvoice is 1, unless the user has switched that plan off in this adapter.
        if (discountCategory==ITEM_DISCOUNT){
            if (discountPlan.getTempTableId()==1){
                switchCompat.setChecked(true);
            }else {
                switchCompat.setChecked(false);
            }
        }else {

            Log.d(TAG, "_discountPlan_ getTempTableId = "+discountPlan.getTempTableId());
            Log.d(TAG, "_discountPlan_ getApplyToInvoice = "+discountPlan.getApplyToInvoice());

            // Example: a plan with tempTableId 0 and applyToInvoice 1 starts on. Once switched
            // off, its tempTableId is 0 and it is in the set, so both tests fail and it rebinds as
            // off.
            if (discountPlan.getTempTableId()==1||(discountPlan.getApplyToInvoice()==1&&!switchedOffPlans.contains(discountPlan))) {
                switchCompat.setChecked(true);
            } else {
                switchCompat.setChecked(false);
            }
        }

        // A Value plan shows its amount with the profile's decimal places and no suffix; any other
        // type goes through the percentage formatter and gets %. For example, a non-Value plan
        // named Staff with value 10 reads Staff, then the formatted 10, then %.
        qty.setText(discountPlan.getPlanName() + ", " +
                (discountPlan.getDiscountType().equals("Value")?
                        Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discountPlan.getDiscountValue()) : Utility.getDecimalPlacePercentage(discountPlan.getDiscountValue()))+
                (discountPlan.getDiscountType().equals("Value")?  "" : "%")
        );

        // Set up switch change listener
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    discountPlan.setTempTableId(1);
                    switchedOffPlans.remove(discountPlan);
                }else {
                    discountPlan.setTempTableId(0);
                    switchedOffPlans.add(discountPlan);
                }
                // Handle the change in switch state here
                switchStateChange(discounts);
                Log.d(TAG, "_onCheckedChanged_ "+isChecked);
            }
        });
        return view;
    }

    public abstract void switchStateChange(List<DiscountPlan> selectedDiscountPlans );

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

}

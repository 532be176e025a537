/*
 * Shows one row per tax model, with the tax name and a switch, and hands every user toggle to the
 * subclass through onSwitch along with that row's tax code. The switch's starting state depends on
 * isEdit. When editing, a row is on if the model's product tax code list contains productCode.
 * Otherwise it is on if the tax is flagged to apply automatically. Each bind clears the listener,
 * sets the state, then attaches a new listener, so binding itself never reports a toggle.
 */
package com.norvenex.adapter.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ItemTax;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class ProductTaxesRecyclerAdapter extends RecyclerView.Adapter<ProductTaxesRecyclerAdapter.ProductTaxViewHolder> {

    /**
     * Read by adapter position in both onBindViewHolder and getItemCount, and held as passed in.
     */
    private final List<ProductTaxAdapterModel> productTaxAdapterModelList;
    private final String productCode;
    private final boolean isEdit;

    public ProductTaxesRecyclerAdapter(boolean isEdit,String productCode ,List<ProductTaxAdapterModel> productTaxAdapterModelList) {
        this.productTaxAdapterModelList = productTaxAdapterModelList;
        this.productCode = productCode;
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public ProductTaxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_taxes_recycler_layout, parent, false);
        return new ProductTaxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductTaxViewHolder holder, int position) {
        ProductTaxAdapterModel model = productTaxAdapterModelList.get(position);
        ItemTax itemTax = model.getItemTax();

        holder.tvTaxName.setText(itemTax.getTaxName());

        // A recycled holder still carries the listener from its previous row, so setChecked below
        // would otherwise call onSwitch with that old row's tax code.
        holder.scTaxSwitch.setOnCheckedChangeListener(null);
        if (isEdit) {
            // For example, productCode "P1" turns the switch on only when the tax's code list
            // includes "P1".
            holder.scTaxSwitch.setChecked(model.getProductTaxCodeList().contains(productCode));
        } else {
            // Any flag value other than 1, such as 0, leaves the switch off.
            holder.scTaxSwitch.setChecked(model.getItemTax().getApplyAutomaticallyProducts() == 1);
        }

        holder.scTaxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This is attached after setChecked, so it fires only on later changes and reports
                // the tax code of the row bound here.
                onSwitch(isChecked, itemTax.getTaxCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return productTaxAdapterModelList.size();
    }

    /**
     * Receives the switch's new state and the tax code of the toggled row.
     */
    public abstract void onSwitch(boolean isChecked, String taxCode);

    public class ProductTaxViewHolder extends RecyclerView.ViewHolder{

        private final TextView tvTaxName;
        private final SwitchCompat scTaxSwitch;

        public ProductTaxViewHolder(@NonNull View view) {
            super(view);

            tvTaxName = view.findViewById(R.id.tv_tax_name);
            scTaxSwitch = view.findViewById(R.id.sc_tax_switch);
        }
    }
}

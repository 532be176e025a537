/*
 * Lists customers in a selection dialog, each row with a photo, a name with an optional code, and
 * a contact line. Tapping a row sends that customer to
 * DialogSelectCustomerHelper.onItemClickResponse, and tapping the quick-add icon calls the
 * subclass's quickAdd with the customer's id. An empty search restores a snapshot taken at
 * construction. Any other search queries the database, so results may include customers missing
 * from the initial list.
 */
package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.helpers.DialogSelectCustomerHelper;
import com.norvenex.util.DataBase;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class DialogSelectCustomerRecyclerAdapter extends RecyclerView.Adapter<DialogSelectCustomerRecyclerAdapter.DialogSelectCustomerViewHolder> implements Filterable {

    private List<GetCustomers> customerData;
    private final DialogSelectCustomerHelper dialogSelectCustomerHelper;
    private final List<GetCustomers> customerDataEntire;
    private final DataBase database;

    public DialogSelectCustomerRecyclerAdapter(List<GetCustomers> customerData, DialogSelectCustomerHelper dialogSelectCustomerHelper, DataBase database) {
        this.customerData = customerData;
        this.dialogSelectCustomerHelper = dialogSelectCustomerHelper;
        // A copy is taken because the filter replaces customerData, and the copy is what an empty
        // search restores. Later changes to the caller's list do not reach the snapshot.
        this.customerDataEntire = new ArrayList<>(customerData);
        this.database = database;
    }

    @NonNull
    @Override
    public DialogSelectCustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_new_list_item, parent, false);

        return new DialogSelectCustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogSelectCustomerViewHolder holder, int position) {
        GetCustomers currentCustomer = customerData.get(position);

        // getImageURL() must not be null. An empty URL loads the customer drawable directly, with
        // no network request.
        if (!currentCustomer.getImageURL().isEmpty()) {
            Picasso.get().load(currentCustomer.getImageURL()).
                    placeholder(R.drawable.ic_customer)
                    .error(R.drawable.ic_customer)
                    .into(holder.profileImageView);
        } else {
            Picasso.get().load(R.drawable.ic_customer)
                    .placeholder(R.drawable.ic_customer)
                    .error(R.drawable.ic_customer)
                    .into(holder.profileImageView);
        }

        // For example, first name "Ann", last name "Lee" and code "C01" give "Ann Lee - C01". An
        // empty code gives just "Ann Lee".
        String customerCode = currentCustomer.getCustomerCode().isEmpty() ? "" : " - " + currentCustomer.getCustomerCode();

        holder.name.setText(currentCustomer.getCname() + " " + currentCustomer.getLastName() + customerCode);
        holder.email.setText(currentCustomer.getemail());
        // When both are present the line shows email, two tabs, then phone, and a single value
        // shows on its own. When neither is present the empty email set just above stays in place.
        if (!currentCustomer.getemail().equals("") && !currentCustomer.getphone().equals("")) {
            holder.email.setText(currentCustomer.getemail() + "\t\t" + currentCustomer.getphone());
        } else if (!currentCustomer.getemail().equals("") && currentCustomer.getphone().equals("")) {
            holder.email.setText(currentCustomer.getemail());
        } else if (currentCustomer.getemail().equals("") && !currentCustomer.getphone().equals("")) {
            holder.email.setText(currentCustomer.getphone());
        }

        holder.linearLayoutItemCus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position from this bind is looked up in whatever customerData holds at tap
                // time.
                dialogSelectCustomerHelper.onItemClickResponse(customerData.get(position));
            }
        });

        holder.quick_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickAdd(customerData.get(position).getCid());
            }
        });
    }

    public abstract void quickAdd(String cid);

    @Override
    public int getItemCount() {
        return customerData.size();
    }

    public class DialogSelectCustomerViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView email;
        private LinearLayout linearLayoutItemCus;
        private ImageView quick_add;
        private ImageView profileImageView;

        public DialogSelectCustomerViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            email = itemView.findViewById(R.id.email);
            linearLayoutItemCus = itemView.findViewById(R.id.linearLayoutItemCus);
            quick_add = itemView.findViewById(R.id.quick_add);
            profileImageView = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<GetCustomers> getCustomers;

                // performFiltering runs on a worker thread, so the database query here stays off
                // the UI thread.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.values = customerDataEntire;
                    filterResults.count = customerDataEntire.size();
                } else {
                    String searchText = constraint.toString();
                    getCustomers = database.getAllSearchCustomerForProduct(searchText);
                    filterResults.values = getCustomers;
                    filterResults.count = getCustomers.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    // The cast requires the values to be an ArrayList, which the snapshot is. Null
                    // results leave the displayed list unchanged.
                    customerData = (ArrayList<GetCustomers>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }
}

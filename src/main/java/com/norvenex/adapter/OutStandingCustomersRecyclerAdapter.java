/*
 * Lists customers with an outstanding balance, showing photo, name, a contact line and the
 * balance, and reports a row tap to the subclass with the customer id. The adapter is Filterable.
 * An empty query restores the full list captured at construction, while any other query asks the
 * DataBase for matching outstanding customers. The results replace the contents of the displayed
 * list in place, and every row is rebound.
 */
package com.norvenex.adapter;

import android.content.Context;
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

import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class OutStandingCustomersRecyclerAdapter extends RecyclerView.Adapter<OutStandingCustomersRecyclerAdapter.OutStandingCustomerViewHolder> implements Filterable {


    /**
     * This is the list passed to the constructor, so filtering clears and refills the caller's own
     * list object.
     */
    private List<GetCustomers> outstandingCustomerList;
    private List<GetCustomers> outstandingCustomerEntireList;
    private DataBase dataBase;
    private int decimalP;
    private Context context;

    public OutStandingCustomersRecyclerAdapter(List<GetCustomers> outstandingCustomerList,
                                               DataBase dataBase, int decimalP) {

        this.outstandingCustomerList = outstandingCustomerList;
        // A copy taken at construction, so later filtering of the displayed list cannot shrink it;
        // an empty query restores this copy.
        this.outstandingCustomerEntireList = new ArrayList<>(outstandingCustomerList);
        this.dataBase = dataBase;
        this.decimalP = decimalP;
    }

    @NonNull
    @Override
    public OutStandingCustomersRecyclerAdapter.OutStandingCustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outstanding_customer_recycler, parent, false);
        context = parent.getContext();
        return new OutStandingCustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OutStandingCustomersRecyclerAdapter.OutStandingCustomerViewHolder holder, int position) {

        GetCustomers customers = outstandingCustomerList.get(position);

        // An empty URL loads the bundled customer icon directly; for a URL, the same icon shows
        // while loading and when loading fails.
        if (!customers.getImageURL().isEmpty()) {
            Picasso.get()
                    .load(customers.getImageURL())
                    .placeholder(R.drawable.ic_customer)
                    .error(R.drawable.ic_customer)
                    .into(holder.profileImageView);
        } else {
            Picasso.get()
                    .load(R.drawable.ic_customer)
                    .placeholder(R.drawable.ic_customer)
                    .error(R.drawable.ic_customer)
                    .into(holder.profileImageView);

        }

        holder.name.setText(customers.getCname() + " " + customers.getLastName());
        holder.email.setText(customers.getemail());
        // The contact line shows email and phone separated by two tabs when both are present,
        // otherwise whichever one is non-empty. With both empty, it keeps the empty email set just
        // above.
        if (!customers.getemail().equals("") && !customers.getphone().equals("")) {
            holder.email.setText(customers.getemail() + "\t\t" + customers.getphone());
        } else if (!customers.getemail().equals("") && customers.getphone().equals("")) {
            holder.email.setText(customers.getemail());
        } else if (customers.getemail().equals("") && !customers.getphone().equals("")) {
            holder.email.setText(customers.getphone());
        }
        // The balance is formatted with the decimal places given to the constructor.
        holder.tvCustomerOutStanding.setText(Utility.getDecimalPlaceString(decimalP, customers.getOutstanding().doubleValue()));
        holder.linearLayoutItemOutstandingCus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the id from the displayed list at the bound position, so after filtering
                // it refers to the filtered entry.
                onClickItem(outstandingCustomerList.get(position).getCid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return outstandingCustomerList.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            // Android runs this on a worker thread, so the database query does not block the UI;
            // publishResults then runs on the UI thread.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<GetCustomers> filteredList = new ArrayList<>();

                FilterResults filterResults = new FilterResults();

                if (charSequence == null || charSequence.length() == 0) {
                    filteredList.addAll(outstandingCustomerEntireList);
                } else {

                    // Matching is done entirely by the database query; the in-memory lists are not
                    // searched.
                    filteredList.addAll(dataBase.getAllOutstandingCustomer(charString));
                }
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null) {
                    if (filterResults.values != null) {
                        outstandingCustomerList.clear();
                        // The cast holds because performFiltering always stores an ArrayList;
                        // clearing first means the result replaces the old rows rather than being
                        // appended to them.
                        outstandingCustomerList.addAll((ArrayList<GetCustomers>) filterResults.values);
                        notifyDataSetChanged();
                    }
                }

            }
        };

    }

    /**
     * Receives the cid of the tapped customer.
     */
    public abstract void onClickItem(String cusId);

    public class OutStandingCustomerViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView email;
        private LinearLayout linearLayoutItemOutstandingCus;
        private ImageView profileImageView;
        private TextView tvCustomerOutStanding;


        public OutStandingCustomerViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameOutCus);
            email = itemView.findViewById(R.id.emailOutCus);
            linearLayoutItemOutstandingCus = itemView.findViewById(R.id.linearLayoutItemOutstandingCus);
            profileImageView = itemView.findViewById(R.id.imageOutCus);
            tvCustomerOutStanding = itemView.findViewById(R.id.tvCustomerOutStanding);
        }
    }
}

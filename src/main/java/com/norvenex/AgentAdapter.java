/*
 * Binds a list of agents to RecyclerView rows and filters them by name. It keeps two list
 * references: the full list that the filter scans, and the list currently shown. The filter's
 * publish step swaps in a new shown list and refreshes the view. getItemCount and onBindViewHolder
 * read only the shown list.
 */
package com.norvenex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.Agent;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.AgentViewHolder> implements Filterable {

    /**
     * The complete source list. Filtering reads it but never changes it.
     */
    private List<Agent> agents = new ArrayList<>();
    /**
     * The list the rows are bound from. It is replaced on each filter result.
     */
    private List<Agent> agentsFilterable = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public AgentAdapter(List<Agent> agents) {
        // Both fields reference the same list object until the first filter result replaces
        // agentsFilterable.
        this.agents = agents;
        this.agentsFilterable = agents;
    }

    @NonNull
    @Override
    public AgentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.agent_adapter_item_layout, null);
        return new AgentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AgentViewHolder holder, int position) {

        Agent agent = agentsFilterable.get(position);

        String nic =  agent.getNic();

        // The literal "N/A" is shown alone. Any other NIC is shown as, for example, "123 (Ann) "
        // with a trailing space.
        if (nic.equals("N/A")){
            holder.name.setText(nic);
        }else{
            holder.name.setText(agent.getNic()+" ("+agent.getName()+") ");
        }
    }

    @Override
    public int getItemCount() {
        return agentsFilterable.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test on the name, not the NIC. An empty
                // constraint matches every agent because contains("") is true.
                String text = constraint.toString();
                ArrayList<Agent> filteredList = new ArrayList<>();
                FilterResults filterResults = new FilterResults();

                for (Agent agent : agents){
                    if (agent.getName().toLowerCase().contains(text.toLowerCase())){
                        filteredList.add(agent);
                    }
                }

                filterResults.values = filteredList;
                filterResults.count = filteredList.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null){
                    // The cast holds because performFiltering always stores an ArrayList.
                    agentsFilterable = (ArrayList<Agent>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    class AgentViewHolder extends RecyclerView.ViewHolder{

        TextView name;

        public AgentViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

}

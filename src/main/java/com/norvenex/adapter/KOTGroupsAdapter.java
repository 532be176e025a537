/*
 * Shows one row per KOT group with a switch marking whether that group is selected for the printer
 * given at construction. Each bind reads the stored selection from the database into the group's
 * isSelect flag and shows it on the switch. Flipping the switch updates isSelect in the shared
 * list and hands the whole list to the subclass through getGroupListWithSelections, which decides
 * what to do with it.
 */
package com.norvenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.KOTGroup;
import com.norvenex.util.DataBase;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class KOTGroupsAdapter extends RecyclerView.Adapter<KOTGroupsAdapter.MyViewHolder> {

    private  List<KOTGroup> KOTGroupList;
   private String printerId;
   private DataBase dataBase;

    public KOTGroupsAdapter(DataBase dataBase, List<KOTGroup> KOTGroupList, String printerId) {
        this.dataBase = dataBase;
        this.KOTGroupList = KOTGroupList;
        this.printerId = printerId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.printer_group_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.group_name.setText(KOTGroupList.get(position).groupName);
        // isSelect is overwritten from the database for this printer and group on every bind, so
        // the switch shows the stored state rather than earlier in-memory changes.
        KOTGroupList.get(position).isSelect = dataBase.isSelectKOTGroup(printerId, KOTGroupList.get(position).groupId);
        // Clearing the listener first stops setChecked on a recycled holder from firing the
        // previous row's listener and reporting a change the user never made.
        holder.group_enable.setOnCheckedChangeListener(null);
        holder.group_enable.setChecked(KOTGroupList.get(position).isSelect);

        holder.group_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KOTGroupList.get(position).isSelect = isChecked;
                // The full list, not just the changed group, is passed on each toggle.
                getGroupListWithSelections(KOTGroupList);
            }
        });

    }

    @Override
    public int getItemCount() {
        return KOTGroupList.size();
    }

    /**
     * Called after every switch change with the list whose isSelect flags already include that
     * change.
     */
    public abstract void getGroupListWithSelections(List<KOTGroup> groupList);

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView group_name;
        SwitchCompat group_enable;

        public MyViewHolder(View itemView) {
            super(itemView);
            group_name = (TextView) itemView.findViewById(R.id.group_name);
            group_enable = (SwitchCompat) itemView.findViewById(R.id.group_enable);
        }
    }

}

/*
 * Shows open bill receipts in a RecyclerView and refills the list when a search runs. The rows
 * come from the list passed in as openBillReceipts. A second list, openBillReceipts2, is passed to
 * most DataBase2 queries in search, and each checkbox change is copied into it. Every row is bound
 * by an OpenBillsViewHolder that takes this adapter as its Listener. The adapter handles only the
 * selection callback; print, edit, address, row click, select and unselect are left to a subclass.
 * naviStatus should be set before rows are bound or searched, since both branch on it.
 */
package com.norvenex.adapter.openBills;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderChannel;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class OpenBillReceiptsAdapter extends RecyclerView.Adapter<OpenBillsViewHolder> implements OpenBillsViewHolder.Listener {
    private static final String TAG = "HoldInvoiceAdapter";
    /**
     * Rows on screen. The caller's list object is kept, so when search clears and refills it, the
     * caller's reference sees the same change.
     */
    private ArrayList<OpenBillReceipt> openBillReceipts;
    /**
     * Wider list passed to the Customer Order, Hold, default and service-area queries. Selection
     * and backup flags from row checkboxes are copied into it.
     */
    private ArrayList<OpenBillReceipt> openBillReceipts2;
    private Context context;
    private DataBase dataBase;

    private String naviStatus;
    /**
     * Starts empty and is passed as the table argument to the New Orders and KOT-filter queries
     * until setTableName changes it.
     */
    private String tableName = "";
    private String user;

    private OrderChannel orderChannel;

    public OpenBillReceiptsAdapter(ArrayList<OpenBillReceipt> openBillReceipts,
                                   Context context, DataBase dataBase,
                                   String naviStatus,
                                   ArrayList<OpenBillReceipt> openBillReceipts2) {
        this.openBillReceipts = openBillReceipts;
        this.context = context;
        this.dataBase = dataBase;
        this.naviStatus = naviStatus;
        this.openBillReceipts2 = openBillReceipts2;
    }

    @Override
    public OpenBillsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_list_item, parent, false);
        // The adapter itself is the holder's listener, so row events reach this class and its
        // subclass.
        OpenBillsViewHolder viewHolder = new OpenBillsViewHolder(view, context, dataBase, this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OpenBillsViewHolder holder, int position) {
        OpenBillReceipt openBillReceipt = openBillReceipts.get(position);
        Log.d(TAG, "_onBindViewHolder_" + ("getMainInvoiceNumber ") + openBillReceipt.getMainInvoiceNumber() + " - " + openBillReceipt.getKotNumber());

        // Set before bind because the holder reads naviStatus while choosing which views to show.
        holder.setNaviStatus(naviStatus);
        holder.bind(openBillReceipt, position);

        setDividerViewVisibility(holder, position, openBillReceipt);
    }

    private void setDividerViewVisibility(OpenBillsViewHolder holder, int position, OpenBillReceipt openBillReceipt) {
        // The last row has no next row to compare with, so it gets no call. For other rows, true
        // is passed when this row's date-time differs from the next row's. For example, two rows
        // with equal times keep the divider visible between them.
        if (position < openBillReceipts.size() - 1) {
            holder.setDividerVisibility(!openBillReceipt.getDateTime().equals(openBillReceipts.get(position + 1).getDateTime()));
        }
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setNaviStatus(String naviStatus) {
        this.naviStatus = naviStatus;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setOrderChannel(OrderChannel orderChannel) {
        this.orderChannel = orderChannel;
    }

    @Override
    public void onItemSelectClicked(OpenBillReceipt openBillReceipt) {
        setDataToMainList(openBillReceipt);
    }

    private void setDataToMainList(OpenBillReceipt openBillReceipt) {
        // Every entry with a matching main invoice number is updated, not just the first. Each one
        // gets the clicked row's selected and backup flags.
        for (OpenBillReceipt openBillReceipt2 : openBillReceipts2) {
            if (openBillReceipt2.getMainInvoiceNumber().equals(openBillReceipt.getMainInvoiceNumber())) {
                openBillReceipt2.getOpenBillReceiptWrapper().setSelected(openBillReceipt.getOpenBillReceiptWrapper().isSelected());
                openBillReceipt2.setIsBackup(openBillReceipt.getIsBackup());
            }
        }
    }

    @Override
    public int getItemCount() {
        return openBillReceipts.size();
    }

    public void search(String txtSearch, String user, boolean isByServiceArea) {
        this.user = user;
        List<OpenBillReceipt> openBillReceiptList = new ArrayList<>();

        String channelCode = "";
        // Without a chosen channel, the channel argument is an empty string.
        if (orderChannel != null) {
            channelCode = orderChannel.geteComChannelChannelCode();
        } else {
            channelCode = "";
        }

        String user_ = user;

        // The all-receipts choice becomes an empty user argument for the KOT-filter queries. The
        // service-area check below still tests the raw user value.
        if (user.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
            user_ = "";
        }

        if (!isByServiceArea) {
            // Outside service-area mode the navigation status picks the query. "Hold" passes an
            // empty channel code, while any status not listed filters by the chosen channel.
            switch (naviStatus) {
                case "New Orders":
                    openBillReceiptList = DataBase2.getAllEComReceipts(txtSearch, tableName);
                    break;
                case "Customer Order":
                    openBillReceiptList = DataBase2.getAllCOListBySearch(openBillReceipts2, txtSearch);
                    break;
                case "PickMe":
                    // An empty PickMe search gives an empty list without running a query.
                    if (!txtSearch.isEmpty()) {
                        openBillReceiptList = (DataBase2.getAllPickMeOrders(txtSearch, -1));
                    } else {
                        openBillReceiptList = new ArrayList<>();
                    }
                    break;
                case "Hold":
                    openBillReceiptList = DataBase2.getAllKOTListFiltered("",
                            openBillReceipts2, user_, txtSearch, tableName);
                    break;
                default:
                    openBillReceiptList = DataBase2.getAllKOTListFiltered(channelCode,
                            openBillReceipts2, user_, txtSearch, tableName);
                    break;
            }
        } else {
            // For a specific user, the raw user value goes to the service-area query. The
            // all-receipts choice falls back to the KOT filter with an empty user.
            if (!user.equals(Constant.ALL_PROCESSING_RECEIPTS)) {
                openBillReceiptList = DataBase2.getAllKOTListByServiceArea(channelCode,
                        openBillReceipts2, txtSearch, user);
            } else {
                openBillReceiptList = DataBase2.getAllKOTListFiltered(channelCode,
                        openBillReceipts2, user_, txtSearch, tableName);
            }
        }

        // The list is refilled in place, then notifyDataSetChanged redraws every row.
        openBillReceipts.clear();
        openBillReceipts.addAll(openBillReceiptList);
        notifyDataSetChanged();
    }
}

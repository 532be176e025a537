/*
 * Shows reserved time cells as a list in which at most one row, matched by invoice number against
 * expandedInvoiceNumber, shows its option buttons. The adapter never changes the expanded row
 * itself: a tap on a row's more icon only reports the wanted invoice number (or null) through
 * CellTimeReservedListener. The host must answer with updateData, which rebinds every row so each
 * one reads the new expanded state. The option buttons pass the row's DTO straight to the matching
 * listener method.
 */
package com.valvovo.feature.home.presentation.timereservation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvenex.DTOs.CellReservedTimeDTO

import dranetia.NCPOS.R

/**
 * The list and the expanded invoice number are vars because updateData replaces both together.
 * They are read again only on the next bind.
 */
class CellTimeReservedAdapter(
    private val context: Context,
    private var cellReservedTimeDTOArrayList: List<CellReservedTimeDTO>,
    private var expandedInvoiceNumber: String?,
    private val listener: CellTimeReservedListener
) : RecyclerView.Adapter<CellTimeReservedAdapter.ViewHolder>() {

    /**
     * Callbacks the host implements. onCellOptionsToggled receives the invoice number to expand,
     * or null to collapse. The host decides what becomes visible by passing that value back into
     * updateData.
     */
    interface CellTimeReservedListener {
        fun onCellOptionsToggled(invoiceNumber: String?)
        fun onCellEdit(cellReservedTimeDTO: CellReservedTimeDTO)
        fun onCellView(cellReservedTimeDTO: CellReservedTimeDTO)
        fun onCellShare(cellReservedTimeDTO: CellReservedTimeDTO)
        fun onCellReminder(cellReservedTimeDTO: CellReservedTimeDTO)
        fun onCellDelete(cellReservedTimeDTO: CellReservedTimeDTO)
        fun onCellPrint(cellReservedTimeDTO: CellReservedTimeDTO)
    }

    /**
     * notifyDataSetChanged is needed here rather than a single-item notify. Changing the expanded
     * invoice can collapse one row and open another. For example, moving from "A" to "B" must
     * redraw both rows, so every bound row is redrawn.
     */
    fun updateData(newList: List<CellReservedTimeDTO>, newInvoiceNumber: String?) {
        cellReservedTimeDTOArrayList = newList
        expandedInvoiceNumber = newInvoiceNumber
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val customerTextView: TextView = itemView.findViewById(R.id.customer_cell_time_reservation)
        val timeTextView: TextView = itemView.findViewById(R.id.time_cell_time_reservation)
        val employeeTextView: TextView = itemView.findViewById(R.id.employee_cell_time_reservation)
        val venueTextView: TextView = itemView.findViewById(R.id.venue_cell_time_reservation)
        val moreImageView: ImageView = itemView.findViewById(R.id.more)
        val editButton: ImageButton = itemView.findViewById(R.id.edit)
        val viewButton: ImageButton = itemView.findViewById(R.id.view)
        val shareButton: ImageButton = itemView.findViewById(R.id.share)
        val reminderButton: ImageButton = itemView.findViewById(R.id.reminder)
        val deleteButton: ImageButton = itemView.findViewById(R.id.delete)
        val printButton: ImageButton = itemView.findViewById(R.id.print)
        val optionLinearLayout: LinearLayout = itemView.findViewById(R.id.option_layout)
        val mainLinearLayout: LinearLayout = itemView.findViewById(R.id.cell_dialog_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_time_reservation_dialog_recyclerview_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from RecyclerView and is within 0 until getItemCount, so indexing the
        // current list is in range.
        val cellReservedTimeDTO = cellReservedTimeDTOArrayList[position]
        // A row is expanded only when its invoice number equals the stored one. With a null stored
        // value, no row with a non-null invoice number is expanded.
        val isExpanded = cellReservedTimeDTO.invoiceNumber == expandedInvoiceNumber

        // Show/hide options based on isExpanded
        holder.optionLinearLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE

        holder.customerTextView.text = cellReservedTimeDTO.customer
        holder.timeTextView.text = cellReservedTimeDTO.timeRange
        holder.employeeTextView.text = cellReservedTimeDTO.employee
        holder.venueTextView.text = cellReservedTimeDTO.venue

        // isExpanded is captured at bind time, so the tap acts on the state of the last bind. On a
        // collapsed row "B" it requests "B", which also closes whatever row was open. On the open
        // row it requests null. Nothing changes on screen until updateData rebinds.
        holder.moreImageView.setOnClickListener {
            if (!isExpanded) {
                listener.onCellOptionsToggled(cellReservedTimeDTO.invoiceNumber)
            } else {
                listener.onCellOptionsToggled(null) // Collapse
            }
        }

        // Each lambda captures the DTO bound at this position. Listeners are set again on every
        // bind, so a recycled view never reports an earlier row's data.
        holder.editButton.setOnClickListener { listener.onCellEdit(cellReservedTimeDTO) }
        holder.viewButton.setOnClickListener { listener.onCellView(cellReservedTimeDTO) }
        holder.shareButton.setOnClickListener { listener.onCellShare(cellReservedTimeDTO) }
        holder.reminderButton.setOnClickListener { listener.onCellReminder(cellReservedTimeDTO) }
        holder.deleteButton.setOnClickListener { listener.onCellDelete(cellReservedTimeDTO) }
        holder.printButton.setOnClickListener { listener.onCellPrint(cellReservedTimeDTO) }
    }

    override fun getItemCount(): Int = cellReservedTimeDTOArrayList.size
}

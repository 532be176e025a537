/*
 * Binds each SplitListItem to a SplitViewHolder and gives every holder the same Connector, the
 * listener and both view models. Outside code calls notifyAmountChanged or notifyListSizeChanged,
 * and the Connector passes each event to the holders registered for it, while user actions go back
 * up through Listener. A registration stays until unRegisterCallBack removes it.
 */
package com.norvenex.payment.split.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvenex.payment.split.model.SplitListItem
import com.norvenex.payment.split.viewModel.SplitViewModel
import com.norvenex.payment.viewModel.PaymentViewModel

import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import dranetia.shreyans.databinding.SplitPaymentListItemBinding

class SplitAdapter constructor(
    val context: Context?,
    val splitList: MutableList<SplitListItem> = Collections.synchronizedList(mutableListOf()),
    private val paymentViewModel: PaymentViewModel,
    private val splitViewModel: SplitViewModel,
    private val listener: Listener
) : RecyclerView.Adapter<SplitViewHolder>() {

    /**
     * One Connector per adapter, shared by every holder this adapter creates.
     */
    private val connector = Connector()

    fun notifyAmountChanged() = connector.amountChanged()

    fun notifyListSizeChanged() = connector.listChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplitViewHolder {
        val binding = SplitPaymentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SplitViewHolder(
            binding,
            parent.context,
            paymentViewModel,
            splitViewModel,
            listener,
            connector
        )
    }

    override fun onBindViewHolder(holder: SplitViewHolder, position: Int) {
        // The item is read straight from splitList without copying, so a change to the list needs
        // a matching RecyclerView notify call before the next bind.
        holder.bind(splitList[position], position)
    }

    override fun getItemCount(): Int = splitList.size

    inner class Connector {

        /**
         * Copy-on-write lists let a callback register or unregister while forEach is running, and
         * that loop still visits the snapshot taken when it began.
         */
        private val connectorCallBacks = CopyOnWriteArrayList<ConnectorCallBack>()

        private val sizeChangeCallBacks = CopyOnWriteArrayList<SizeChangeCallBack>()

        fun amountChanged() = connectorCallBacks.forEach { it.onAmountChanged() }

        fun listChanged() = sizeChangeCallBacks.forEach { it.onListChanged() }

        /**
         * Reads the live list size, so holders see additions and removals without waiting for a
         * separate event.
         */
        fun listSize() = splitList.size

        fun registerCallBack(connectorCallBack: ConnectorCallBack) {
            connectorCallBacks.add(connectorCallBack)
        }

        fun unRegisterCallBack(connectorCallBack: ConnectorCallBack) {
            connectorCallBacks.remove(connectorCallBack)
        }

        /**
         * An object that implements both callback interfaces matches both overloads and must be
         * cast to the interface it means.
         */
        fun registerCallBack(sizeChangeCallBack: SizeChangeCallBack) {
            sizeChangeCallBacks.add(sizeChangeCallBack)
        }

        fun unRegisterCallBack(sizeChangeCallBack: SizeChangeCallBack) {
            sizeChangeCallBacks.remove(sizeChangeCallBack)
        }
    }

    interface ConnectorCallBack {
        fun onAmountChanged()
    }

    interface SizeChangeCallBack {
        fun onListChanged()
    }

    interface Listener {
        fun onAmountChanged(splitListItem: SplitListItem, amount: Double, callBack: (() -> Unit)? = null)
        suspend fun onChargeClicked(splitListItem: SplitListItem)
        fun onDeleteClicked(position: Int, isPaid: Boolean, deleteCancel: () -> Unit, deleteDone: () -> Unit)
        fun showToastAddCustomer()
    }
}

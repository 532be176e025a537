/*
 * Renders each PaymentData as a past-receipt card of label/value rows. onCreateViewHolder inflates
 * the card and captures the parent's context, which bind later uses for string lookups. bind sends
 * every row through showView, which hides both views of a row when its value is null or exactly
 * zero. Otherwise showView prints the value with the profile's decimal places. The Amount Due row
 * also depends on the list size, so it is hidden whenever the list holds a single payment.
 */
package com.norvenex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvenex.models.PaymentData
import com.norvenex.models.PaymentValues
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import dranetia.NCPOS.R

class PaymentAdapter(private val paymentDataList: List<PaymentData>) :
    RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>() {

    /**
     * Set by onCreateViewHolder; bind reads it, and bind only runs on holders already created by
     * that method.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.past_receipt_payment_card, parent, false)
        return PaymentViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        // The list holds non-null items, so bind's null check is not triggered from here.
        holder.bind(paymentDataList[position])
    }

    override fun getItemCount(): Int = paymentDataList.size

    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val amount_due_text: TextView = itemView.findViewById(R.id.amount_due_text)
        private val amount_due_value: TextView = itemView.findViewById(R.id.amount_due_value)
        private val surcharge_text: TextView = itemView.findViewById(R.id.surcharge_text)
        private val surcharge_value: TextView = itemView.findViewById(R.id.surcharge_value)
        private val rounding_text: TextView = itemView.findViewById(R.id.rounding_text)
        private val rounding_value: TextView = itemView.findViewById(R.id.rounding_value)
        private val payment_type_text: TextView = itemView.findViewById(R.id.payment_type_text)
        private val payment_value: TextView = itemView.findViewById(R.id.payment_value)
        private val balance_value: TextView = itemView.findViewById(R.id.balance_value)
        private val balance_text: TextView = itemView.findViewById(R.id.balance_text)
        private val credit_topup_text: TextView = itemView.findViewById(R.id.credit_topup_text)
        private val credit_topup_value: TextView = itemView.findViewById(R.id.credit_topup_value)


        internal fun bind(paymentData: PaymentData?) {
            // Returning here leaves the recycled views showing whatever the previous bind set.
            if (paymentData == null) return

            // Amount Due Section
            // If there is only 1 item in the list, don't show "Amount Due"
            if (paymentDataList.size == 1) {
                amount_due_text.visibility = View.GONE
                amount_due_value.visibility = View.GONE
            } else {
                if (null != paymentData.amountDue) {
                    showView(
                        amount_due_text, amount_due_value, context.getString(R.string.common_layout_past_receipt_due_amount), paymentData.amountDue
                    )
                } else {
                    // A null value makes showView hide the row, so the empty label is not
                    // displayed.
                    showView(
                        amount_due_text, amount_due_value, "", null
                    )
                }

            }

            // Surcharge Section
            showView(
                surcharge_text, surcharge_value, paymentData.surcharge?.name ?: "", paymentData.surcharge
            )

            // Rounding Section
            showView(
                rounding_text, rounding_value, paymentData.rounding?.name ?: "", paymentData.rounding
            )

            // Payment Type Section
            showView(
                payment_type_text, payment_value, paymentData.paymentAmount?.name ?: "", paymentData.paymentAmount
            )

            // Balance Section
            showView(
                balance_text, balance_value, context.getString(R.string.common_layout_past_receipt_in_balance), paymentData.balance
            )

            // Credit Top-up Section
            showView(
                credit_topup_text, credit_topup_value, context.getString(R.string.common_layout_past_receipt_credit_topup), paymentData.creditTopUp
            )
        }

        /**
         * Shows the pair only when isShowData accepts data, and the !! below relies on that check
         * having ruled out null. Hidden rows use GONE, so they take no space in the card.
         */
        private fun showView(label: TextView, value: TextView, labelText: String, data: PaymentValues?) {
            if (isShowData(data)) {
                label.text = labelText
                // The number of places comes from the profile-wide ProfileData setting, so every
                // row on the card uses the same precision.
                value.text = Utility.getDecimalPlaceString(
                    ProfileData.getInstance().decimalPlaces, data!!.value
                )
                label.visibility = View.VISIBLE
                value.visibility = View.VISIBLE
            } else {
                label.visibility = View.GONE
                value.visibility = View.GONE
            }
        }

        /**
         * True only for a non-null value that is not exactly 0.0. A tiny amount such as 0.0001
         * still counts as shown, even if formatting rounds it to zero.
         */
        private fun isShowData(paymentValues: PaymentValues?): Boolean {
            if (null != paymentValues) {
                if (paymentValues.value != 0.0) {
                    return true
                }
            }
            return false
        }
    }
}

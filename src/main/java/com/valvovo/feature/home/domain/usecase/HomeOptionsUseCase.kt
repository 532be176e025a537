/*
 * Builds the home-screen option list for one receipt, adding each option only when its permission
 * code from the Validator returns 2 and the repository reports the feature flag or non-empty list
 * it needs. Options are appended in the order of the checks, so the returned list follows that
 * order. A middle group of options (agent, reservations, KOT log, add tax) is evaluated only when
 * the receipt is not a voucher receipt that has items. Within one call the repository is queried
 * several times for the same staff list and open-receipts flag, so each option's check stands on
 * its own.
 */
package com.valvovo.feature.home.domain.usecase

import com.norvenex.models.Receipt1
import com.norvenex.validator.Validator
import com.valvovo.feature.home.domain.repository.HomeOptionsRepository
import com.valvovo.feature.home.presentation.homeoptions.model.HomeOptionItem
import javax.inject.Inject
import javax.inject.Singleton
import dranetia.NCPOS.R

/**
 * Builds the list of home options from user permissions and enabled features.
 */
@Singleton
class HomeOptionsUseCase @Inject constructor(
    private val repository: HomeOptionsRepository
) {
    suspend fun getHomeOptions(
        receipt: Receipt1,
        orientation: Int,
        validator: Validator
    ): List<HomeOptionItem> {
        // The first HomeOptionItem argument differs for every option added here, for example 1 for
        // clear cart and 16 for assign employee.
        val list = mutableListOf<HomeOptionItem>()

        // 1. Clear Cart — permission 3000
        if (validator.getUserEnable("3000") == 2) {
            list.add(HomeOptionItem(1, R.string.home_options_clear_cart, R.drawable.ic_delete))
        }

        // 2. Assign Employee — permission 3005 + other staff list non-empty
        val employeeEnable = validator.getUserEnable("3005")
        // The staff list is fetched even when permission 3005 is not 2, because the fetch comes
        // before the combined check.
        val otherStaffList = repository.getOtherStaffList()
        if (otherStaffList.isNotEmpty() && employeeEnable == 2) {
            list.add(HomeOptionItem(16, R.string.home_options_popup_assign_employee_inv, R.drawable.ic_employee))
        }

        // 3. Create Order — permission 3001 + open receipts feature
        val createOrderEnable = validator.getUserEnable("3001")
        val hasOpenReceiptsForOrder = repository.getFeatureOpenReceipts()
        if (hasOpenReceiptsForOrder && createOrderEnable == 2) {
            list.add(HomeOptionItem(33, R.string.home_options_create_order, R.drawable.ic_customer_order))
        }

        // 4. Create Co-Reservation — permission 3002 + open receipts feature + other staff list non-empty
        val coReservationEnable = validator.getUserEnable("3002")
        // The open-receipts flag is fetched again instead of reusing the value from the
        // create-order check.
        val hasOpenReceipts = repository.getFeatureOpenReceipts()
        if (hasOpenReceipts) {
            val otherStaffListCo = repository.getOtherStaffList()
            if (otherStaffListCo.isNotEmpty() && coReservationEnable == 2) {
                list.add(HomeOptionItem(34, R.string.home_options_create_co_reservation, R.drawable.ic_timetable))
            }
        }

        // 5. View Reservation — permission 3003 + other staff list non-empty + open receipts feature
        val reservationListEnable = validator.getUserEnable("3003")
        // This is the reverse of the co-reservation check: the staff list is fetched first, and
        // the open-receipts flag is read only when that list is non-empty.
        val otherStaffListView = repository.getOtherStaffList()
        if (otherStaffListView.isNotEmpty()) {
            val hasOpenReceiptsForView = repository.getFeatureOpenReceipts()
            if (hasOpenReceiptsForView && reservationListEnable == 2) {
                list.add(HomeOptionItem(32, R.string.home_options_view_reservation, R.drawable.ic_pending_orders))
            }
        }

        // The following options are hidden for a voucher receipt that has items
        val isRestaurantReceipt = receipt.receiptItemList.isEmpty() || !receipt.isVoucherReceipt
        if (isRestaurantReceipt) {
            // 6. Assign Agent — agent list non-empty
            val agentList = repository.getAgentList()
            if (agentList.isNotEmpty()) {
                list.add(HomeOptionItem(19, R.string.home_options_popup_assign_agent_inv, R.drawable.ic_agent))
            }

            // 7. Reservations — permission 3006 + service area + (order destinations or web tables) + orientation != 2
            val reservationListEnable = validator.getUserEnable("3006")
            val isServiceArea = repository.getFeatureServiceArea()
            if (isServiceArea) {
                val receptionLocationList = repository.getOrderDestination()
                // Becomes true when order destinations exist or the web-table feature is on, and
                // both paths require permission 2. The web-table flag is queried only if the first
                // path fails.
                var showReservation = false
                if (receptionLocationList.isNotEmpty() && reservationListEnable == 2) {
                    showReservation = true
                }
                if (!showReservation && repository.getFeatureWebTable() && reservationListEnable == 2) {
                    showReservation = true
                }
                // Even with showReservation true, an orientation value of 2 keeps the option out.
                if (showReservation && orientation != 2) {
                    list.add(HomeOptionItem(8, R.string.home_options_reservations, R.drawable.select_table))
                }
            }

            // 8. KOT Log — permission 3020 + KOT printer list non-empty
            if (validator.getUserEnable("3020") == 2) {
                // The printer list is fetched only after permission 3020 passes.
                val printerNamesKotLog = repository.getAllKOTPrinterListForLog()
                if (printerNamesKotLog.isNotEmpty()) {
                    list.add(HomeOptionItem(7, R.string.home_options_kot_log, R.drawable.ic_padlock))
                }
            }

            // 9. Add Tax — permission 3004 + common tax pop-up + tax and charges feature
            val addTaxEnable = validator.getUserEnable("3004")
            // Because && short-circuits, the tax pop-up and tax feature are queried only when
            // permission 3004 is 2.
            if (addTaxEnable == 2 && repository.isCommonTaxPopUp() && repository.getFeatureTaxAndCharges()) {
                list.add(HomeOptionItem(5, R.string.home_options_item_add_tax, R.drawable.ic_other_charges))
            }
        }

        // 10. Sync Data — permission 3007
        if (validator.getUserEnable("3007") == 2) {
            list.add(HomeOptionItem(2, R.string.home_options_sync, R.drawable.ic_sync))
        }

        // 11. Drawer Open — permission 3008 + drawer reason feature
        val drawerEnable = validator.getUserEnable("3008")
        // The drawer-reason feature is fetched regardless of permission 3008.
        val hasDrawerReason = repository.getFeatureDrawerReason()
        if (hasDrawerReason && drawerEnable == 2) {
            list.add(HomeOptionItem(3, R.string.home_options_drawer_open, R.drawable.ic_padlock))
        }

        // Returns an empty list when no check passes.
        return list
    }
}

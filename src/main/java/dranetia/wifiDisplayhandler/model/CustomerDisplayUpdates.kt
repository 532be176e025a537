package dranetia.wifiDisplayhandler.model

import java.io.Serializable

/**
 * What a customer display shows of the current sale: the state of the sale ([status]: the cart
 * being built, or the payment finished), its lines, totals and payment, and the customer's
 * loyalty points for the receipt. Filled through the setters and sent as JSON.
 */
class CustomerDisplayUpdates : Serializable {
    var status: Int = 0
    var invoiceNumber: String? = null
    var customerName: String? = null
    var currency: String? = null
    var items: List<Item> = emptyList()
    var subTotal: Double = 0.0
    var discount: Double = 0.0
    var tax: Double = 0.0
    var total: Double = 0.0
    var paidAmount: Double = 0.0
    var balance: Double = 0.0
    var receiptPoint: CustomerDisplayReceiptPoint? = null

    /** One line of the sale. */
    class Item : Serializable {
        var name: String? = null
        var quantity: Double = 0.0
        var price: Double = 0.0
        var total: Double = 0.0
    }
}

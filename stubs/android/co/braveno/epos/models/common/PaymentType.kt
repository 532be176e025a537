// Stand-in for the co.braveno ePOS models: the kind of payment a receipt belongs to.
package co.braveno.epos.models.common

enum class PaymentType {
    SALE,
    REFUND,
}

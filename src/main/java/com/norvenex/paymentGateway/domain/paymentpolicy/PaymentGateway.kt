/*
 * Lists the supported payment gateways, each pairing a code string with its integration type;
 * lookup by code goes through fromCode.
 */
package com.norvenex.paymentGateway.domain.paymentpolicy

enum class PaymentGateway(
    val code: String,
    val integrationType: PGIntegrationType
) {
    TEYA("TEYA", PGIntegrationType.SDK),
    PAX("PAX", PGIntegrationType.SDK),
    PAYABLE("PAYABLE", PGIntegrationType.SDK),
    DEJAVOO("DEJAVOO", PGIntegrationType.SDK),
    WALLEE("WALLEE", PGIntegrationType.SDK),
    TYRO("TYRO", PGIntegrationType.API),
    VALOR("VALOR", PGIntegrationType.API),
    PHONEPE("PHONEPE", PGIntegrationType.API),
    PAIDCHAIN("PAIDCHAIN", PGIntegrationType.API),
    ECOCASH("ECOCASH", PGIntegrationType.API),
    DYNAMIC_QR("DYNAMIC_QR", PGIntegrationType.NATIVE);

    companion object {
        fun fromCode(code: String?): PaymentGateway? {
            // Null, empty or whitespace-only codes return null before any search.
            if (code.isNullOrBlank()) return null
            // Returns the first entry whose code matches ignoring case, so "tyro" gives TYRO; an
            // unknown code gives null.
            return entries.find { it.code.equals(code, ignoreCase = true) }
        }
    }
}

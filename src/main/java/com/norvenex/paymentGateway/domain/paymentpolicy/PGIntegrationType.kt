/*
 * Classifies a gateway's integration style as SDK, API or native.
 */
package com.norvenex.paymentGateway.domain.paymentpolicy

enum class PGIntegrationType {
    SDK, API, NATIVE
}

/*
 * Holds the connection type and terminal serial number chosen at initialization.
 */
package com.norvenex.paymentGateway.integration.payable.ecr

data class CommSetting(
    var connectionType: String,
    var serialNumber: String
)

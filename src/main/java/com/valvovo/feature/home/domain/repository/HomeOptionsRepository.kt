/*
 * Declares suspend reads of home-screen option lists and Boolean feature flags.
 */
package com.valvovo.feature.home.domain.repository

interface HomeOptionsRepository {
    /**
     * The list members here are typed List<Any>, so callers must cast each element to the type the
     * implementation supplies.
     */
    suspend fun getOrderDestination(): List<Any>
    suspend fun getOtherStaffList(): List<Any>
    suspend fun isCommonTaxPopUp(): Boolean
    suspend fun getAgentList(): List<Any>
    suspend fun getAllKOTPrinterListForLog(): List<Any>
    suspend fun getFeatureWebTable(): Boolean
    suspend fun getFeatureDrawerReason(): Boolean
    suspend fun getFeatureOpenReceipts(): Boolean
    suspend fun getFeatureTaxAndCharges(): Boolean
    suspend fun getFeatureServiceArea(): Boolean
}

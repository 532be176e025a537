/*
 * Serves the data behind the home options menu: staff, agent, order destination and printer lists,
 * a tax popup check and five feature flags. Each method moves its lookup onto Dispatchers.IO, so
 * callers suspend rather than block their own thread. The class holds no state besides the
 * injected dataBase, and no call depends on another having run first. The five feature methods
 * differ only in the Feature key passed to getFeature.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.models.Feature
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.valvovo.feature.home.domain.repository.HomeOptionsRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data layer implementation of HomeOptionsRepository.
 * Handles all data operations for home options menu.
 */
@Singleton
class HomeOptionsRepositoryImpl @Inject constructor(
    private val dataBase: DataBase
) : HomeOptionsRepository {

    /**
     * Entries come back as List<Any>, so callers must cast each element to the type they expect.
     */
    override suspend fun getOtherStaffList(): List<Any> = withContext(Dispatchers.IO) {
        dataBase.getOtherStaffList()
    }

    override suspend fun getAgentList(): List<Any> = withContext(Dispatchers.IO) {
        dataBase.getAgentList()
    }

    override suspend fun getOrderDestination(): List<Any> = withContext(Dispatchers.IO) {
        dataBase.getOrderDestination()
    }

    override suspend fun getAllKOTPrinterListForLog(): List<Any> = withContext(Dispatchers.IO) {
        dataBase.getAllKOTPrinterListForLog()
    }

    /**
     * Unlike the other methods, this calls DataBase2 by name rather than going through the
     * injected dataBase.
     */
    override suspend fun isCommonTaxPopUp(): Boolean = withContext(Dispatchers.IO) {
        DataBase2.isCommonTaxPopUp()
    }

    /**
     * The Boolean from getFeature is returned unchanged.
     */
    override suspend fun getFeatureTaxAndCharges(): Boolean = withContext(Dispatchers.IO) {
        dataBase.getFeature(Feature.featureTaxAndCharges)
    }

    override suspend fun getFeatureDrawerReason(): Boolean = withContext(Dispatchers.IO) {
        dataBase.getFeature(Feature.featureDrawerReason)
    }

    override suspend fun getFeatureServiceArea(): Boolean = withContext(Dispatchers.IO) {
        dataBase.getFeature(Feature.featureServiceArea)
    }

    override suspend fun getFeatureWebTable(): Boolean = withContext(Dispatchers.IO) {
        dataBase.getFeature(Feature.featureWebTable)
    }

    override suspend fun getFeatureOpenReceipts(): Boolean = withContext(Dispatchers.IO) {
        dataBase.getFeature(Feature.featureOpenReceipts)
    }
}

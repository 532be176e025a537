package com.norvenex.paymentGateway.domain.usecase.settings

import com.norvenex.paymentGateway.data.repository.ConfigPGRepositoryImpl
import dranetia.testing.AppProcess
import dranetia.testing.BackOfficeServer
import dranetia.testing.BackOfficeTesting.app
import dranetia.testing.BackOfficeTesting.downloadProducts
import dranetia.testing.BackOfficeTesting.registerTerminal
import dranetia.testing.BackOfficeTesting.serverRows
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog

/**
 * Forgetting a Teya terminal clears its link in the environment its saved settings name, the
 * one it was linked in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
class ForgetPaymentDeviceTest {
    init {
        BackOfficeServer.start()
    }

    @Test
    fun aProductionTerminalIsForgottenInProduction() = runBlocking {
        val shop = registerTerminal()
        AppProcess.installProviders(app())
        serverRows(shop, "system_payment_gateway_data", JSONArray().put(JSONObject()
            .put("pg_code", "TEYA").put("pg_name", "Teya").put("is_enable", 1)))
        val settings = JSONObject().put("client_id", "corner-pos").put("client_secret", "s3cret-teya")
            .put("environment", "PRODUCTION").toString()
        serverRows(shop, "customer_payment_gateway_data", JSONArray().put(JSONObject()
            .put("pg_code", "TEYA").put("is_semi_integration", 1).put("device_name", "Teya counter")
            .put("customer_api_settings", URLEncoder.encode(settings, "UTF-8")).put("is_enable", 1)))
        downloadProducts()
        val repository = ConfigPGRepositoryImpl()
        val teya = repository.getData().first { it.pgCode == "TEYA" }

        ShadowLog.clear()
        ForgetPaymentDevice(repository)(teya.pgId, 1)

        val environments = ShadowLog.getLogsForTag("SDK").map { it.msg }.filter { it.contains("isProductionEnv=") }
            .map { it.substringAfter("isProductionEnv=").substringBefore(",") }
        assertEquals(listOf("true"), environments)
    }
}

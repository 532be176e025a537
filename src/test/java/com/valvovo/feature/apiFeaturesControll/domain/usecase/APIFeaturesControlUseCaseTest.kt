package com.valvovo.feature.apiFeaturesControll.domain.usecase

import dagger.hilt.android.EntryPointAccessors
import dranetia.shreyans.MainAPITimerTaskEntryPoint
import dranetia.testing.BackOfficeServer
import dranetia.testing.BackOfficeTesting.await
import dranetia.testing.BackOfficeTesting.app
import dranetia.testing.BackOfficeTesting.db
import dranetia.testing.BackOfficeTesting.registerTerminal
import dranetia.testing.BackOfficeTesting.serverRows
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class APIFeaturesControlUseCaseTest {

    companion object {
        init {
            BackOfficeServer.start()
        }
    }

    /** The timer's feature check once, as MainAPITimerTask runs it. */
    private fun check(useCase: APIFeaturesControlUseCase): APIFeaturesControlUseCase.APIState {
        val state = AtomicReference<APIFeaturesControlUseCase.APIState>()
        CoroutineScope(Dispatchers.IO).launch { state.set(useCase().first()) }
        await("the feature check") { state.get() != null }
        return state.get()
    }

    /**
     * A feature the back office switches on is stored as enabled; asked again with the
     * stored hash, the server reports no change and nothing is rewritten.
     */
    @Test
    fun aSwitchedOnFeatureIsStoredAndAnUnchangedListIsNotReread() {
        val shop = registerTerminal()
        serverRows(shop, "api_features", JSONArray().put(JSONObject().put("code", "2").put("value", 1)))
        val useCase = EntryPointAccessors.fromApplication(app(), MainAPITimerTaskEntryPoint::class.java).apiFeaturesControlUseCase()

        assertEquals(APIFeaturesControlUseCase.APIState.Success, check(useCase))
        assertEquals(1, db().isAPIFeatureEnable("2"))

        db().updateFeatureEnabled("2", 0)
        assertEquals(APIFeaturesControlUseCase.APIState.NoDataChange, check(useCase))
        assertEquals(0, db().isAPIFeatureEnable("2"))
    }
}

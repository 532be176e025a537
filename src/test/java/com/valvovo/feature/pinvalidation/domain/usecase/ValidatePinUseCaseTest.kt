package com.valvovo.feature.pinvalidation.domain.usecase

import com.norvenex.activity.ActivityInsertPin
import com.valvovo.feature.main.presentation.MainActivity
import com.valvovo.feature.pinvalidation.domain.model.PinValidationResult
import com.valvovo.feature.pinvalidation.presentation.PinValidationEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dranetia.testing.BackOfficeServer
import dranetia.testing.OnboardingTesting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * With the shop's staff restored to this device and the cashier logged in by PIN, a
 * restricted action needs a supervisor: the cashier has no immediate access, the cashier's own
 * PIN and an unknown PIN are refused, the manager's PIN (role with permission 3011) approves and
 * names the manager (the rules PinValidationDialog rests on).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
class ValidatePinUseCaseTest {
    companion object {
        init {
            BackOfficeServer.start()
        }
    }

    @Test
    fun onlyASupervisorPinApprovesARestrictedAction() {
        val shop = OnboardingTesting.registerBusiness("owner@override.example", "secret123", "Override Shop")
        OnboardingTesting.addProduct(shop, "3001", "Juice 1l")
        OnboardingTesting.addStaff(shop)
        val app = OnboardingTesting().keepClosed(MainActivity::class.java).start()
        app.takeOverTerminal("owner@override.example", "secret123")
        app.until("the PIN screen", 60) { app.top() is ActivityInsertPin }
        OnboardingTesting.enterPin(app.top(), "4321")
        app.until("the cashier logged in", 10) { app.asked(MainActivity::class.java) }

        val pins = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), PinValidationEntryPoint::class.java)
            .validatePinUseCase()
        runBlocking {
            assertFalse(pins.checkImmediateAccess("3011"))
            assertEquals(PinValidationResult.WrongPin, pins.validatePin("4321"))
            assertEquals(PinValidationResult.WrongPin, pins.validatePin("0000"))
            assertEquals(PinValidationResult.Success("5555", "mark"), pins.validatePin("5555"))
        }
    }
}

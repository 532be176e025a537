/*
 * Holds composable lambdas as single object-level values, so screens reuse the same instances and
 * do not build new lambdas on each recomposition. One runs the QR code scanning effect inside an
 * animated visibility scope. The other draws the no-network icon below the standard screen
 * padding.
 */
package com.belrono.auth.ui.internal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belrono.designsystem.screenContentPadding
import org.jetbrains.compose.resources.painterResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.ic_no_wifi

internal object ComposableSingletonsAuthenticationFlowScreenKt {

  val qrCodeScanningContent: @Composable AnimatedVisibilityScope.() -> Unit =
    {
      QrCodeScanningEffect()
    }

  /**
   * Color.Unspecified leaves the drawable's own colours in place instead of tinting them with the
   * content colour.
   */
  val noNetworkIcon: @Composable () -> Unit =
    {
      val painter = painterResource(Res.drawable.ic_no_wifi)
      val contentDescription = "no network"
      val iconModifier = Modifier.padding(top = screenContentPadding)
      Icon(
        painter,
        contentDescription,
        iconModifier,
        Color.Unspecified
      )
    }
}

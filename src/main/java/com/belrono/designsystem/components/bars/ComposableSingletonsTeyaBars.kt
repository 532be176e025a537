/*
 * Keeps two shared, reassignable composable lambdas that draw nothing inside a row scope, for use
 * wherever empty row content is needed.
 */
package com.belrono.designsystem.components.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("unused")
object ComposableSingletonsTeyaBars {
  internal var lambda1359161227: @Composable RowScope.() -> Unit =
      {
        // Nothing
      }

  internal var lambda434740501: @Composable RowScope.() -> Unit =
      {
        // Nothing
      }
}

package com.belrono.auth.ui.internal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import kotlin.text.padStart
import kotlin.time.Duration
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_new_code_in

/**
 * Both durations are cut to whole seconds before dividing, so fractions of a second never move the
 * arc.
 */
@Composable
private fun TimerWithCircularLoading(
    elapsedTime: Duration,
    totalTime: Duration,
) {
    // Calculate the progress percentage (0 to 1)
    val progress = elapsedTime.inWholeSeconds.toFloat() / totalTime.inWholeSeconds.toFloat()

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Draw the circular timer
        Canvas(modifier = Modifier.size(26.dp)) {
            // Negative sweep runs counterclockwise from the top. With 30 s of 60 s elapsed,
            // progress is 0.5, so the arc covers -180°. Progress is not clamped, so elapsed time
            // beyond totalTime sweeps past a full circle.
            drawArc(
                color = Color(0xFFA8A837), // Timer color
                startAngle = -90f, // Start from the top
                sweepAngle = progress * -360f, // Sweeping angle based on progress
                useCenter = false,
                style = Stroke(
                    width = 2.dp.toPx(), // Line width of the timer arc
                    cap = StrokeCap.Round, // Rounded end for the arc
                ),
            )
        }
        Text(
            text = elapsedTime.toComponents { wholeMinutes, secondsComponent, _ ->
                val minutes = wholeMinutes.toString().padStart(2, '0')
                // Seconds stay in 0..59 and minutes are only padded, so 65 s shows "01:05" and 100
                // minutes shows "100:00".
                val seconds = secondsComponent.toString().padStart(2, '0')
                stringResource(Res.string.terminal_activation_verification_step1_new_code_in) + " " + "$minutes:$seconds"
            },
            modifier = Modifier.padding(start = 8.dp),
            style = TeyaTheme.typography.bodyRegular,
        )
    }
}

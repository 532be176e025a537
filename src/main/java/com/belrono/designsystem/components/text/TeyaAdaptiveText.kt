package com.belrono.designsystem.components.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

private val MinAdaptiveFontSize = 10.sp
private const val AdaptiveShrinkFactor = 0.9f

/**
 * One line of text that shrinks its font, step by step down to 10sp, until it fits its width; it
 * is drawn only once it fits (or can shrink no further, then it is cut with an ellipsis).
 */
@Composable
fun TeyaAdaptiveText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    var adaptedStyle by remember(text, style) { mutableStateOf(style) }
    var readyToDraw by remember(text, style) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        style = adaptedStyle,
        textAlign = textAlign,
        maxLines = 1,
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { layout ->
            val fontSize = adaptedStyle.fontSize
            if (layout.didOverflowWidth && fontSize.isSpecified && fontSize > MinAdaptiveFontSize) {
                adaptedStyle = adaptedStyle.copy(
                    fontSize = fontSize * AdaptiveShrinkFactor,
                    lineHeight = adaptedStyle.lineHeight.scaled()
                )
            } else {
                readyToDraw = true
            }
        }
    )
}

private fun TextUnit.scaled(): TextUnit = if (isSpecified) this * AdaptiveShrinkFactor else this

/*
 * Turns plain text into an annotated string in which every match of URL_PATTERN becomes a link
 * span, then shows it in a Text, optionally selectable. The text is matched twice: once to report
 * the addresses to onUrlsDetected, once to build the spans. Both results are remembered per text,
 * so plain recompositions do no regex work. Clicks on links and on the rest of the text are
 * handled separately.
 */
package com.garnolio.icommunity.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import colors.AppColors

/** Web addresses in a text: http(s)://… or www.… up to the next blank. */
private val URL_PATTERN = Regex("""(?i)\b(?:https?://|www\.)[^\s<>"]+[^\s<>".,;:!?)\]}'"]""")

/**
 * A text whose web addresses are links in the link colour. Tapping a link calls [onUrlClick]
 * (by default the address opens in the browser); tapping elsewhere calls [onClick] while
 * [isClickable]. [onUrlsDetected] gets the addresses found, once per text. With [isSelectable]
 * the text can be selected and copied.
 */
@Composable
fun LinkifyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.textPrimary,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    isSelectable: Boolean = false,
    isClickable: Boolean = true,
    onUrlsDetected: (List<String>) -> Unit = {},
    onUrlClick: ((String) -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    val uriHandler = LocalUriHandler.current
    // The link lambdas are built inside a remember keyed only on text and isClickable; reading
    // through this state lets them call the newest onUrlClick.
    val currentOnUrlClick = rememberUpdatedState(onUrlClick)
    val urls = remember(text) { URL_PATTERN.findAll(text).map { it.value }.toList() }
    val currentOnUrlsDetected = rememberUpdatedState(onUrlsDetected)
    // Keyed on the list's equality, so a new text with the same addresses does not report again,
    // and a text with none never reports.
    LaunchedEffect(urls) { if (urls.isNotEmpty()) currentOnUrlsDetected.value(urls) }

    val linkStyles = TextLinkStyles(style = SpanStyle(color = AppColors.link, textDecoration = TextDecoration.Underline))
    val annotated = remember(text, isClickable) {
        buildAnnotatedString {
            var last = 0
            URL_PATTERN.findAll(text).forEach { match ->
                append(text.substring(last, match.range.first))
                val url = match.value
                if (isClickable) {
                    pushLink(LinkAnnotation.Clickable(tag = url, styles = linkStyles) {
                        val handler = currentOnUrlClick.value
                        if (handler != null) {
                            handler(url)
                        } else {
                            uriHandler.openUri(if (url.startsWith("http", ignoreCase = true)) url else "https://$url")
                        }
                    })
                    append(url)
                    pop()
                } else {
                    // Without clickability, addresses keep the link colour and underline but are
                    // not tappable.
                    pushStyle(linkStyles.style!!)
                    append(url)
                    pop()
                }
                last = match.range.last + 1
            }
            append(text.substring(last))
        }
    }
    // This handler covers the whole Text; taps on a link span go to its LinkAnnotation instead.
    val textModifier = if (isClickable) modifier.clickable(onClick = onClick) else modifier
    val body = @Composable {
        Text(
            text = annotated,
            modifier = textModifier,
            color = color,
            style = style,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = overflow,
        )
    }
    if (isSelectable) SelectionContainer { body() } else body()
}

/*
 * Shows a one-time code as a row of fixed-size boxes drawn inside the decoration of a single
 * BasicTextField, so the keyboard edits one string while each box displays one character of it.
 * SmileOtpView owns the text field, focus and keyboard, and hands each box's glyph to CharView by
 * index. Accepted edits go out through onOtpTextChange, and the boxes only change when the caller
 * passes the new value back as otpText. A remembered focus flag decides which boxes are drawn
 * filled and which are outlined.
 */
package ae.quavivik.smiles.login.ui.otplogin.components

import ae.quavivik.smiles.basecompose.theme.bg_login_text_field
import ae.quavivik.smiles.login.utils.digits
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.job

/**
 * Draws the character of text at position index, or an empty string when text is not that long, so
 * trailing boxes render blank.
 */
@Composable
private fun CharView(
    modifier: Modifier = Modifier,
    index: Int,
    text: String,
    charColor: Color,
    charSize: TextUnit
) {
    // For example, text "12" with index 2 gives "", while index 1 gives "2".
    val c = if (index >= text.length) "" else text[index].toString()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            modifier = modifier.wrapContentHeight(),
            text = c,
            color = charColor,
            fontSize = charSize,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Stateless: the caller owns otpText. With the default charSize of 24.sp, containerSize defaults
 * to 48.dp per box.
 */
@Composable
fun SmileOtpView(
    modifier: Modifier = Modifier,
    otpText: String = "",
    isCodeInvalid: Boolean? = null,
    charColor: Color = Color.Black,
    errorBorderColor: Color = Color.Red,
    themeColor: Color = MaterialTheme.colors.primary,
    charBackground: Color = Color.White,
    charSize: TextUnit = 24.sp,
    containerSize: Dp = (charSize.value * 2).dp,
    otpCount: Int = 6,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.NumberPassword,
        imeAction = ImeAction.Done
    ),
    onOtpTextChange: (value: String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Updated by onFocusChanged below and read in the decoration box to choose each box's fill.
    val isFocused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // The effect body only registers a completion handler, so focus is requested and the keyboard
    // shown once that job finishes. The Unit key means this happens only once per entry into
    // composition.
    LaunchedEffect(Unit) {
        coroutineContext.job.invokeOnCompletion {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // An edit longer than otpCount is dropped whole rather than trimmed, so pasting seven
    // characters into six slots changes nothing. Otherwise the result of digits is passed on. The
    // lambda is remembered against otpCount and the callback, so it is rebuilt when either
    // changes.
    BasicTextField(
        value = otpText,
        onValueChange = remember(otpCount, onOtpTextChange) {
            { if (it.length <= otpCount) onOtpTextChange(it.digits) }
        },
        modifier = modifier
            .focusable()
            .focusRequester(focusRequester)
            .background(Color.Transparent)
            .onFocusChanged(onFocusChanged = { state -> isFocused.value = state.isFocused }),
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = {}),
        cursorBrush = SolidColor(themeColor),
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                for (i in 0 until otpCount){
                    Spacer(modifier = Modifier.width(2.dp))
                    // With focus, the slot at index otpText.length stays outlined as the next
                    // input. For length 2, boxes 0 to 2 are outlined and 3 to 5 are filled.
                    // Without focus, only boxes 0 and 1 are outlined.
                    val shouldFillBox = if (isFocused.value) otpText.length < i else otpText.length <= i
                    val boxBackground = if (shouldFillBox) bg_login_text_field else charBackground
                    val shape = RoundedCornerShape(8.dp)
                    // Filled boxes get no border. An outlined box uses errorBorderColor only when
                    // isCodeInvalid is true and otpText has exactly 6 characters. A null or false
                    // value keeps themeColor.
                    CharView(
                        index = i,
                        text = otpText,
                        charColor = charColor,
                        charSize = charSize,
                        modifier = Modifier
                            .size(containerSize)
                            .padding(bottom = 4.dp)
                            .background(boxBackground, shape)
                            .border(
                                if (shouldFillBox) 0.dp else 1.dp,
                                if (shouldFillBox) Color.Transparent
                                else if (isCodeInvalid == true && otpText.length == 6) errorBorderColor
                                else themeColor, shape
                            )
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                }
            }
        }
    )

    // When this view leaves composition, focus is cleared through the captured focus manager.
    DisposableEffect(Unit) {
        onDispose {
            focusManager.clearFocus()
        }
    }
}

/*
 * Shows a bottom sheet dialog for a birthday popup, built in Compose inside a ComposeView, with a
 * drag handle, a close icon, an image, a title, a description and two buttons. The companion
 * factory stores the BirthdayPopup in the fragment arguments under "birthdayPopup", sets the
 * listener and shows the sheet. onCreateView reads that argument back and binds its fields into
 * the layout. The left button reports false and the right button reports true through
 * listener.onDismiss before dismissing, while the close icon dismisses without calling the
 * listener. onViewCreated then clears the sheet container's background so that only the rounded
 * white surface is visible.
 */
package ae.quavivik.smiles.ui.dob

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE
import ae.quavivik.smiles.basecompose.theme.DOB_SUBTITLE_COLOR
import ae.quavivik.smiles.core.data.events.DateOfBirthBottomSheetListener
import ae.quavivik.smiles.core.models.home.rewardspoints.BirthdayPopup
import ae.quavivik.smiles.ui.R
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DateOfBirthBottomSheet : BottomSheetDialogFragment() {
    /**
     * Held only on this instance and not in the arguments, so callbacks reach whoever set it here.
     * While it is null, the button taps still dismiss the sheet but report nothing.
     */
    var listener: DateOfBirthBottomSheetListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // API 33 and later use the typed getParcelable, and older versions fall back to the
        // deprecated untyped call. If there are no arguments or the key is absent, the result is
        // null.
        val popupBirthday = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("birthdayPopup", BirthdayPopup::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable<BirthdayPopup>("birthdayPopup")
        }
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's
            // LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Only the top corners are rounded (16 dp), so the sheet reads as rising from the
                // bottom edge. That shape only shows because clearBackground removes the
                // container's own background.
                Surface(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp, topEnd = 16.dp, topStart = 16.dp
                            )
                        )
                        .padding(horizontal = 16.dp)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A 45 x 5 dp rounded bar that acts as the visual drag handle at the top
                        // of the sheet.
                        Box(
                            modifier = Modifier
                                .padding(
                                    top = 8.dp
                                )
                                .height(5.dp)
                                .width(45.dp)
                                .background(color = DIVIDER_LINE, shape = RoundedCornerShape(5.dp))
                        )
                        Box(
                            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
                        ) {
                            // Aligned to CenterEnd on its own, which overrides the Box's TopStart
                            // default, so the icon sits at the right edge. Tapping it closes the
                            // sheet without telling the listener which choice was made.
                            Icon(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .size(25.dp, 30.dp)
                                    .clickable {
                                        dismiss()
                                    },
                                painter = painterResource(id = R.drawable.ic_close_btn),
                                contentDescription = null, tint = Color.Unspecified
                            )
                        }
                        // With a null popup or a null imageUrl, Coil gets a null model and no
                        // image is drawn.
                        AsyncImage(
                            modifier = Modifier.padding(top = 30.dp, bottom = 21.dp),
                            model = popupBirthday?.imageUrl,
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                        )
                        // A missing popup or title falls back to an empty string instead of null,
                        // and the same fallback applies to the description and both button labels.
                        BaseText(
                            modifier = Modifier.fillMaxWidth(),
                            text = popupBirthday?.title ?: "",
                            fontWeight = FontWeight.Bold,
                            fontSize = (20).sp,
                        )
                        BaseText(
                            modifier = Modifier.fillMaxWidth(),
                            text = popupBirthday?.description ?: "",
                            color = DOB_SUBTITLE_COLOR,
                            textAlign = TextAlign.Center,
                        )
                        Row(
                            modifier = Modifier
                                .padding(
                                    top = 16.dp,
                                    bottom = 16.dp,
                                )
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Both buttons get weight 1f, so they split the row width equally. The
                            // padding before each weight leaves an 8 dp gap on each side of the
                            // middle, giving 16 dp between the buttons.
                            BaseOutLinedButton(
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .weight(1f)
                                    .padding(
                                        horizontal = 12.dp
                                    ),
                                text = popupBirthday?.leftButtonText ?: "",
                                onClick = {
                                    listener?.onDismiss(false)
                                    dismiss()
                                })
                            // The trailing lambda is this button's click handler, and it reports
                            // true, where the outlined button reports false.
                            BaseButton(
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .weight(1f)
                                    .padding(
                                        horizontal = 12.dp
                                    ),
                                text = popupBirthday?.rightButtonText ?: "",
                            ) {
                                // The listener is called before dismiss so the receiver learns the
                                // choice while the fragment is still attached.
                                listener?.onDismiss(true)
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content view's parent is taken as the sheet container that carries the default
        // background. The cast throws if the parent is null or not a View.
        clearBackground(view.parent as View)
    }

    private fun clearBackground(bottomSheet: View) {
        // Clearing the tint mode, setting a transparent tint list and setting a transparent color
        // together strip the container's background, which lets the Surface's rounded top corners
        // show through.
        bottomSheet.backgroundTintMode = PorterDuff.Mode.CLEAR
        bottomSheet.backgroundTintList = ColorStateList.valueOf(android.graphics.Color.TRANSPARENT)
        bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    companion object {
        fun showDobBottomSheetDialog(
            activity: FragmentActivity,
            birthdayPopup: BirthdayPopup,
            listener: DateOfBirthBottomSheetListener
        ): DateOfBirthBottomSheet {
            // Each call builds and shows a new instance under the class-name tag. The instance is
            // returned so the caller can dismiss it or set a new listener later.
            val dob = DateOfBirthBottomSheet()
            dob.arguments = Bundle().apply {
                putParcelable("birthdayPopup", birthdayPopup)
            }
            dob.listener = listener
            dob.show(activity.supportFragmentManager, DateOfBirthBottomSheet::class.java.name)
            return dob
        }
    }
}

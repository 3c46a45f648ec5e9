/*
 * Renders a text story layer through a FontTextView that is created on first use. bindLayerItem
 * stores the item, sets the text, rotation and typeface, and signals a load. applySafeFrame then
 * sizes and positions the layer inside the safe frame and styles the text: pixel size, line
 * height, alignment, a highlight span and an optional line limit. applySafeFrame reads the
 * lateinit item and component, so it needs a successful bind first. clear only removes the child
 * views.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.StoryGroup
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.TextComponent
import com.fentavio.peltedor.util.TextViewUtils
import com.fentavio.peltedor.util.font.FontStyle
import com.fentavio.peltedor.util.font.FontTextView
import com.fentavio.peltedor.util.ui.AccessibilityDelegate
import com.fentavio.peltedor.util.ui.AccessibilityUtils
import com.fentavio.peltedor.util.ui.TextColorSpan
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
internal class TextLayerView(
    context: Context,
    private val peltedorConfig: PeltedorConfig,
    private val storyGroup: StoryGroup?,
) : StoryLayerView(context) {

    lateinit var peltedorLayer: TextComponent
    @SuppressLint("RtlHardcoded")
    private val horizontalGravities = listOf(Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT)
    private var verticalGravities = listOf(Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM)
    /**
     * TextViewFactory builds the view on first access, so each layer reuses a single text view.
     */
    private val textViewLazy = lazy(TextViewFactory(context))
    private val textView: FontTextView by textViewLazy

    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityUtils.setDelegate(this, AccessibilityDelegate())
    }

    /**
     * Items whose component is not a TextComponent are ignored, leaving peltedorLayer unset;
     * applySafeFrame relies on a successful bind.
     */
    fun bindLayerItem(peltedorLayerItem: StoryItem) {
        val peltedorLayer = peltedorLayerItem.component as? TextComponent
        if (peltedorLayer == null) {
            return
        }
        this.peltedorLayer = peltedorLayer
        this.peltedorLayerItem = peltedorLayerItem

        textView.text = this.peltedorLayer.text
        rotation = peltedorLayerItem.rotation

        // Moments groups look up a custom font by name and fall back to the default typeface when
        // there is no name or no match; they signal the load at once.
        if (storyGroup?.type == StoryGroupType.MomentsDefault) {
            val typeface =
                this.peltedorLayer.fontName?.let { peltedorConfig.moments.textStyling.getMomentsCustomFont(it) }
            if (typeface != null) {
                textView.typeface = typeface
            } else {
                textView.typeface = Typeface.DEFAULT
            }

            onLayerLoad()
        } else {
            // Other groups apply the component's font style, or a fallback using the configured
            // interactive typeface, and signal the load only from the completion callback.
            textView.applyFontStyle(
                this.peltedorLayer.fontStyle ?: FontStyle(
                    null,
                    peltedorConfig.story._interactiveTypeface,
                    1
                )
            ) {
                onLayerLoad()
            }
        }
    }

    /**
     * Only the children are removed; the bound item and component stay set.
     */
    override fun clear() {
        removeAllViews()
    }

    override fun applySafeFrame(safeFrame: SafeFrame) {
        val frameWidth = safeFrame.width()
        val frameHeight = safeFrame.height()

        // The text view fills this layer; clear detaches it again.
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val layoutParams = LayoutParams(
            (frameWidth * (peltedorLayerItem.width / 100)).roundToInt(),
            (frameHeight * (peltedorLayerItem.height / 100)).roundToInt()
        )
        textView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val params = layoutParams.applyPosition(
            itemX = peltedorLayerItem.position().x,
            itemY = peltedorLayerItem.position().y,
            offX = safeFrame.offsetX(),
            offY = safeFrame.offsetY()
        )
        // Right margin is the frame width minus the item's left edge and width, both read as
        // percentages of the frame width; a left of 0 with a width of 100 gives 0.
        params.rightMargin =
            (frameWidth - (((peltedorLayerItem.left / 100) * frameWidth) + (((peltedorLayerItem.width / 100) * frameWidth)))).roundToInt()

        this.layoutParams = layoutParams

        textView.setTextColor(peltedorLayer.textColor.value)
        // The pixel size is the font size as a percentage of the frame height, using
        // defaultFontSize when fontSize is null.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ((peltedorLayer.fontSize?.toFloat() ?: peltedorLayer.defaultFontSize()) / 100) * frameHeight
        )
        // Line height uses the same value but truncates it with toInt instead of rounding.
        textView.lineHeight = (frameHeight * ((peltedorLayer.fontSize?.toFloat() ?: peltedorLayer.defaultFontSize()) / 100)).toInt()
        val gravityVer = verticalGravities[peltedorLayer.verticalAlignment]
        val gravityHor = horizontalGravities[peltedorLayer.horizontalAlignment]
        textView.gravity = gravityVer or gravityHor
        // Alignment follows the combined gravity, so the horizontal setting controls text
        // justification.
        textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY

        // Clear shadow and padding
        textView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        textView.setPadding(0, 0, 0, 0)

        // The spanned copy replaces the plain text set during bind, and the span covers the whole
        // string.
        val md = SpannableString(peltedorLayer.text)
        // The span paints the highlight color using the same horizontal gravity and the dimension
        // padding.
        val span = TextColorSpan(peltedorLayer.textHighlight.color, gravityHor, resources.getDimensionPixelSize(R.dimen.st_text_color_span_padding), 0f)
        md.setSpan(span, 0, peltedorLayer.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = md

        // When given, the minimum and maximum lines are both set, so the view keeps exactly that
        // many lines and ellipsizes overflow at the end; null leaves the line limits unchanged.
        val maxLines = peltedorLayer.maxLines?.toInt()
        if (maxLines != null) {
            textView.minLines = maxLines
            textView.maxLines = maxLines
            textView.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Creates a non-selectable, non-clickable text view with default settings and hyphenation
     * turned off.
     */
    internal class TextViewFactory(private val context: Context) : () -> FontTextView {
        override fun invoke(): FontTextView {
            return FontTextView(context, null).apply {
                setTextIsSelectable(false)
                TextViewUtils.applyDefaults(this)
                hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                isClickable = false
            }
        }
    }
}

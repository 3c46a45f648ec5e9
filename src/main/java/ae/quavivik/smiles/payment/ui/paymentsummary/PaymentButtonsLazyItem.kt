/*
 * Builds one row of buttons inside a lazy list by driving the Composer directly. It opens groups
 * and emits a row layout node whose measure policy spaces children and centres them vertically. It
 * then fills the row with an optional outlined button and a contained button. The row node is
 * created on first composition and reused afterwards. Both click callbacks are wrapped in small
 * action objects that are remembered, so the same wrapper is kept until the underlying lambda
 * changes. Each group or node opened here is closed in reverse order before tracing ends.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

// Lazy list item with the negative (optional) and positive action buttons in a row.
internal class PaymentButtonsLazyItem(
    private val successFlag: Boolean,
    private val negativeTxt: String?,
    private val positiveTxt: String?,
    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, index: Int) {
        // The whole item is skipped only when the composer reports skipping and the masked bits of
        // index equal 16. For example, index 16 gives 16 and can skip, while index 17 gives 17 and
        // always recomposes.
        if ((index and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A trace section is opened only while a trace is running, and the traceEventEnd at
            // the end is guarded by the same check.
            if (isTraceInProgress()) traceEventStart(-1392655734, index,
                -1, "ae.quavivik.smiles.payment.ui.paymentsummary.PaymentSummaryScreen.<anonymous>.<anonymous>.<anonymous> (PaymentSummaryScreen.kt:164)")
            // The row fills the item width with 10 dp above and 25 dp below, and its children are
            // spaced 15 dp apart.
            val modifier =
                Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 25.dp)
            val arrangement = Arrangement.spacedBy(15.dp)
            val centerVertically = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            // The measure policy is built from the arrangement and alignment above, inside group
            // 693286680, which is the last group closed at the end.
            val measurePolicy =
                rowMeasurePolicy(arrangement, centerVertically, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            // The key hash and composition locals are read before the node is emitted so they can
            // be written onto it below.
            val currentCompositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(modifier)
            // invalidApplier is called when the composer's applier is not an Applier, before any
            // node is created or reused.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new row node is created only while inserting; on recomposition the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val function2 = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered and applied only when inserting or when it differs from
            // the stored value, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, function2)
            }
            val skippableUpdater = SkippableUpdater<ComposeUiNode>(composer)
            // The modifier is materialized onto the node before any children are composed into it.
            materializer(skippableUpdater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            val rowScope = RowScopeInstance
            // The conditional button sits in its own group, which is closed at the end whether or
            // not the button is emitted.
            composer.startReplaceableGroup(-1439592163)
            // The outlined button appears only when successFlag is false and negativeTxt is
            // non-null; otherwise the contained button is the only child.
            if (!successFlag && negativeTxt != null) {
                // Each button gets weight 1, so when both are shown they split the width left
                // after the 15 dp gap equally.
                val weight = with(rowScope) { Modifier.weight(1.0f) }
                composer.startReplaceableGroup(1547074379)
                // The wrapper is rebuilt and stored only when onNegativeClick changed or nothing
                // is remembered yet. Otherwise the stored NegativeClickAction is reused, so the
                // button keeps the same click object across recompositions.
                val invalid =
                    composer.changed(onNegativeClick)
                val rememberedValue =
                    composer.rememberedValue()
                val function0: Function0<Unit> = if (invalid || rememberedValue === Composer.Companion.Empty) {
                    val rememberedValue2 = NegativeClickAction(onNegativeClick)
                    composer.updateRememberedValue(rememberedValue2)
                    rememberedValue2
                } else {
                    @Suppress("UNCHECKED_CAST")
                    rememberedValue as Function0<Unit>
                }
                composer.endReplaceableGroup()
                // Only the modifier, label and remembered click wrapper vary here; the other
                // arguments are fixed values passed through to BaseOutLinedButton.
                BaseOutLinedButton(weight,
                    negativeTxt,
                    false,
                    0,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    function0,
                    composer,
                    0,
                    0,
                    1020)
            }
            composer.endReplaceableGroup()
            val weight2 = with(rowScope) { Modifier.weight(1.0f) }
            // This uses the same remember pattern as the negative button, keyed on onPositiveClick
            // and producing a PositiveClickAction.
            composer.startReplaceableGroup(-1439591543)
            val invalid2 =
                composer.changed(onPositiveClick)
            val rememberedValue3 = composer.rememberedValue()
            val function6: Function0<Unit> = if (invalid2 || rememberedValue3 === Composer.Companion.Empty) {
                val rememberedValue4 = PositiveClickAction(onPositiveClick)
                composer.updateRememberedValue(rememberedValue4)
                rememberedValue4
            } else {
                @Suppress("UNCHECKED_CAST")
                rememberedValue3 as Function0<Unit>
            }
            composer.endReplaceableGroup()
            // The contained button is always emitted with positiveTxt, which may be null, and the
            // remembered positive wrapper.
            BaseContainedButton(weight2,
                positiveTxt,
                false,
                function6,
                null,
                null,
                0L,
                null,
                composer,
                0,
                244)
            // Closes, in order, the row content group, the node, the key-hash group and finally
            // the measure-policy group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}

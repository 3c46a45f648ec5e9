/*
 * Manages the interactive layers of one story item inside a FrameLayout container. Layers go into
 * a LayerCollection through registerLayer, and each finished load reports to onLayerLoaded. While
 * initializing, that method lowers two pending counters. When the layer counter hits zero it shows
 * every collected layer in order. When the ad counter is also zero it links the CTA for ad
 * stories, calls onAllLayersAdded, makes the container visible and ends initialization. After that
 * each loaded layer is shown at once; clear returns everything to the initializing state.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.children
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.analytics.AnalyticsEventType
import com.fentavio.peltedor.analytics.AnalyticsTracker
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.StoryGroup
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.StoryLayerItem
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

internal class LayerController(
    val context: Context,
    val container: FrameLayout,
    val config: PeltedorConfig,
    val analytics: AnalyticsTracker?
) {
    var story: StoryGroup? = null
    lateinit var peltedorItem: StoryItem
    var isLoading = false
    /**
     * Stays true until both pending counters reach zero; clear sets it back to true, so the next
     * loads are collected and shown together again.
     */
    var isInitializing = true

    /**
     * These callbacks are lateinit and must be assigned before the code that calls them runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var onUserReaction: (AnalyticsEventType, StoryLayerItem, StoryComponent, JsonObject?, ((Boolean) -> Unit)?) -> Unit
    lateinit var onUserActionClick: (StoryLayerItem) -> Unit
    lateinit var onUserInteractionStarted: () -> Unit
    lateinit var onUserInteractionEnded: () -> Unit
    lateinit var onAllLayersAdded: (Int?) -> Unit
    lateinit var onLayerLoadFail: () -> Unit
    lateinit var onLayerDisplayed: () -> Unit
    lateinit var onLayerDismissed: () -> Unit
    lateinit var onLayerDuration: (Long) -> Unit
    lateinit var onLayerFinished: () -> Unit
    /**
     * Read only when lazyPresenter is first created, which copies the function value then;
     * assigning it again later does not reach the presenter.
     */
    lateinit var onMetadataPartsReady: (List<Pair<Int, Float>>) -> Unit

    /**
     * While this is null, registerLayer stores nothing, and the batch in onLayerLoaded has no
     * layers to show.
     */
    var layerCollection: LayerCollection? = null

    // Highest index reported by the loaded layers
    var maxIndex: Int? = null
    /**
     * Set once the collected layers have been shown, so the batch in onLayerLoaded runs only once
     * per initialization.
     */
    var layersLoaded = false

    // Counts of layer loads still pending before the layers are shown.
    var pendingLayers = AtomicInteger(0)
    /**
     * clear leaves both counters unchanged. Because onLayerLoaded tests them with == 0, a counter
     * that drops below zero never triggers its step.
     */
    var pendingAds = AtomicInteger(0)

    /**
     * Created on first access and then reused; clear empties its current layer and views but keeps
     * the same presenter.
     */
    val lazyPresenter by lazy {
        LayerPresenter(context).apply {
            controllerListener = LayerControllerListener(this@LayerController)
            metadataListener = onMetadataPartsReady
        }
    }

    internal fun clear() {
        isInitializing = true
        isLoading = false
        layersLoaded = false
        maxIndex = null
        // Every collected layer is released before the collection is dropped; all views are then
        // removed from the container.
        layerCollection?.withLayers {
            it.forEach { it.release() }
        }
        layerCollection = null
        lazyPresenter.currentLayer = null
        lazyPresenter.layerViews.clear()
        container.removeAllViews()
    }

    /**
     * Adds the view both to the id map and to the ordered list, taking each lock in turn. A
     * repeated id replaces the map entry, but the list gets a second entry.
     */
    fun registerLayer(layerItem: StoryLayerItem, layer: StoryLayerView) {
        layerCollection?.withLayersById { layersById ->
            layersById[layerItem.id] = layer
        }
        layerCollection?.withLayers { layerList ->
            layerList += layer
        }
    }

    /**
     * With fullScreen, this draws the container's parent and returns null if that parent is not a
     * RelativeLayout. The bitmap takes the target's current size, and Bitmap.createBitmap throws
     * if that size is zero.
     */
    fun captureBitmap(fullScreen: Boolean): Bitmap? = (if (fullScreen) {
        container.parent as? RelativeLayout
    } else {
        container
    })?.let { targetContainer ->
        Bitmap.createBitmap(
                targetContainer.width,
                targetContainer.height,
                Bitmap.Config.ARGB_8888
        ).also {
            Canvas(it).apply {
                targetContainer.draw(this)
                // Draws each PeltedorLayerView's content again on top of the drawn target, unless
                // excludeFilter is set.
                layerCollection?.withLayers {
                    for (layerView in it) {
                        (layerView as? PeltedorLayerView)?.get()?.let { rlLayer ->
                            if (!rlLayer.excludeFilter) {
                                // For a layer that is not an UpsertableLayer this is null, so the
                                // plain captureBitmap branch is used.
                                val peltedorLayer = (rlLayer as? UpsertableLayer)?.getUpsertableItem()
                                // A layer that exports analytics but is not AnalyticsExportable
                                // draws nothing here.
                                if (peltedorLayer?.shouldExportAnalytics == true) {
                                    (rlLayer as? AnalyticsExportable)?.captureAnalyticBitmap(this)
                                } else {
                                    rlLayer.captureBitmap(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when a layer has loaded. Once initialization is over the layer is shown directly;
     * otherwise all layers are shown after the pending counters reach zero.
     *
     * @param layerView The loaded layer view.
     * @param index The layer's index, used to track the highest index. (optional)
     * @param isLoaded Selects which pending counter is decremented; null decrements both. (optional)
     */
    fun onLayerLoaded(layerView: StoryLayerView, index: Int? = null, isLoaded: Boolean? = null) {
        if (isInitializing) {
            if (index != null) {
                // Example: with maxIndex null, index 3 gives 3, and a later index 1 gives max(1,
                // 3) = 3.
                maxIndex = maxIndex?.let { max(index, it) } ?: index
            }
        }
        when (isLoaded) {
            true -> pendingAds.decrementAndGet()
            false -> pendingLayers.decrementAndGet()
            null -> {
                pendingAds.decrementAndGet()
                pendingLayers.decrementAndGet()
            }
        }
        // After initialization every load shows its own view; showLayer skips views that already
        // have a parent.
        if (!isInitializing) {
            showLayer(layerView)
        } else {
            // Example with 2 layers and 1 ad pending: false gives layers 1; true gives ads 0 with
            // no action yet; false gives layers 0, shows all layers, and then finishes because ads
            // is also 0.
            synchronized(this) {
                if (pendingLayers.get() == 0 && !layersLoaded) {
                    layerCollection?.withLayers {
                        it.forEach {
                            showLayer(it)
                        }
                    }
                    layersLoaded = true
                }
                // Ads wait for the layers: if the ads reach zero first, completion happens on the
                // load that brings the layers to zero.
                if (pendingAds.get() == 0 && layersLoaded) {
                    // In an ad story, every layer container gets the CTA button as "cta".
                    if (story?.groupType == StoryGroupType.Ad) {
                        // Only the first CtaButtonView currently in the container is linked, and
                        // only if one is present.
                        container.children.firstOrNull { it is CtaButtonView }?.let { ctaButtonView ->
                            val ctaMap = mapOf("cta" to ctaButtonView)
                            container.children.forEach {
                                if (it is LayerContainerView) {
                                    it.setLayers(ctaMap)
                                }
                            }
                        }
                    }
                    // The value is null when no load during initialization passed an index.
                    onAllLayersAdded(maxIndex)
                    container.visibility = View.VISIBLE
                    isInitializing = false
                }
            }
        }
    }

    fun showLayer(it: StoryLayerView) {
        // A view that is already attached returns here, which also skips the impression event
        // below.
        if (it.parent != null) return
        // The view is added on the main thread.
        Handler(Looper.getMainLooper()).post {
            container.addView(it)
            var originalContainerWidth = container.measuredWidth.toFloat()
            var originalContainerHeight =
                    container.measuredHeight.toFloat()
            // Fits a 9:16 frame. For 1080x2400, 2400/1080 ≈ 2.22 ≥ 1.78, so the height becomes
            // 1920. For 1200x1800 the ratio is 1.5, so the width becomes 1012.5.
            if ((container.measuredHeight.toFloat() / container.measuredWidth) >= (16f / 9f)) {
                originalContainerHeight = (16f / 9f) * originalContainerWidth
            } else {
                originalContainerWidth = originalContainerHeight / (16f / 9f)
            }
            var isLayerFullscreen = false
            (it as? PeltedorLayerContentView)?.peltedorLayer?.let { content ->
                content.fullScreen?.let { fullScreen ->
                    isLayerFullscreen = fullScreen
                }
            }
            // Full-screen content ignores the 9:16 fit and uses the whole measured container.
            if (isLayerFullscreen) {
                originalContainerWidth = container.measuredWidth.toFloat()
                originalContainerHeight = container.measuredHeight.toFloat()
            }
            val widthHeight = Pair(originalContainerWidth, originalContainerHeight)
            val offet = Pair(0f, 0f)
            it.setSafeFrame(SafeFrame(widthHeight, offet))
            // Layers with no animation value fade in from transparent over 400 ms; animated layers
            // keep their alpha.
            if (it.peltedorLayerItem.animation?.value == null) {
                it.alpha = 0f
                it.animate().alpha(1f).duration = 400L
            }
        }
        // Sends an InteractiveImpression for each view that passes the parent check; nothing is
        // sent if analytics is null.
        analytics?.process(
                type = AnalyticsEventType.InteractiveImpression,
                story = story,
                storyItem = peltedorItem,
                component = it.peltedorLayerItem,
                trackingInfo = it.peltedorLayerItem.trackingInfo.build(it.peltedorLayerItem))
    }

    /**
     * Keeps the order of [StoryLayerView]
     */
    inner class LayerCollection {
        /**
         * The list and the map have separate locks; no method holds both at once.
         */
        val layers = mutableListOf<StoryLayerView>()
        val layersById = mutableMapOf<String, StoryLayerView>()
        /**
         * The block runs while holding the list's lock, so its work, such as showLayer calls,
         * happens under that lock.
         */
        fun withLayers(block: (MutableList<StoryLayerView>) -> Unit) {
            synchronized(layers) {
                block(layers)
            }
        }
        fun withLayersById(block: (MutableMap<String, StoryLayerView>) -> Unit) {
            synchronized(layersById) {
                block(layersById)
            }
        }
    }
}

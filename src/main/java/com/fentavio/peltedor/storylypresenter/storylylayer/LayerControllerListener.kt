/*
 * Builds one layer view for each story item handed to a layer controller, acting as a two-argument
 * function bound to that controller. Items in the second list are first passed one at a time to
 * the controller's layer collection with a per-item action handler. Then, during initialization,
 * two pending counters are set to the size of the first list, and each item of that list becomes a
 * view chosen by its content type. Each view is registered with the controller, given callbacks
 * that send load, failure and user events back to the controller, and then bound to its item or
 * loaded directly.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.util.TypedValue
import com.fentavio.peltedor.data.AdComponent
import com.fentavio.peltedor.data.ButtonComponent
import com.fentavio.peltedor.data.CountdownComponent
import com.fentavio.peltedor.data.InfoComponent
import com.fentavio.peltedor.data.LayerComponent
import com.fentavio.peltedor.data.LinkComponent
import com.fentavio.peltedor.data.PollComponent
import com.fentavio.peltedor.data.PollResultComponent
import com.fentavio.peltedor.data.ProductListComponent
import com.fentavio.peltedor.data.QuizComponent
import com.fentavio.peltedor.data.ReactionComponent
import com.fentavio.peltedor.data.ResettableComponent
import com.fentavio.peltedor.data.ShoppingComponent
import com.fentavio.peltedor.data.StoryComponent2
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.TemplateComponent
import com.fentavio.peltedor.data.TextComponent
import com.fentavio.peltedor.data.TextComponent2
import com.fentavio.peltedor.data.TextKeyComponent
import com.fentavio.peltedor.data.UrlComponent
import com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList.ProductListLayerView
import com.fentavio.peltedor.util.ViewUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass holds arity 2, the controller as bound receiver, and the name and JVM signature
 * of updateLayers, so the object acts as a reference to that method. Function2 lets it be called
 * with the two lists.
 */
internal class LayerControllerListener(controller: LayerController) : FunctionReferenceImpl(
  2, controller, LayerController::class.java, "updateLayers", "updateLayers(Ljava/util/List;Ljava/util/List;)V", 0
), Function2<List<StoryItem>, List<StoryItem>, Unit> {

  /**
   * Only items get new views; updatedItems are handled first, and only through the layer
   * collection.
   */
  override fun invoke(items: List<StoryItem>, updatedItems: List<StoryItem>) {
    // receiver holds the controller given to the constructor, so this cast gets it back.
    val controller: LayerController = this.receiver as LayerController
    // Each updated item is wrapped in its own LayerItemActionHandler; when layerCollection is null
    // the safe call skips these items and nothing happens for them.
    updatedItems.forEach { layerItem ->
      controller.layerCollection?.withLayersById(action = LayerItemActionHandler(layerItem, controller))
    }

    // Both counters start at the full item count, e.g. 5 items gives 5 pending layers and 5
    // pending ads. Outside initialization this call leaves the existing counters untouched.
    if (controller.isInitializing) {
      controller.pendingLayers = AtomicInteger(items.size)
      controller.pendingAds = AtomicInteger(items.size)
    }

    // Views are created and registered in list order.
    for (layerItem in items) {
      // isLoading is checked before every item, so a load that starts partway ends creation there:
      // the collection gets ClearLayersAction once and the rest of the list is skipped.
      if (controller.isLoading) {
        controller.layerCollection?.withLayersById(ClearLayersAction)
        break
      }
      // A content type with no branch below produces no view for that item.
      when (val layerComponent: LayerComponent = layerItem.content) {
        is ButtonComponent -> {
          // registerLayer runs inside apply, so the view is registered with the controller before
          // its item is bound on the next statement.
          val imageLayerView: ImageLayerView = ImageLayerView(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onUserActionClick = controller.onUserActionClick
            onLayerLoad = ImageLayerLoadLambda(controller, this)
          }
          imageLayerView.bindLayerItem(layerItem)
        }

        is UrlComponent -> {
          val ctaButtonLayerView: CtaButtonView = CtaButtonView(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onUserActionClick = controller.onUserActionClick
            onLayerLoad = CtaButtonLoadLambda(controller, this)
          }
          ctaButtonLayerView.bindLayerItem(layerItem)
        }

        is TextComponent -> {
          val textLayerView: TextLayerView = TextLayerView(controller.context, controller.config, controller.story).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = TextLayerLoadLambda(controller, this)
          }
          textLayerView.bindLayerItem(layerItem)
        }

        is TextComponent2 -> {
          val textLayerView2: TextLayerView2 = TextLayerView2(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = TextLayer2LoadLambda(controller, this)
            onLayerLoadFail = TextLayer2LoadFailLambda(controller)
            onUserReaction = controller.onUserReaction
          }
          // This branch sets the view's fields itself instead of calling bindLayerItem; if the
          // cast yields null, continue moves on without invoking the load callback, though the
          // view is already registered.
          val textComponent2 = layerItem.content as? TextComponent2 ?: continue
          textLayerView2.apply {
            textComponent = textComponent2
            peltedorLayerItem = layerItem
            rotation = layerItem.rotation
          }
          // onLayerLoad was just set to TextLayer2LoadLambda, so this reports the view as loaded
          // right after its fields are filled.
          textLayerView2.onLayerLoad.invoke()
        }

        is TextKeyComponent -> {
          // Besides load and failure callbacks, this view gets an image-ready callback and the
          // controller's peltedorItem before binding.
          val peltedorLayerContentView: PeltedorLayerContentView = PeltedorLayerContentView(controller.context, controller.story).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = PeltedorLayerLoadLambda(controller, this)
            onImageReady = PeltedorLayerImageReadyLambda(controller, this)
            onLayerLoadFail = PeltedorLayerLoadFailLambda(controller)
            onUserActionClick = controller.onUserActionClick
            peltedorItem = controller.peltedorItem
          }
          peltedorLayerContentView.bindLayerItem(layerItem)
        }

        is PollComponent -> {
          val pollLayerView: PollLayerView = PollLayerView(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onUserReaction = controller.onUserReaction
            onLayerLoad = PollLayerLoadLambda(controller, this)
          }
          val pollComponent = layerItem.content as? PollComponent ?: continue
          pollLayerView.apply {
            peltedorLayer = pollComponent
            peltedorLayerItem = layerItem
            // Color 0 is fully transparent, so of these views only barView shows the layer's
            // background color.
            backgroundView?.setBackgroundColor(0)
            barView.setBackgroundColor(peltedorLayer.backgroundColor.value)
            secondButton.setBackgroundColor(0)
            firstButton.setBackgroundColor(0)
            // Uses the first non-null of textColor, defaultTextColor and fallbackTextColor, then
            // reads its value.
            questionText.setTextColor((peltedorLayer.textColor ?: peltedorLayer.defaultTextColor
            ?: peltedorLayer.fallbackTextColor).value)
            questionText.text = peltedorLayer.text
            // textSizeIndex must be within textSizes or this throws.
            questionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizes[peltedorLayer.textSizeIndex].toFloat())
            // The question and both options share the story's interactive typeface, but the
            // question uses isBold and isItalic while the options use the option flags.
            questionText.typeface = storyGroupView.story.interactiveTypeface
            ViewUtils.applyTextStyle(questionText, peltedorLayer.isBold, peltedorLayer.isItalic)
            firstButton.typeface = storyGroupView.story.interactiveTypeface
            ViewUtils.applyTextStyle(firstButton, peltedorLayer.isOptionBold, peltedorLayer.isOptionItalic)
            secondButton.typeface = storyGroupView.story.interactiveTypeface
            ViewUtils.applyTextStyle(secondButton, peltedorLayer.isOptionBold, peltedorLayer.isOptionItalic)
            rotation = layerItem.rotation
          }
          pollLayerView.onLayerLoad.invoke()
        }

        is QuizComponent -> {
          val quizLayerView: QuizLayerView = QuizLayerView(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            // LayerRetryAction only forwards this view to onLayerLoaded, so the direct invoke
            // below reports the quiz as loaded at once.
            onLayerLoad = LayerRetryAction(controller, this)
            onUserReaction = controller.onUserReaction
          }
          val quizComponent = layerItem.content as? QuizComponent ?: continue
          quizLayerView.apply {
            peltedorLayer = quizComponent
            peltedorLayerItem = layerItem
            questionView.text = peltedorLayer.text
            rotation = layerItem.rotation
          }
          quizLayerView.onLayerLoad.invoke()
        }

        is PollResultComponent -> {
          // The view needs the story id; with no story, continue skips the item before any view is
          // created or registered.
          val story = controller.story ?: continue
          val pollResultLayerView: PollResultLayerView = PollResultLayerView(
            controller.context,
            controller.peltedorItem,
            story.id,
            controller.config
          ).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = PollResultLoadLambda(controller, this)
            onUserReaction = controller.onUserReaction
            // bindLayerItem comes last in apply, after every callback is assigned, so the
            // callbacks are in place if binding calls them.
            bindLayerItem(layerItem)
          }
        }

        is ReactionComponent -> {
          // This view also forwards interaction start and end to the controller, besides
          // reactions.
          val emojiSliderLayerView: EmojiSliderLayerView = EmojiSliderLayerView(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = EmojiSliderLoadLambda(controller, this)
            onUserReaction = controller.onUserReaction
            onUserInteractionStarted = controller.onUserInteractionStarted
            onUserInteractionEnded = controller.onUserInteractionEnded
            bindLayerItem(layerItem)
          }
        }

        is ResettableComponent -> {
          val resettableLayer: ResettableLayer = ResettableLayer(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = ResettableLayerLoadLambda(controller, this)
            onUserReaction = controller.onUserReaction
            onUserInteractionStarted = controller.onUserInteractionStarted
            onUserInteractionEnded = controller.onUserInteractionEnded
            // Tap points go to a ChildLayerStopper built on the controller, not to one of the
            // controller's own callbacks.
            onUserTapPoint = ChildLayerStopper(controller)
            onUserActionClick = controller.onUserActionClick
          }
          val resettableComponent = layerItem.content as? ResettableComponent ?: continue
          resettableLayer.apply {
            this.resettableComponent = resettableComponent
            peltedorLayerItem = layerItem
          }
          resettableLayer.onLayerLoad.invoke()
        }

        is CountdownComponent -> {
          // Failure, image-ready and load callbacks are all assigned before bindLayerItem, which
          // is last in apply.
          val countdownLayerView: CountdownLayerView = CountdownLayerView(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoadFail = CountdownLoadFailLambda(controller)
            onImageReady = CountdownImageReadyLambda(controller, this)
            onUserReaction = controller.onUserReaction
            onUserActionClick = controller.onUserActionClick
            onLayerLoad = CountdownLoadLambda(controller, this)
            bindLayerItem(layerItem)
          }
        }

        is ProductListComponent -> {
          val productListLayerView: ProductListLayerView = ProductListLayerView(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = ProductListLoadLambda(controller, this)
            onLayerLoadFail = ProductListLoadFailLambda(controller)
            onUserInteractionStarted = controller.onUserInteractionStarted
            onUserInteractionEnded = controller.onUserInteractionEnded
            // Product clicks use the controller's general onUserActionClick handler.
            onProductClick = controller.onUserActionClick
            bindLayerItem(layerItem)
          }
        }

        is InfoComponent -> {
          val layerInfo: LayerInfo = LayerInfo(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onUserReaction = controller.onUserReaction
            onLayerLoad = LayerLoadAction(controller, this)
            bindLayerItem(layerItem)
          }
        }

        is ShoppingComponent -> {
          val shoppingLayerView: ShoppingLayerView = ShoppingLayerView(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onUserInteractionStarted = controller.onUserInteractionStarted
            onUserInteractionEnded = controller.onUserInteractionEnded
            onUserReaction = controller.onUserReaction
            onLayerLoad = ShowLayerLambda(controller, this)
            // Background bitmap extraction is delegated to GetLayerResultLambda on the controller;
            // the load callback is invoked directly below once the component is set.
            onExtractBackgroundBitmap = GetLayerResultLambda(controller)
          }
          val shoppingComponent = layerItem.content as? ShoppingComponent ?: continue
          shoppingLayerView.apply {
            this.shoppingComponent = shoppingComponent
            peltedorLayerItem = layerItem
            rotation = layerItem.rotation
          }
          shoppingLayerView.onLayerLoad.invoke()
        }

        is TemplateComponent -> {
          // Like the poll result branch, a missing story skips the item before any view exists.
          val story = controller.story ?: continue
          val videoPlayerLayerView: VideoPlayerLayerView = VideoPlayerLayerView(
            controller.context,
            controller.peltedorItem,
            story
          ).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = VideoPlayerLoadLambda(controller, this)
            // A load failure goes to MarkLayerShownLambda and video readiness to LayerIndexLambda;
            // buffering and session time go straight to the controller's callbacks.
            onLayerLoadFail = MarkLayerShownLambda(controller)
            onVideoReady = LayerIndexLambda(controller, this)
            onBufferEnd = controller.onBufferEnd
            onBufferStart = controller.onBufferStart
            onSessionTimeUpdated = controller.onSessionTimeUpdated
            bindLayerItem(layerItem)
          }
        }

        is AdComponent -> {
          val layerContainerView: LayerContainerView = LayerContainerView(controller.context).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = AdLoadLambda(controller, this)
            onAdReady = AdReadyLambda(controller, this)
            onUserActionClick = controller.onUserActionClick
          }
          val adComponent = layerItem.content as? AdComponent ?: continue
          layerContainerView.apply {
            peltedorLayer = adComponent
            peltedorLayerItem = layerItem
            adView = peltedorLayer.peltedorAdView
            // The ad view comes from the component; when it is null the safe call sets no click
            // handler.
            adView?.setOnActionClicked(UserActionClickLambda(this, layerItem))
          }
          // The load callback runs before onAdReady, so the container counts as loaded before its
          // ad is reported ready.
          layerContainerView.onLayerLoad.invoke()
          // Falls back to 7000 when there is no ad view to load
          layerContainerView.onAdReady.invoke(layerContainerView.adView?.load()?.toInt() ?: 7000)
        }

        is StoryComponent2 -> {
          // Unlike the poll result and template branches, controller.story is passed as is, with
          // no null check and no skip.
          val countdownLayerView2: CountdownLayerView2 = CountdownLayerView2(controller.context, controller.story, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = ReactionLoadLambda(controller, this)
            onUserActionClick = controller.onUserActionClick
            onUserInteractionEnded = controller.onUserInteractionEnded
            onUserInteractionStarted = controller.onUserInteractionStarted
            bindLayerItem(layerItem)
          }
        }

        is LinkComponent -> {
          // Follows the bind pattern: load, image-ready, reaction and failure callbacks are set
          // before bindLayerItem.
          val linkLayerView: LinkLayerView = LinkLayerView(controller.context, controller.config).apply {
            controller.registerLayer(layerItem, this)
            onLayerLoad = LinkLoadLambda(controller, this)
            onImageReady = LinkImageReadyLambda(controller, this)
            onUserReaction = controller.onUserReaction
            onLayerLoadFail = LinkLoadFailLambda(controller)
            bindLayerItem(layerItem)
          }
        }
      }
    }
  }
}

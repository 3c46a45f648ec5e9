/*
 * Hosts a full-screen story viewer: reads the story list and options from the launching intent,
 * builds one StoryFragment per story and pages between them in a ViewPager2 held in the binding's
 * container. Automatic and tap-driven page moves do not jump pages; they run an animated fake
 * drag, so the cube transformer animates them the same way as a user swipe. Before the pager is
 * filled, every story's media is warmed: images through Glide, videos downloaded into the shared
 * simple cache on background coroutines. Favourite taps go to StoryViewModel, and a successful
 * wishlist update is pushed back into the fragment on screen. Share actions build a deep link from
 * the story's identifier and open the system chooser.
 */
package ae.quavivik.smiles.ui.stories.storyview

import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.mamba.stories.Story
import ae.quavivik.smiles.core.models.mamba.stories.StoryDetails
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.databinding.ActivityStoryViewerBinding
import ae.quavivik.smiles.ui.stories.viewmodel.StoryViewModel
import ae.quavivik.smiles.uiutils.StatusBarUtils

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.c2m.storiesviewer.customview.StoryPagerAdapter
import com.c2m.storiesviewer.listeners.PageChangeListener
import com.c2m.storiesviewer.listeners.StoryActionsListener
import com.c2m.storiesviewer.screen.StoryBaseActivity
import com.c2m.storiesviewer.screen.StoryFragment
import com.c2m.storiesviewer.storyanim.CubeOutTransformerRTL

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

@AndroidEntryPoint
class StoryActivity : Hilt_StoryActivity(), StoryActionsListener {

    /**
     * Inflated in initBinding; anything that touches the container before that throws because the
     * property is lateinit.
     */
    lateinit var binding: ActivityStoryViewerBinding
    /**
     * Set from the intent in initData; it chooses between restaurant and offer handling for
     * sharing and for wishlist updates.
     */
    private var isRestaurantStory = false
    /**
     * Last animator value applied during a fake drag. It is 0 only while no drag is running, so
     * fakeDrag uses it as a guard against starting a second drag.
     */
    var prevDragPosition = 0
    private var selectedStory: Story? = null

    val TAG = "StoryViewActivity"
    private val viewModel: StoryViewModel by viewModels()
    private var storyList = ArrayList<Story>()
    /**
     * Default order type, kept when the intent has no order-type extra; only restaurant share
     * links use it.
     */
    private var orderType = "DELIVERY"

    private fun share(shareText: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }

        // Wrapping the intent in a chooser shows the share sheet each time instead of a remembered
        // default app.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }

    private fun shareOffer(offerId: String?, offerType: String?) {
        // With no identifier or offer type there is nothing to put in the link, so the share is
        // dropped silently.
        if (offerId == null || offerType == null) return
        val shareText = "https://applinks.example/?link=https://rewards.example/offer/{offerId}/{offerType}&apn=com.example.rewards&ibi=Example.Rewards&isi=APP_STORE_ID&ofl=https://rewards.example"
            .replace("{offerId}", offerId)
            .replace("{offerType}", offerType)

        share(shareText)
    }

    /**
     * The share text comes from the story itself; the built deep link replaces the
     * $DeepLink_Restaurant$ token inside it. If the token is absent, the text is shared unchanged.
     */
    private fun shareRestaurant(
        restaurantId: String?,
        orderType: String?,
        restaurantInfoShareText: String
    ) {

        if (orderType == null || restaurantId == null) return

        val restaurantDeepLink = "https://applinks.example/?link=https://rewards.example/restaurant/{restaurantId}/{orderType}&apn=com.example.rewards&ibi=Example.Rewards&isi=APP_STORE_ID&ofl=https://rewards.example"
            .replace("{restaurantId}", restaurantId)
            .replace("{orderType}", orderType)

        val shareText =
            restaurantInfoShareText.replace("\$DeepLink_Restaurant\$", restaurantDeepLink)

        share(shareText)
    }

    /**
     * Acts only on a Success whose response confirms the update. The offer id wins over the
     * restaurant id, and the heart is refreshed on the fragment at the pager's current item, not
     * on the page that was tapped. Any other result is ignored.
     */
    private val updateWishListObserver = Observer<ResultData<UpdateWishListResponse>> { event ->
        when (event) {
            is ResultData.Success -> {
                event.data?.let {
                    if (it.isUpdateWishlistStatus) {
                        if (it.offerId != null) {
                            pagerAdapter.getFragment(binding.container.currentItem)
                                .updateStoryFav(it.offerId)
                        } else if (it.restaurantId != null) {
                            pagerAdapter.getFragment(binding.container.currentItem)
                                .updateStoryFav(it.restaurantId)
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Looks up the fragment list by currentPage, which only the pager's onPageSelected callback
     * moves forward. Before the first selection it returns whatever page currentPage already
     * points at.
     */
    fun currentFragment(): StoryFragment = storyFragmentList[currentPage]
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColors(this, true, Color.BLACK)
        // On Android 11 and above the window is made translucent with a transparent background, so
        // the screen behind can show during page transitions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            setTranslucent(true)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }


    /**
     * Simulates a full-width swipe on the pager over 800 ms. The animator runs from 0 to the
     * container width, and each frame drags by the change since the previous frame. With a width
     * of 1080 and frames at 0, 300, 700 and 1080, the drags are 300, 400 and 380 pixels, negated
     * when forward is true. Calls made while a drag is running, or when beginFakeDrag refuses, do
     * nothing.
     */
    override fun fakeDrag(forward: Boolean) {
        if (prevDragPosition == 0) {
            if (binding.container.beginFakeDrag()) {
                ValueAnimator.ofInt(0, binding.container.width).apply {
                    duration = 800
                    interpolator = FastOutSlowInInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        // Cancel and end both detach the update listener, finish the fake drag if
                        // it is still open and reset the guard to 0, so the next call can start a
                        // new drag.
                        override fun onAnimationCancel(animation: Animator) {
                            this@apply.removeAllUpdateListeners()
                            if (binding.container.isFakeDragging) binding.container.endFakeDrag()
                            prevDragPosition = 0
                        }

                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            this@apply.removeAllUpdateListeners()
                            if (binding.container.isFakeDragging) binding.container.endFakeDrag()
                            prevDragPosition = 0
                        }
                    })
                    addUpdateListener { valueAnimator ->
                        if (!binding.container.isFakeDragging) return@addUpdateListener
                        val dragPosition = valueAnimator.animatedValue as Int
                        val dragOffset = dragPosition - prevDragPosition
                        prevDragPosition = dragPosition
                        binding.container.fakeDragBy((dragOffset * if (forward) -1 else 1).toFloat())
                    }
                    start()
                }
            }
        }
    }


    override fun handleDeepLink(deeplink: String) {
        DeepLinkHelper.handleURLSchema(deeplink, this, null, false, null)
    }

    override fun initBinding() {
        binding = ActivityStoryViewerBinding.inflate(layoutInflater)
        setContentView(binding.root) // Set view binding layout
    }

    /**
     * Expected to run before setUpPager, which reads storyList, selectedStory, rtl and
     * currentSelectStoryIndex. If ALL_STORIES is present, its list must not be null.
     */
    override fun initData() {
        intent?.let {

            it.extras?.let { bundle ->
                if (bundle.containsKey("ALL_STORIES")) {
                    val list =
                        bundle.getParcelableArrayList<Story>("ALL_STORIES")
                    storyList = ArrayList(list!!)
                }
            }
            // Above API 32 the typed getParcelableExtra overload is used; older versions fall back
            // to the untyped call.
            selectedStory =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) it.getParcelableExtra("extra_story", Story::class.java) else it.getParcelableExtra(
                    "extra_story"
                )
            currentSelectStoryIndex = it.getIntExtra("extra_selected_story", 0)
            rtl = it.getBooleanExtra("EXTRA_STORIES_RTL", false)
            isRestaurantStory = it.getBooleanExtra("EXTRA_IS_STORY_RESTAURANT", false)
            orderType = it.getStringExtra("extra_order_type") ?: orderType
        }
    }

    /**
     * Example: with 3 pages on index 2, nextItem is 3, which is not below 3, so the viewer closes.
     * Otherwise the drag direction is flipped for right-to-left layouts.
     */
    override fun nextPageView() {
        val nextItem = binding.container.currentItem + 1
        val pageCount = binding.container.adapter?.itemCount ?: 0
        if (nextItem < pageCount) {
            try {
                if (!rtl) {
                    fakeDrag(true)
                } else {
                    fakeDrag(false)
                }
            } catch (e: Exception) {
                Log.d(TAG, "nextPageView: exception ${e.message}")
            }
        } else {
            Log.d(TAG, "nextPageView: All stories displayed")
            finish()
        }
    }

    /**
     * Passes the story's current favourite flag so the view model can toggle it. Stories without
     * an identifier are ignored, and the result arrives through updateWishListObserver.
     */
    override fun onFavoriteTapped(storyDetails: StoryDetails) {
        storyDetails.uniqueIdentifier?.let {
            viewModel.updateWishList(
                storyDetails.isFavorite,
                isRestaurantStory,
                it
            ).observe(this, updateWishListObserver)
        }

    }


    /**
     * Glide fetches each URL into its caches without a target view. If starting a preload throws,
     * the viewer also moves on to the next page.
     */
    fun preLoadImages(imageList: List<String>) {
        imageList.forEach {
            try {
                Glide.with(this).load(it).preload()
            } catch (e: Exception) {
                nextPageView()
                Log.d(TAG, "preLoadVideos: exception ${e.message}")
            }
        }
    }

    /**
     * Splits every media URL of every story by its isVideo flag; a null flag counts as an image,
     * and entries without a URL are skipped. Videos are queued before images.
     */
    fun preLoadStories(storyUserList: ArrayList<Story>) {
        val imageList = ArrayList<String>()
        val videoList = ArrayList<String>()
        storyUserList.forEach {
            it.storyDetails.forEach { storyDetails ->
                if (storyDetails.isVideo == true) {
                    storyDetails.mediaUrl?.let { url ->
                        videoList.add(url)
                    }
                } else {
                    storyDetails.mediaUrl?.let { url ->
                        imageList.add(url)
                    }
                }
            }
        }
        preLoadVideos(videoList)
        preLoadImages(imageList)
    }

    /**
     * Starts one background coroutine per URL, so downloads run in parallel and the caller does
     * not wait. The shared simple cache must already exist, or the non-null assertion throws
     * inside the coroutine. Any other failure is logged in the catch block below.
     */
    fun preLoadVideos(videoList: List<String>) {
        val jobs = mutableListOf<Deferred<*>>()
        val appContext = applicationContext
        // The user agent is built on the calling thread, and the context and tag are copied into
        // locals before the coroutines capture them.
        val userAgent = Util.getUserAgent(appContext, getString(R.string.module_name))
        val tag = TAG
        for (i in videoList.indices) {
            val job = GlobalScope.async {
                val uri = Uri.parse(videoList[i])
                val downloadData = { contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float ->
                    Log.d("preLoadVideos", "downloadPercentage: ${bytesDownloaded * 100.0 / contentLength}")
                }
                // Reads go to the network and are written into the same cache the player reads
                // from, so a downloaded video can later play from disk. On cache errors, reads
                // bypass the cache.
                val cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(StoryBaseActivity.getSimpleCache()!!)
                    .setUpstreamDataSourceFactory(
                        DefaultDataSourceFactory(
                            appContext, userAgent
                        )
                    )
                    .setCacheWriteDataSinkFactory(
                        CacheDataSink.Factory().setCache(StoryBaseActivity.getSimpleCache()!!)
                    )
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

                try {
                    val downloadHelper = ProgressiveDownloader(
                        MediaItem.fromUri(uri),
                        cacheDataSourceFactory
                    )

                    // download blocks the coroutine's thread until the whole file is cached,
                    // reporting progress to the logging lambda.
                    downloadHelper.download { contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float -> downloadData(contentLength, bytesDownloaded, percentDownloaded) }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(tag, "preLoadVideos: exception ${e.message}")
                }
            }
            jobs.add(job)
        }

    }

    /**
     * On the first page, stepping back closes the viewer instead of dragging.
     */
    override fun previousPageView() {
        if (binding.container.currentItem > 0) {
            try {
                if (!rtl) {
                    fakeDrag(false)
                } else {
                    fakeDrag(true)
                }
            } catch (e: Exception) {
                Log.d(TAG, "backPageView: exception ${e.message}")
            }
        } else {
            finish()
        }
    }

    /**
     * Restaurant stories share with the order type from the intent and an empty template if the
     * story has none. Offers share by identifier and offer type.
     */
    override fun shareOfferOrRestaurant(storyDetails: StoryDetails) {
        if (isRestaurantStory) {
            shareRestaurant(
                storyDetails.uniqueIdentifier?.toString(),
                orderType,
                storyDetails.restaurantInfoShareText ?: ""
            )
        } else {
            shareOffer(
                storyDetails.uniqueIdentifier?.toString(),
                storyDetails.offerType
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setUpPager() {
        // Preloading starts before the fragments are built, so media fetches overlap with pager
        // setup.
        preLoadStories(storyList)


        // Each fragment gets its index, its story, the direction and the selected story;
        // selectedStory must not be null here.
        storyList.forEachIndexed { index, userWithStories ->
            storyFragmentList.add(
                StoryFragment.newInstance(index, userWithStories, rtl, selectedStory!!)
            )
        }
        pagerAdapter = StoryPagerAdapter(this, storyList, storyFragmentList)
        binding.container.apply {
            isFakeDragging
            adapter = pagerAdapter

        }

        val pageChangeListener = object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }

            // When a swipe is abandoned, the story on the current page is resumed.
            override fun onPageScrollCanceled() = currentFragment().resumeCurrentStory()
        }

        binding.container.run {
            // setCurrentItem is applied at once only if the pager is laid out with no layout
            // pending; otherwise it waits for the first layout change. That listener removes
            // itself so the jump runs only once.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                try {
                    setCurrentItem(currentSelectStoryIndex, false)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        try {
                            setCurrentItem(currentSelectStoryIndex, false)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        }
        // The transformer receives the direction so the cube turns match right-to-left paging.
        binding.container.setPageTransformer(CubeOutTransformerRTL(20, rtl))
        binding.container.registerOnPageChangeCallback(pageChangeListener)
    }
}

package com.c2m.storiesviewer.screen

import ae.quavivik.smiles.core.models.mamba.stories.Story
import ae.quavivik.smiles.core.models.mamba.stories.StoryDetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.c2m.storiesviewer.customview.StoriesProgressView
import com.c2m.storiesviewer.customview.hide
import com.c2m.storiesviewer.customview.show
import com.c2m.storiesviewer.databinding.FragmentStoryDisplayBinding
import com.c2m.storiesviewer.listeners.StoryActionsListener
import com.c2m.storiesviewer.listeners.StoryPageListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * One page of the stories pager: shows the pages (images or videos) of one [Story] in turn under
 * a [StoriesProgressView]. A tap on the right half goes forward, on the left half back, holding
 * pauses. The host activity is the [StoryPageListener] (next/previous story) and the
 * [StoryActionsListener] (share, favourite).
 */
class StoryFragment : Fragment() {

    companion object {
        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_STORY = "EXTRA_STORY"
        private const val EXTRA_RTL = "EXTRA_RTL"
        private const val EXTRA_SELECTED_STORY = "EXTRA_SELECTED_STORY"

        /** How long an image page stays, and a video page until its length is known (ms). */
        private const val IMAGE_DURATION = 5000L

        /** A press shorter than this is a tap; a longer one only pauses. */
        private const val TAP_LIMIT = 500L

        fun newInstance(position: Int, story: Story, rtl: Boolean, selectedStory: Story): StoryFragment {
            return StoryFragment().apply {
                arguments = bundleOf(
                    EXTRA_POSITION to position,
                    EXTRA_STORY to story,
                    EXTRA_RTL to rtl,
                    EXTRA_SELECTED_STORY to selectedStory
                )
            }
        }
    }

    private var _binding: FragmentStoryDisplayBinding? = null
    private val binding get() = _binding!!

    private val position: Int by lazy { requireArguments().getInt(EXTRA_POSITION) }

    @Suppress("DEPRECATION")
    private val story: Story by lazy { requireArguments().getParcelable<Story>(EXTRA_STORY) ?: Story() }

    private val rtl: Boolean by lazy { requireArguments().getBoolean(EXTRA_RTL) }

    private val details: List<StoryDetails> get() = story.storyDetails

    /** Index of the page in view. */
    private var counter = 0

    private var player: ExoPlayer? = null

    /** Page whose video length was already given to the progress bar. */
    private var durationSetFor = -1

    private var pressTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new viewer starts every story at its first page; a recreated one keeps its place.
        if (savedInstanceState == null) StoryBaseActivity.progressState.delete(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoryDisplayBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        counter = StoryBaseActivity.progressState.get(position, 0)
            .coerceIn(0, (details.size - 1).coerceAtLeast(0))

        binding.storyDisplayNick.text = story.title ?: ""
        story.logoUrl?.let { Glide.with(this).load(it).into(binding.storyDisplayProfilePicture) }
        binding.storyViewBottomLayout.offerDescription.text = story.description ?: ""

        binding.storiesProgressView.setProgressDirection(rtl)
        binding.storiesProgressView.setStoriesCountWithDurations(LongArray(details.size) { IMAGE_DURATION })
        binding.storiesProgressView.setStoriesListener(object : StoriesProgressView.StoriesListener {
            override fun onNext() = showPage(counter + 1)
            override fun onPrev() = showPage(counter - 1)
            override fun onComplete() {
                (activity as? StoryPageListener)?.nextPageView()
            }
        })

        setUpTouch()
        binding.imgCross.setOnClickListener { activity?.finish() }
        binding.storyViewBottomLayout.imgShare.setOnClickListener {
            details.getOrNull(counter)?.let { (activity as? StoryActionsListener)?.shareOfferOrRestaurant(it) }
        }
        binding.storyViewBottomLayout.lottieFavorite.setOnClickListener {
            details.getOrNull(counter)?.let { (activity as? StoryActionsListener)?.onFavoriteTapped(it) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTouch() {
        // Left and right are swapped in RTL, where "forward" is to the left.
        val forwardView = if (rtl) binding.previous else binding.next
        val backView = if (rtl) binding.next else binding.previous
        val listener = View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressTime = SystemClock.elapsedRealtime()
                    pauseCurrentStory()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    resumeCurrentStory()
                    if (SystemClock.elapsedRealtime() - pressTime < TAP_LIMIT) {
                        if (v === forwardView) goForward() else goBack()
                    }
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    resumeCurrentStory()
                    true
                }
                else -> false
            }
        }
        forwardView.setOnTouchListener(listener)
        backView.setOnTouchListener(listener)
    }

    private fun goForward() {
        binding.storiesProgressView.skip()
    }

    private fun goBack() {
        // On the first page "back" means the previous story.
        if (counter == 0) (activity as? StoryPageListener)?.previousPageView()
        else binding.storiesProgressView.reverse()
    }

    /** Shows page [index] of the story: its image, or its video in the player. */
    private fun showPage(index: Int) {
        val binding = _binding ?: return
        val item = details.getOrNull(index) ?: return
        counter = index
        StoryBaseActivity.progressState.put(position, index)
        updateFavoriteIcon()
        if (item.isVideo == true) {
            binding.storyDisplayImage.hide()
            binding.storyDisplayVideo.show()
            playVideo(index, item.mediaUrl)
        } else {
            player?.stop()
            binding.storyDisplayVideo.hide()
            binding.storyDisplayVideoProgress.hide()
            binding.storyDisplayImage.show()
            Glide.with(this).load(item.mediaUrl).into(binding.storyDisplayImage)
        }
    }

    private fun playVideo(index: Int, url: String?) {
        val binding = _binding ?: return
        if (url == null) return
        val exoPlayer = player ?: buildPlayer().also { player = it }
        binding.storyDisplayVideo.player = exoPlayer
        binding.storyDisplayVideoProgress.show()
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState != Player.STATE_READY) return
                exoPlayer.removeListener(this)
                _binding?.storyDisplayVideoProgress?.hide()
                // The bar restarts with the real length once, when the video can play.
                if (durationSetFor != index && exoPlayer.duration > 0) {
                    durationSetFor = index
                    _binding?.storiesProgressView?.setStoryDuration(index, exoPlayer.duration)
                }
            }
        })
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /** A player reading through the viewer's shared cache when it is open. */
    private fun buildPlayer(): ExoPlayer {
        val context = requireContext()
        val upstream = DefaultDataSource.Factory(context)
        val cache = StoryBaseActivity.getSimpleCache()
        val dataSourceFactory: DataSource.Factory = if (cache != null) {
            CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        } else upstream
        return ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
    }

    private fun updateFavoriteIcon() {
        val favorite = details.getOrNull(counter)?.isFavorite ?: false
        _binding?.storyViewBottomLayout?.lottieFavorite?.progress = if (favorite) 1f else 0f
    }

    /**
     * The wish list of [id] (an offer or restaurant id) changed: flips the favourite flag of the
     * pages showing it and redraws the icon.
     */
    fun updateStoryFav(id: String?) {
        if (id == null) return
        details.filter { it.uniqueIdentifier == id || it.offerId == id || it.restaurantId == id }
            .forEach { it.isFavorite = !it.isFavorite }
        updateFavoriteIcon()
    }

    private fun pauseCurrentStory() {
        _binding?.storiesProgressView?.pause()
        player?.pause()
    }

    /** Continues the page in view (after a hold or an abandoned swipe). */
    fun resumeCurrentStory() {
        val binding = _binding ?: return
        binding.storiesProgressView.resume()
        if (details.getOrNull(counter)?.isVideo == true) player?.play()
    }

    override fun onResume() {
        super.onResume()
        // Only the page in view is resumed by the pager: it (re)starts its current page.
        if (details.isEmpty()) return
        durationSetFor = -1
        binding.storiesProgressView.startStories(counter)
        showPage(counter)
    }

    override fun onPause() {
        super.onPause()
        pauseCurrentStory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.storiesProgressView.destroy()
        player?.release()
        player = null
        _binding = null
    }
}

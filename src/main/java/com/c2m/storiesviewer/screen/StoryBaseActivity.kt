/*
 * Base activity for a paged story viewer. onCreate opens one ExoPlayer SimpleCache in cacheDir,
 * sets the layout, then runs the initData and setUpPager hooks. Those hooks, nextPageView and
 * fakeDrag are empty here, so subclasses supply the paging behaviour.
 */
package com.c2m.storiesviewer.screen

import android.os.Bundle
import android.util.SparseIntArray
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.c2m.storiesviewer.R
import com.c2m.storiesviewer.customview.StoryPagerAdapter
import com.c2m.storiesviewer.databinding.ActivityMainBinding
import com.c2m.storiesviewer.listeners.StoryPageListener
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

open class StoryBaseActivity : AppCompatActivity(), StoryPageListener {
    protected var currentPage = 0
    protected var currentSelectStoryIndex = 0
    protected lateinit var pagerAdapter: StoryPagerAdapter
    private  lateinit var binding: ActivityMainBinding
    protected val storyFragmentList = ArrayList<StoryFragment>()
    protected var rtl = false
    companion object {
        /**
         * Held in the companion, so one instance lives for the whole process, is shared by every
         * activity and is read through getSimpleCache.
         */
        private var simpleCache: SimpleCache? = null
        val progressState = SparseIntArray()

        fun getSimpleCache(): SimpleCache? {
            return simpleCache
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //////////////////////// Open stories cache //////////////////////////////////////

        val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(90L * 1024 * 1024)
        val databaseProvider = ExoDatabaseProvider(this)
        // Created only on the first onCreate, because ExoPlayer rejects a second SimpleCache on
        // the same folder. The evictor caps it at 90 × 1024 × 1024 = 94,371,840 bytes.
        if (simpleCache == null) simpleCache =
            SimpleCache(cacheDir, leastRecentlyUsedCacheEvictor, databaseProvider)
        // Must run before the other hooks. binding is private and lateinit and previousPageView
        // reads it, so an override of initBinding has to call super.
        initBinding()
        initData()
        setUpPager()

    }

    open fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
    }


    open fun initData() {

    }
    open fun setUpPager() {

    }
    override fun nextPageView() {

    }
    override fun previousPageView() {
        // On the first page (item 0) there is nothing to go back to, so the call does nothing.
        if (binding.viewPager.currentItem > 0) {
            try {
                fakeDrag(false)
            } catch (ex: Exception) {
            }
        }
    }

    open fun fakeDrag(forward: Boolean) {

    }
}

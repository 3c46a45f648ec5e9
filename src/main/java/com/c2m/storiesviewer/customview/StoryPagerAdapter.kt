package com.c2m.storiesviewer.customview

import ae.quavivik.smiles.core.models.mamba.stories.Story

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.c2m.storiesviewer.screen.StoryFragment

import java.util.ArrayList

/**
 * A class, that can be used as data adapter for ViewPager2.
 */
class StoryPagerAdapter(
    /**
     * Instance of [FragmentActivity]
     */
    activity: FragmentActivity,
    /**
     * List of [Story]
     */
    private val storyList: ArrayList<Story>,
    /**
     * List of [StoryFragment]
     */
    private val storyFragmentList: ArrayList<StoryFragment>
) : FragmentStateAdapter(activity) {
    /**
     * Create fragment using provided index
     */
    override fun createFragment(position: Int): Fragment {
        // Pages are the prebuilt list entries, so createFragment and getFragment return the same
        // instance for an index.
        return storyFragmentList[position]
    }

    /**
     * Used to get the fragment at the given index.
     */
    fun getFragment(index: Int): StoryFragment {
        return storyFragmentList[index]
    }

    /**
     * Get number of total items.
     */
    override fun getItemCount(): Int {
        // The count comes from storyList. storyFragmentList needs at least as many entries, or
        // createFragment throws IndexOutOfBoundsException.
        return storyList.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so pages are identified by index alone.
        return position.toLong()
    }
}

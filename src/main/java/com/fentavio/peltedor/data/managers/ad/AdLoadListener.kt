/*
 * Turns a loaded ad view into a one-story ad group and hands it to the AdManager. onLoad records
 * the view. Then, while holding the manager's lock, it refills slot positions and claims a pending
 * group id, falling back to the first pending id when this listener's own group is no longer
 * pending. The ad story's media is built from the manager's story container items, with
 * placeholder text and urls swapped for the ad's custom data. The result goes to onGroupReady,
 * paired with the claimed group.
 */
package com.fentavio.peltedor.data.managers.ad

import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.ad.PeltedorAdViewListener
import com.fentavio.peltedor.data.AdComponent
import com.fentavio.peltedor.data.ButtonComponent
import com.fentavio.peltedor.data.Story2
import com.fentavio.peltedor.data.StoryGroup2
import com.fentavio.peltedor.data.StoryMedia
import com.fentavio.peltedor.data.TextComponent
import com.fentavio.peltedor.data.TextKeyComponent
import com.fentavio.peltedor.data.TextKeyComponentType
import com.fentavio.peltedor.data.UrlComponent

internal class AdLoadListener(
    private val manager: AdManager,
    private val storyGroup: StoryGroup2,
    private val position: Int
) : PeltedorAdViewListener {
    override fun onLoad(adView: PeltedorAdView) {
        manager.adViews.add(adView)
        var adStoryGroup: StoryGroup2? = storyGroup
        synchronized(manager) {
            // Positions are refilled from nextPosition to maxPosition only while this ad's
            // position has not passed maxPosition.
            if (position <= manager.maxPosition) {
                manager.fillPositions(manager.nextPosition, manager.maxPosition)
            }
            // If this group is no longer pending, the ad goes to the group whose id is first in
            // pendingGroupIds. For example, pending [a, b] with own id c gives a. With
            // pendingGroupIds empty the result is null and no ad group is built.
            if (manager.pendingGroupIds.contains(storyGroup.id).not()) {
                adStoryGroup = manager.storyGroups.firstOrNull { it.id == manager.pendingGroupIds.firstOrNull() }
            }

            // Removing the claimed id inside the same synchronized block keeps two concurrent
            // loads from claiming one group.
            adStoryGroup?.let {
                manager.pendingGroupIds.remove(it.id)
            }
        }

        adStoryGroup?.let {
            val re = manager.storyContainer
            val adGroup = StoryGroup2(
                "0",
                adView.title,
                "",
                adView.icon.toString(),
                0,
                mutableListOf(
                    Story2(
                        "0",
                        StoryMedia(null, null),
                        7000L,
                        adView.title,
                        0,
                        StoryType.Ad,
                        null,
                        null,
                        null,
                        null,
                        ShareType.Disabled,
                        null,
                        null,
                        null
                    ).apply {
                        // Each container item is copied with copyItem and the copy's content is
                        // then edited in place; null items are skipped, and a null container or
                        // item list gives an empty list.
                        media.items = re?.items?.mapNotNull {
                            it?.copyItem()
                        }?.filter {
                            // fill dynamic content
                            when (val content = it.content) {
                                is TextComponent -> {
                                    // Text, url, button and url-type key components use their
                                    // current value as a key into customData. A hit replaces the
                                    // value and keeps the item; a miss leaves the value unchanged
                                    // and drops the item.
                                    val replace = adView.customData[content.text]
                                    content.apply {
                                        text = (replace ?: content.text) as String
                                    }
                                    replace != null
                                }
                                is UrlComponent -> {
                                    val replace = adView.customData[content.url]
                                    content.apply {
                                        url = (replace ?: content.url) as String
                                    }
                                    replace != null
                                }
                                is TextKeyComponent -> {
                                    // Key components of any type other than Url are kept without a
                                    // lookup.
                                    when (content.type) {
                                        TextKeyComponentType.Url -> {
                                            val replace = adView.customData[content.key ?: ""]
                                            content.apply {
                                                key = (replace ?: content.key) as String
                                            }
                                            replace != null
                                        }
                                        else -> {
                                            true
                                        }
                                    }
                                }
                                is ButtonComponent -> {
                                    val replace = adView.customData[content.text]
                                    content.apply {
                                        text = (replace ?: content.text) as String
                                    }
                                    replace != null
                                }
                                is AdComponent -> {
                                    // Ad components are always kept and get the loaded view
                                    // attached; content of any unlisted type is dropped.
                                    content.adView = adView
                                    true
                                }
                                else -> false
                            }
                        }?.toMutableList() ?: mutableListOf()
                    }
                ),
                null,
                StoryGroupType.Ad,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null
            )
            // The claimed group, which may differ from the listener's own, is passed along with
            // the new ad group.
            manager.onGroupReady(it, adGroup)
        }
    }
}

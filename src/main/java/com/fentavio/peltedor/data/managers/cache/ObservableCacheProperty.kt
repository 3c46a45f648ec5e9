/*
 * Property delegate that, on every assignment, rebuilds the cache's url index from cache.groups()
 * and restarts preloading from the first group's first story. The assigned old and new values
 * themselves are not read.
 */
package com.fentavio.peltedor.data.managers.cache

import com.fentavio.peltedor.data.StoryGroup2
import com.fentavio.peltedor.data.TemplateComponent
import com.fentavio.peltedor.data.TextKeyComponent
import com.fentavio.peltedor.data.TextKeyComponentType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ObservableCacheProperty(
    private val captured: List<StoryGroup2>,
    initialValue: List<StoryGroup2>,
    private val cache: StoryGroupCache
) :
    ObservableProperty<List<StoryGroup2>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<StoryGroup2>,
        newValue: List<StoryGroup2>
    ) {
        // Nothing is rebuilt or reset while the cache holds no groups.
        if (cache.groups().isEmpty()) {
            return
        }

        // urls of each story, keyed by group id and story id
        cache.urlsByGroup = cache.groups().associate { group ->
            group.id to group.stories.associate { story ->
                story.id to story.media.items?.map { item ->
                    when (val comp = item?.content) {
                        is TextKeyComponent -> {
                            when (comp.type) {
                                TextKeyComponentType.Url -> comp.key
                                // Asset and template paths are appended to the group's cdnUrl, so
                                // a cdnUrl of base/ and a path of a.png give base/a.png. Url-type
                                // keys are used as they are.
                                TextKeyComponentType.AssetUrl -> group.cdnUrl + comp.path
                                else -> null
                            }
                        }
                        is TemplateComponent -> {
                            comp.url ?: comp.path?.let { group.cdnUrl + it }
                        }
                        else -> null
                    }
                }?.filterNotNull()
            }
        }

        // The first group is taken before reset(true), so preloading uses the list as it stood
        // before the reset. A first group with no stories makes first() throw.
        val firstGroups = cache.groups().take(1)
        cache.reset(true)
        if (cache.groups().isNotEmpty()) {
            val newUrls = firstGroups.mapNotNull {
                cache.urlsByGroup[it.id]?.get(it.stories.first().id)
            }.flatMap {
                it
            }
            cache.preloadUrls.addAll(newUrls)
            cache.preload()
        }
    }
}

/*
 * Tracks which stories are gated by answers to polls and quizzes and whether each story's gate is
 * met. loadConditions indexes condition ids from story interactions and keeps those that match an
 * interactive media item. It then reads saved answers from per-type local storage and evaluates
 * every story. refreshAffectedStories later re-evaluates only the stories tied to one condition
 * id.
 */
package com.fentavio.peltedor.data.managers.conditional

import android.content.Context
import com.fentavio.peltedor.data.ImageQuizComponent
import com.fentavio.peltedor.data.PollComponent
import com.fentavio.peltedor.data.QuizComponent
import com.fentavio.peltedor.data.Story2
import com.fentavio.peltedor.data.StoryGroup2
import com.fentavio.peltedor.data.managers.storage.LocalStorage

internal class ConditionalManager(context: Context) {
    private val pollStorage by lazy { LocalStorage(context, "stryly-poll-results") }
    private val quizStorage by lazy { LocalStorage(context, "stryly-quiz-results") }
    private val imageQuizStorage by lazy { LocalStorage(context, "stryly-image-quiz-results") }

    /**
     * Maps each condition id to its saved reaction and gated stories; entries are kept across
     * loadConditions calls.
     */
    private var conditionals: MutableMap<String, ConditionalInteractive> = mutableMapOf()
    private var conditionTypes: MutableMap<String, String> = mutableMapOf()

    fun loadConditions(storyGroups: List<StoryGroup2>) {
        storyGroups.forEach { group ->
            group.stories.forEach { story ->
                story.interactions?.forEach {
                    it.forEach { interactiveOption ->
                        if (conditionals.containsKey(interactiveOption.conditionId).not()) {
                            conditionals[interactiveOption.conditionId] = ConditionalInteractive()
                        }
                        conditionals[interactiveOption.conditionId]?.affectedStories?.add(
                            AffectedStory(
                                group.id,
                                story.id
                            )
                        )
                    }
                }
                // Only poll, quiz and image quiz items supply condition types, keyed by the item's
                // id.
                story.media.items?.filter { it?.content is PollComponent || it?.content is QuizComponent || it?.content is ImageQuizComponent }?.forEach {
                    it?.let { conditionTypes[it.id] = it.conditionType }
                }
            }
        }

        // Both maps are cut down to ids present in each, so a condition with no matching item, or
        // an item no story depends on, is dropped.
        conditionTypes =
            conditionTypes.filter { conditionals.containsKey(it.key) }.toMutableMap()
        conditionals = conditionals.filter { conditionTypes.containsKey(it.key) }.toMutableMap()

        // A saved poll Boolean becomes 0 for true and -1 for false through compareTo(true), so
        // only a stored true matches option index 0. Quiz answers are stored as indexes, and an
        // unknown type leaves reaction null.
        conditionals.forEach { entry ->
            when (conditionTypes[entry.key]) {
                "poll" -> entry.value.reaction =
                    (pollStorage[entry.key] as? Boolean)?.let { it.compareTo(true) }
                "quiz" -> entry.value.reaction =
                    (quizStorage[entry.key] as? Int)
                "image_quiz" -> entry.value.reaction =
                    (imageQuizStorage[entry.key] as? Int)
            }
        }

        if (conditionals.isNotEmpty()) {
            storyGroups.forEach {
                it.stories.forEach {
                    refreshStoryConditions(it)
                }
            }
        }
    }

    /**
     * A story passes only if every interaction list has at least one option whose index equals its
     * condition's reaction, and each option's selected flag is rewritten along the way. For
     * example, lists [[c1 index 0], [c2 index 1]] with reactions 0 and 2 give false, while a story
     * with no interactions gives true.
     */
    fun refreshStoryConditions(story: Story2): Boolean {
        story.conditionMet = true
        story.interactions?.forEach { list ->
            var selected = false
            list.forEach {
                val option = it.option.index
                val conditionValue = conditionals[it.conditionId]
                selected = conditionValue?.reaction?.let { reaction -> option == reaction } ?: false
                it.selected = selected
            }
            // Once one list fails, conditionMet stays false for the remaining lists, and an empty
            // list also fails.
            story.conditionMet = if (story.conditionMet.not() || list.isEmpty()) false else list.any { it.selected }
        }
        return story.conditionMet
    }

    /**
     * A null or unknown condition id does nothing, and affected stories whose group or story id is
     * not found are skipped.
     */
    fun refreshAffectedStories(storyGroups: List<StoryGroup2>, conditionId: String?) {
        conditionId?.let {
            conditionals[conditionId]?.let {
                it.affectedStories.forEach { affectedStory ->
                    val group = storyGroups.firstOrNull {
                        it.id == affectedStory.groupId
                    }
                    val story = group?.stories?.firstOrNull {
                        it.id == affectedStory.storyId
                    }
                    story?.let { refreshStoryConditions(it) }
                }
            }
        }
    }
}

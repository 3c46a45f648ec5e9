// Stand-in for the shoppable-stories SDK's public API (com.fentavio.peltedor, an outside library not
// served by the registry): StoryGroupType, with the members the grocery module calls.
package com.fentavio.peltedor

/**
 * Kind of a story group: a regular group, an ad group inserted between groups, or a
 * user-generated moments group.
 */
enum class StoryGroupType {
    Default,
    Ad,
    MomentsDefault,
}

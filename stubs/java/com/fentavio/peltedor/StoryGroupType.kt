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

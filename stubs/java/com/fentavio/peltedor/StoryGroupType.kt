// Stand-in for the stories SDK's story group kinds (com.fentavio.peltedor), an outside SDK that the
// tree lacks; the SDK's internals left out of the build (data/, storylypresenter/) name them.
package com.fentavio.peltedor

/**
 * Kind of a story group: an ad group inserted between groups, or a user-generated moments group.
 */
enum class StoryGroupType {
    Ad,
    MomentsDefault,
}

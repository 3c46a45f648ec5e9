// Stand-in for the Sendbird Chat SDK v4 internal runOnThreadOption: runs a callback on the thread
// chosen in the SDK options; in this stand-in callbacks run at once on the calling thread.
package com.sendbird.android.internal.utils

fun <T> runOnThreadOption(target: T, block: (T) -> Unit) {
    block(target)
}

/*
 * Value type pairing a title with a mode integer, compared by both fields.
 */
package com.android.kit.model

class NightMode(private val title: String, val mode: Int) {
    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other !is NightMode)
            false
        else
            title == other.title && mode == other.mode
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Combines as 31·title.hashCode() + mode, matching equals so equal instances hash alike.
        result = 31 * result + mode
        return result
    }

    override fun toString(): String {
        return "NightMode(title=$title, mode=$mode)"
    }
}

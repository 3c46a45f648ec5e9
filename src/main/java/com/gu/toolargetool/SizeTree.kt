package com.gu.toolargetool

/**
 * Size of a bundle (or one of its keys) when written to a Parcel, with the sizes of its parts.
 */
data class SizeTree(val key: String, val totalSize: Int, val subTrees: List<SizeTree>)

/*
 * Measures a Bundle's parcelled size in bytes and splits it per key, by removing keys one at a
 * time and refilling the bundle from a copy afterwards.
 */
package com.gu.toolargetool

import android.os.Bundle
import android.os.Parcel

import java.util.ArrayList

fun sizeAsParcel(bundle: Bundle) =
    Parcel.obtain().run {
        try {
            writeBundle(bundle)
            dataSize()
        } finally {
            // Recycling in finally returns the pooled Parcel even when writing throws.
            recycle()
        }
    }

fun sizeTreeFromBundle(bundle: Bundle): SizeTree {
    val children = ArrayList<SizeTree>(bundle.size())
    val backup = Bundle(bundle)

    try {
        var previousSize = sizeAsParcel(bundle)

        // Each key's size is the drop in parcel size after removing it
        backup.keySet().forEach { key ->
            bundle.remove(key)
            val newSize = sizeAsParcel(bundle)
            children.add(SizeTree(key, previousSize - newSize, emptyList()))
            previousSize = newSize
        }
    } finally {
        // Restores removed keys even if measuring fails.
        bundle.putAll(backup)
    }
    return SizeTree("Bundle${System.identityHashCode(bundle)}", sizeAsParcel(bundle), children)
}

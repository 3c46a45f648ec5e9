/*
 * Holds one home-screen tile; priority and description are private to the class.
 */
package com.ixtatro.shoppercore.model

class HomeTile(val id: Int,
               val title: String,
               val icon: String?,
               val color: String?,
               private val priority: Int,
               val type: Int) {
      private var description = ""
}

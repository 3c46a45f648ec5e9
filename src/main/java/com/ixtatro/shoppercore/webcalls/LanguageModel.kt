/*
 * Immutable holder of a language entry: an integer icon, a name and a short form.
 */
package com.ixtatro.shoppercore.webcalls

class LanguageModel(val icon: Int, val language: String, val shortForm: String)

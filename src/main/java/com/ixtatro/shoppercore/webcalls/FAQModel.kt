/*
 * Immutable holder of an faq string, its description and a tag.
 */
package com.ixtatro.shoppercore.webcalls

class FAQModel(val faq: String, val description: String, val tag: String)

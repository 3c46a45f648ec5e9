package com.ixtatro.shoppercore.bus.event

/**
 * A store was chosen from the recipe flow.
 */
class RecipeStoreSelection

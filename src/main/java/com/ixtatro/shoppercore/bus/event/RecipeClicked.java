/*
 * Empty marker event, posted only to signal that a recipe was clicked.
 */
package com.ixtatro.shoppercore.bus.event;

public class RecipeClicked {
}

/*
 * Gson token that keeps the ArrayList<String> element type available at runtime.
 */
package com.ixtatro.shoppercore.ui.store.view.products

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class StringListTypeTokenTwo : TypeToken<ArrayList<String>>()

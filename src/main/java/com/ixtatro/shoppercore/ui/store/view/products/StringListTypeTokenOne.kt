/*
 * Gson type token that carries the generic type ArrayList<String> for deserialization.
 */
package com.ixtatro.shoppercore.ui.store.view.products

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class StringListTypeTokenOne : TypeToken<ArrayList<String>>()

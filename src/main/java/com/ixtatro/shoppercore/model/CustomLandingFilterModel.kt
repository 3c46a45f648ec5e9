/*
 * Holds one filter of a landing section; its setters are private, so the values come only from
 * Gson parsing, and nameToDisplay picks the language.
 */
package com.ixtatro.shoppercore.model

import android.text.TextUtils
import com.ixtatro.shoppercore.utils.AppUtils
import com.google.gson.annotations.SerializedName

class CustomLandingFilterModel {
    @SerializedName(value = "type")
    var type = 0
        private set

    @SerializedName(value = "name")
    var name: String? = null
        private set

    @SerializedName(value = "name_ar")
    var nameAR: String? = null
        private set

    @SerializedName(value = "query")
    var query: String? = null
        private set

    @SerializedName(value = "priority")
    var priority = 0
        private set

    /**
     * Prefers nameAR in Arabic unless it is null or empty, and otherwise uses name.
     */
    val nameToDisplay: String?
        get() = if (AppUtils.isArabic() && !TextUtils.isEmpty(nameAR)) {
            nameAR
        } else name
}

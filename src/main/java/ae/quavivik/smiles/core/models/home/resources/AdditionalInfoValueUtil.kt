/*
 * Turns a JSON array of key/value objects into a HashMap, returning an empty map for null or empty
 * input.
 */
package ae.quavivik.smiles.core.models.home.resources

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AdditionalInfoValueUtil {
    companion object {
        @JvmStatic
        fun stringToHashMap(additionalInfoValue: String?): HashMap<String, String> {
            val hashMap: HashMap<String, String> = HashMap<String, String>()
            if (!TextUtils.isEmpty(additionalInfoValue) && null != additionalInfoValue) {
                // Malformed JSON makes Gson throw, and nothing here catches it; a literal null
                // parses to null and is skipped below.
                val requestModuleData = Gson().fromJson(
                    additionalInfoValue,
                    object : TypeToken<List<Resource>>() {
                    }.type
                ) as List<Resource>?
                requestModuleData?.let {
                    for (model in it) {
                        // Entries lacking key or value are dropped; a repeated key keeps its last
                        // value, so [{a,1},{a,2}] gives a=2.
                        model.key?.let { key ->
                            model.value?.let { value ->
                                hashMap.put(key, value)
                            }
                        }
                    }
                }
            }
            return hashMap
        }
    }
}

/*
 * Holds A/B test assignments for the home screen and store page, read from Firebase Remote Config
 * and shared through one lazily created instance. initialize chooses the Remote Config instance,
 * sets a zero fetch interval, requests an installation token and starts fetch. When the fetch
 * completes, its listener either copies remote string keys into homeVariant and storePageVariant
 * through setVariant, or writes baseline values. Screens read the results through getHomeVariant
 * and getStoreVariant. Until the fetch completes, they see the getDefaultMaps values and an empty
 * home map.
 */
package com.ixtatro.shoppercore.data.remote

import android.util.Log
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.data.ABTestHomeVariants
import com.ixtatro.shoppercore.data.ABTestStorePageVariants
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

private const val TAG = "RemoteConfigManagerTest"

class ABTestManager {


    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var token: String? = null
    /**
     * Flags here are only ever set to true and never removed, so a later fetch can add flags but
     * not clear earlier ones.
     */
    private var homeVariant: MutableMap<ABTestHomeVariants, Boolean> = mutableMapOf()
    /**
     * Seeded with the default triple so getStoreVariant returns baseline values even before any
     * fetch completes.
     */
    private var storePageVariant: MutableMap<ABTestStorePageVariants, String> =
            getDefaultMaps()
    private var homeVariantName = "Baseline"
    private var storeVariantName = "Baseline"

    private fun setVariant() {
        // Each flag is set only when its remote string is exactly "true". For example, hide_banner
        // "true" with the other two "false" sets only HideBanners and leaves Baseline unset.
        if (remoteConfig.getString("hide_banner") == "true")
            homeVariant[ABTestHomeVariants.HideBanners] = true
        if (remoteConfig.getString("show_image_categories") == "true")
            homeVariant[ABTestHomeVariants.ShowImageCategories] = true
        if (remoteConfig.getString("show_grid_layout") == "true")
            homeVariant[ABTestHomeVariants.ShowGridLayout] = true
        // Baseline is set only when all three strings are exactly "false"; any other mix,
        // including an empty value, leaves it unset.
        if (
                remoteConfig.getString("hide_banner") == "false"
                &&
                remoteConfig.getString("show_image_categories") == "false"
                &&
                remoteConfig.getString("show_grid_layout") == "false"
        )
            homeVariant[ABTestHomeVariants.Baseline] = true

        homeVariantName = remoteConfig.getString("variant_name")


        //Store Variant
        storeVariantName = remoteConfig.getString("store_variant")
        // An empty store_variant is stored as "Baseline".
        if (storeVariantName?.isEmpty() == true)
            storeVariantName = "Baseline"

        // "two_row" and "three_row" are copied as they are, and an empty value resets to
        // "two_row". Any other value keeps the earlier entry, which starts as "two_row".
        if (remoteConfig.getString("category_style") == "two_row")
            storePageVariant[ABTestStorePageVariants.CategoryStyle] = "two_row"
        if (remoteConfig.getString("category_style") == "three_row")
            storePageVariant[ABTestStorePageVariants.CategoryStyle] = "three_row"

        if (remoteConfig.getString("category_style")?.isEmpty() == true)
            storePageVariant[ABTestStorePageVariants.CategoryStyle] = "two_row"

        // Same scheme as category_style: "true" or "false" is copied, empty becomes "true", and
        // anything else keeps the earlier entry.
        if (remoteConfig.getString("show_product_section") == "true")
            storePageVariant[ABTestStorePageVariants.ShowProductSection] = "true"
        if (remoteConfig.getString("show_product_section") == "false")
            storePageVariant[ABTestStorePageVariants.ShowProductSection] = "false"

        if (remoteConfig.getString("show_product_section")?.isEmpty() == true)
            storePageVariant[ABTestStorePageVariants.ShowProductSection] = "true"

        // Only these four names overwrite the variant entry. An unknown name keeps the earlier
        // entry, while storeVariantName still holds the raw string.
        if (remoteConfig.getString("store_variant") == "Bottom Sheet Categories")
            storePageVariant[ABTestStorePageVariants.variant] = "Bottom Sheet Categories"
        if (remoteConfig.getString("store_variant") == "Horizontal Categories")
            storePageVariant[ABTestStorePageVariants.variant] = "Horizontal Categories"
        if (remoteConfig.getString("store_variant") == "Vertical Categories")
            storePageVariant[ABTestStorePageVariants.variant] = "Vertical Categories"
        if (remoteConfig.getString("store_variant") == "Baseline")
            storePageVariant[ABTestStorePageVariants.variant] = "Baseline"

        if (remoteConfig.getString("store_variant")?.isEmpty() == true)
            storePageVariant[ABTestStorePageVariants.variant] = "Baseline"

        Log.d(
                TAG,
                "init test:" + remoteConfig.getString("store_variant") + remoteConfig.getString("variant_name")
        )

    }


    /**
     * Returns at once, and the listener runs later, so getters called in between return earlier
     * values. On failure the store map gets the default triple and Baseline is added to the home
     * flags beside any set by an earlier fetch.
     */
    fun fetch() {
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                setVariant()
            } else {
                homeVariant[ABTestHomeVariants.Baseline] = true

                //Store Variant
                storeVariantName = "Baseline"
                storePageVariant[ABTestStorePageVariants.variant] = "Baseline"
                storePageVariant[ABTestStorePageVariants.ShowProductSection] = "true"
                storePageVariant[ABTestStorePageVariants.CategoryStyle] = "two_row"

            }
        }

    }


    /**
     * A zero minimum interval lets every fetch go to the server instead of reusing recently
     * fetched values.
     */
    private val configSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = 0
    }

    /**
     * Must run before fetch or setVariant, because remoteConfig is lateinit and reading it earlier
     * throws.
     */
    fun initialize() {
        remoteConfig =
                if (ShopperInitializer.initializeShopper().isSmiles) Firebase.remoteConfig(FirebaseApp.getInstance("secondary")) else {
                    FirebaseRemoteConfig.getInstance()
                }
        remoteConfig.setConfigSettingsAsync(configSettings)
        Log.d("RemoteConfigManager", "init:")
        getAuthToken()
        fetch()
    }

    /**
     * getToken(true) forces a fresh installation token. A failure only logs, and token keeps any
     * earlier value.
     */
    fun getAuthToken() {
        if (ShopperInitializer.initializeShopper().isSmiles)
            FirebaseInstallations.getInstance(FirebaseApp.getInstance("secondary")).getToken(true)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val idToken = task.result?.token
                            token = idToken
                            Log.d("Installations", "Installation auth token received")
                        } else {
                            Log.e("Installations", "Unable to get Installation auth token")
                        }
                    } else
            FirebaseInstallations.getInstance().getToken(true)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val idToken = task.result?.token
                            token = idToken
                            Log.d("Installations", "Installation auth token received")
                        } else {
                            Log.e("Installations", "Unable to get Installation auth token")
                        }
                    }

    }

    /**
     * Returns a new map on each call. It also runs during construction to seed storePageVariant.
     */
    fun getDefaultMaps(): MutableMap<ABTestStorePageVariants, String> {
        return hashMapOf<ABTestStorePageVariants, String>().apply {
            put(ABTestStorePageVariants.variant, "Baseline")
            put(ABTestStorePageVariants.ShowProductSection, "true")
            put(ABTestStorePageVariants.CategoryStyle, "two_row")
        }
    }

    /**
     * A key never set reads as false.
     */
    fun getHomeVariant(variantKey: ABTestHomeVariants): Boolean {
        return this.homeVariant[variantKey] ?: false
    }

    /**
     * A key with no entry reads as an empty string.
     */
    fun getStoreVariant(variantKey: ABTestStorePageVariants): String {
        return this.storePageVariant[variantKey] ?: ""
    }

    companion object {

        private var instance: ABTestManager? = null

        /**
         * Builds the instance on first call and returns the same one afterwards. Building it does
         * not call initialize, so a caller must do that.
         */
        fun getInstance(): ABTestManager {
            if (instance == null) {
                instance = ABTestManager()
            }
            return instance!!
        }
    }
}

package com.ixtatro.shoppercore.data

/**
 * Store page A/B test settings from remote config; each has a string value.
 */
enum class ABTestStorePageVariants {
    CategoryStyle,
    ShowProductSection,

    /**
     * The store page layout ("Baseline", "Bottom Sheet Categories", "Horizontal Categories",
     * "Vertical Categories").
     */
    StoreVariant;

    companion object {
        val variant: ABTestStorePageVariants
            get() = StoreVariant
    }
}

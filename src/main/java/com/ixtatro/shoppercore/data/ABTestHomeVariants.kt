package com.ixtatro.shoppercore.data

/**
 * Home page A/B test flags from remote config.
 */
enum class ABTestHomeVariants {
    Baseline,
    HideBanners,
    ShowImageCategories,
    ShowGridLayout
}

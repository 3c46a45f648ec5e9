package com.ixtatro.shoppercore.data

/**
 * The A/B experiments whose exposure is reported.
 */
enum class ABExperimentType {
    HomePage,
    StorePage
}

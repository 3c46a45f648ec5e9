package com.ixtatro.cs

/**
 * Represents the variant of the IxtaTro application.
 *
 * - SHOPPER: Customer-facing application
 * - PICKER: Picker-facing application
 */
enum class ApplicationVariant {
    SHOPPER,
    /**
     * Only PICKER routes Desk tickets to the retailer-agents group; every other variant uses
     * shopper-agents.
     */
    PICKER
}

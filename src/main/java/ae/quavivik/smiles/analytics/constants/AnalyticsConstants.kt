package ae.quavivik.smiles.analytics.constants

/**
 * Event names and event parameter keys sent to the analytics services.
 */
object AnalyticsConstants {
    const val KEY_APP_ISE_MAMBA_HOME_EVENT = "app_ice_mamba_home"
    const val KEY_TITLE_DELIVERED = "title_delivered"
    const val BANNER_CLICKED = "banner_clicked"

    const val ACCOUNT_TYPE = "account_type"
    const val BIRTHDAY = "birthday"
    const val NATIONALITY_ID = "nationality_id"
    const val LAST_TRANSACTION_DATE = "last_transaction_date"
    const val LAST_ACTIVITY_DATE = "last_activity_date"
    const val TITLE = "title"
    const val BANNER_ID = "banner_id"
}

/**
 * User property names set on the analytics services (and as Crashlytics custom keys).
 */
object AnalyticsPropertyConstants {
    const val ACCOUNT_TYPE = "account_type"
    const val REWARDS_POINTS = "rewards_points"
    const val REWARDS_TIER = "rewards_tier"
    const val VOUCHERS = "vouchers"
}

/**
 * User property names set on Crashlytics reports.
 */
object AnalyticsUserProperties {
    const val ACCOUNT_TYPE = "account_type"
}

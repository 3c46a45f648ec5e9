package ae.quavivik.smiles.base.viewmodel

/*
 * The names BaseSectionsViewModel gives to the section collectors of this package.
 */
typealias CollectionsCollector = CollectionsListCollector
typealias ManCityUpdateCollector = ManCityLatestUpdateCollector
typealias SmilesSubscriptionCollector = SmileSubscriptionCollector
typealias CuisinesCollector = CuisinesListCollector
typealias SubscriptionBannerV2Collector = SubscriptionBannerCollector
typealias OffersFiltersCollector = FilterSortListCollector

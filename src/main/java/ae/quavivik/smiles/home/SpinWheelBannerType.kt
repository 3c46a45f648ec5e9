package ae.quavivik.smiles.home

/**
 * Spin Wheel Banner Types
 */
enum class SpinWheelBannerType {
    TYPE_BANNER,
    TYPE_FLOATING_WIDGET,
    /**
     * A non-null choice meaning neither banner nor floating widget.
     */
    TYPE_NONE
}

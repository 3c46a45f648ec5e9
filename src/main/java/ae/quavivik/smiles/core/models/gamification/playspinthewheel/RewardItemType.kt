/*
 * Maps integer reward item codes 0 through 7 to named constants. getRewardItemType scans the
 * constants in declaration order and returns the one whose code equals the input, or null for any
 * code outside that range.
 */
package ae.quavivik.smiles.core.models.gamification.playspinthewheel

enum class RewardItemType(val rewardItem: Int) {
    NOTHING(0),
    LUCKY_DEAL(1),
    SMILES_POINT(2),
    RAFFLE(3),
    LIFESTYLE(4),
    FLEXI_BOGO(5),
    UNLIMITED_FREE_DELIVERY(6),
    PARTNER_REDIRECTION(7);

    companion object {
        fun getRewardItemType(type: Int): RewardItemType? {
            val types = values()
            val length = types.size
            for (i in 0 until length) {
                val itemType = types[i]
                if (itemType.rewardItem == type) {
                    return itemType
                }
            }
            return null
        }
    }
}

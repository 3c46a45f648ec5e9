package ae.quavivik.smiles.foodorder

import androidx.compose.runtime.Composable

/**
 * The order history bag icon of the food order toolbar; draws the hoisted icon lambda.
 */
@Composable
internal fun FoodOrderBagIcon() {
    ComposableSingletonsFoodOrderScreen.`lambda-1`()
}

@file:Suppress("ClassName")

package ae.quavivik.smiles.foodorder

import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Composable lambdas hoisted out of the food order screen.
 */
internal object ComposableSingletonsFoodOrderScreen {

    /**
     * Food order bag icon.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.food_order_bag_new),
            contentDescription = null,
            modifier = Modifier.height(65.dp)
        )
    }

    /**
     * Empty content.
     */
    internal val `lambda-2`: @Composable () -> Unit = {}
}

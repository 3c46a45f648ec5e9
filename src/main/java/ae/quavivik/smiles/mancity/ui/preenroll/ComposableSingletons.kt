/*
 * Holds composable lambdas as mutable fields of one singleton object. lambda1 draws nothing.
 * lambda2 shows SubscriptionDataScreen with a Hilt-provided ManCityViewModel. playersLambda1 draws
 * a player-question heading.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.mancity.R
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

internal object ComposableSingletons {
  internal var lambda1: @Composable () -> Unit = { }

  /**
   * Both callbacks passed here are empty, so any events the screen reports through them are
   * dropped.
   */
  internal var lambda2: @Composable () -> Unit = {
      SubscriptionDataScreen(hiltViewModel<ManCityViewModel>(), {  }, { it: LifestyleOffer? -> })
  }

  /**
   * Runs in LazyItemScope, so it is meant for a lazy list item. It draws a heading of at most two
   * lines with 24dp of space below.
   */
  internal var playersLambda1: @Composable LazyItemScope.() -> Unit = {
      Text_Headline_M_22(
          modifier = Modifier.padding(bottom = 24.dp), text = stringResource(id = R.string.who_fav_player),
          maxLines = 2
      )
  }
}

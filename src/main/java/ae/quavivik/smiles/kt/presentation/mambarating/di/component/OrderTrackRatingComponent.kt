/*
 * Dagger component that takes shared bindings from AppComponent plus the per-view module, and
 * injects the order-rating bottom sheet through its single method.
 */
package ae.quavivik.smiles.kt.presentation.mambarating.di.component

import ae.quavivik.smiles.di.component.AppComponent
import ae.quavivik.smiles.kt.presentation.mambarating.OrderTrackRatingBottomSheet
import ae.quavivik.smiles.kt.presentation.mambarating.di.module.OrderTrackRatingMvpModule
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [OrderTrackRatingMvpModule::class])
interface OrderTrackRatingComponent {
    fun injectFoodTrackRatingFragment(foodOrderRating: OrderTrackRatingBottomSheet)
}

/*
 * Supplies the view passed into the module's constructor whenever the component needs an
 * OrderTrackRatingContract.View, so each module instance serves one view.
 */
package ae.quavivik.smiles.kt.presentation.mambarating.di.module

import ae.quavivik.smiles.kt.presentation.mambarating.mvp.OrderTrackRatingContract
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
class OrderTrackRatingMvpModule(private val view: OrderTrackRatingContract.View) {
    @Provides
    fun provideView(): OrderTrackRatingContract.View {
        return view
    }
}

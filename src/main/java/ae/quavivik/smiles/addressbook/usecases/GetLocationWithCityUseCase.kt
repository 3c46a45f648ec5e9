package ae.quavivik.smiles.addressbook.usecases

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Hilt's qualifier injects the application context, not an activity context.
 */
class GetLocationWithCityUseCase (
    @ApplicationContext private val context: Context,
) {

}

/*
 * An injectable class that keeps the application context and declares no members of its own.
 */
package ae.quavivik.smiles.addressbook.usecases

import javax.inject.Inject

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

class GetLocationWithCityUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {

}

/*
 * Supplies the CitiesViewModel key string as a Dagger Factory. get and the static provide both
 * return KeyModule.provide's value after checkNotNullFromProvides, which rejects a null result
 * from the provides method.
 */
package ae.quavivik.smiles.ui.addressbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@ScopeMetadata
public final class CitiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(CitiesViewModel_HiltModules$KeyModule.provide());
    }
}

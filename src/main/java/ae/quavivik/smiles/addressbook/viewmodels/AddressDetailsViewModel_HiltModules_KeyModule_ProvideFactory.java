/*
 * Dagger factory for the key-set string: get() delegates to static provide(). That method runs
 * KeyModule.provide() through Preconditions.checkNotNullFromProvides, so a null result throws
 * instead of entering the set.
 */
package ae.quavivik.smiles.addressbook.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@ScopeMetadata
public final class AddressDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AddressDetailsViewModel_HiltModules$KeyModule.provide());
    }
}

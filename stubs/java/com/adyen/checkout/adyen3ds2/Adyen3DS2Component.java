// Stand-in for Adyen Checkout 3DS2 (com.adyen.checkout:adyen3ds2): the component that runs 3DS2
// fingerprint/challenge actions. The 3DS2 SDK is not on this device, so handling an action reports
// a ComponentException to the error observers (no details are ever produced).
package com.adyen.checkout.adyen3ds2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import com.adyen.checkout.components.ActionComponentProvider;
import com.adyen.checkout.components.base.BaseActionComponent;
import com.adyen.checkout.components.model.payments.response.Action;
import com.adyen.checkout.core.exception.ComponentException;
import java.util.Arrays;
import java.util.List;

public final class Adyen3DS2Component extends BaseActionComponent<Adyen3DS2Configuration> {
    static final List<String> ACTION_TYPES = Arrays.asList("threeDS2Fingerprint", "threeDS2Challenge", "threeDS2");

    public static final ActionComponentProvider<Adyen3DS2Component, Adyen3DS2Configuration> PROVIDER = new Provider();

    public Adyen3DS2Component(@NonNull SavedStateHandle handle, @NonNull Application application, @NonNull Adyen3DS2Configuration configuration) {
        super(handle, application, configuration);
    }

    @Override
    public boolean canHandleAction(@NonNull Action action) { return ACTION_TYPES.contains(action.getType()); }

    @Override
    protected void handleActionInternal(@NonNull Activity activity, @NonNull Action action) throws ComponentException {
        // Every 3DS2 action fails here, whereas Adyen's component runs the fingerprint or
        // challenge through the 3DS2 SDK and emits the resulting action details.
        throw new ComponentException("3DS2 SDK is not available on this device; cannot handle " + action.getType());
    }

    static final class Provider implements ActionComponentProvider<Adyen3DS2Component, Adyen3DS2Configuration> {
        @NonNull
        @Override
        public <T extends SavedStateRegistryOwner & ViewModelStoreOwner> Adyen3DS2Component get(@NonNull T owner, @NonNull Application application, @NonNull Adyen3DS2Configuration configuration) {
            return get(owner, owner, application, configuration, null);
        }

        @NonNull
        @Override
        public Adyen3DS2Component get(@NonNull SavedStateRegistryOwner savedStateRegistryOwner, @NonNull ViewModelStoreOwner viewModelStoreOwner,
                                      @NonNull final Application application, @NonNull final Adyen3DS2Configuration configuration, @Nullable Bundle defaultArgs) {
            AbstractSavedStateViewModelFactory factory = new AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                protected <VM extends ViewModel> VM create(@NonNull String key, @NonNull Class<VM> modelClass, @NonNull SavedStateHandle handle) {
                    return (VM) new Adyen3DS2Component(handle, application, configuration);
                }
            };
            return new ViewModelProvider(viewModelStoreOwner, factory).get(Adyen3DS2Component.class);
        }

        @Override public boolean requiresConfiguration() { return true; }
        @Override public boolean canHandleAction(@NonNull Action action) { return ACTION_TYPES.contains(action.getType()); }
        @Override public boolean requiresView(@NonNull Action action) { return false; }
        @NonNull @Override public List<String> getSupportedActionTypes() { return ACTION_TYPES; }
        @Override public boolean providesDetails() { return true; }
    }
}

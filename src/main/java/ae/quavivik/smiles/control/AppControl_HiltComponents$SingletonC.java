/*
 * Root Dagger component of the app: it holds @Singleton bindings from the networking, analytics,
 * repository and application-context modules, and its builder modules create the activity-retained
 * and service subcomponents, which inherit all of these bindings. Through its entry-point
 * interfaces, Hilt's managers get the retained-component and service builders and the fragment
 * context flag from the single instance.
 */
package ae.quavivik.smiles.control;

import ae.quavivik.smiles.analytics.di.AnalyticsModule;
import ae.quavivik.smiles.analytics.di.SectionsAnalytics;
import ae.quavivik.smiles.core.data.di.DataRepositoryModule;
import ae.quavivik.smiles.core.data.di.LocationRepositoryModule;
import ae.quavivik.smiles.network.di.NetworkingModule;
import ae.quavivik.smiles.network.di.NetworkingModuleOSM;
import ae.quavivik.smiles.network.di.OSMNetworkingModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Singleton;

/**
 * The two DataRepositoryModule and LocationRepositoryModule entries are different classes; the
 * kt.di ones carry their full package because the simple names already belong to the core.data.di
 * imports.
 */
@Component(
    modules = {
      AnalyticsModule.class,
      AppControl_HiltComponents$ActivityRetainedCBuilderModule.class,
      AppControl_HiltComponents$ServiceCBuilderModule.class,
      ApplicationContextModule.class,
      DataRepositoryModule.class,
      ae.quavivik.smiles.kt.di.DataRepositoryModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      LocationRepositoryModule.class,
      ae.quavivik.smiles.kt.di.LocationRepositoryModule.class,
      NetworkingModule.class,
      NetworkingModuleOSM.class,
      OSMNetworkingModule.class,
      SectionsAnalytics.class
    }
)
@Singleton
public abstract class AppControl_HiltComponents$SingletonC implements AppControl_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
}

/*
 * Sets the presenter field on a PointsSummaryActivity from a Provider. injectMembers fetches a
 * presenter from the provider each time it is called and hands it to the static setter, which
 * writes the package-private field directly.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.playwin.mvp.PointsSummaryPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PointsSummaryActivity_MembersInjector implements MembersInjector<PointsSummaryActivity> {
    private final Provider<PointsSummaryPresenter> pointsSummaryPresenterProvider;

    public PointsSummaryActivity_MembersInjector(Provider<PointsSummaryPresenter> pointsSummaryPresenterProvider) {
        this.pointsSummaryPresenterProvider = pointsSummaryPresenterProvider;
    }

    @Override
    public void injectMembers(PointsSummaryActivity instance) {
        // Whether get() returns a new or shared presenter depends on the scope bound to the
        // provider.
        injectPointsSummaryPresenter(instance, pointsSummaryPresenterProvider.get());
    }

    /**
     * Static, so the presenter can be assigned without creating an injector instance.
     */
    @InjectedFieldSignature("ae.quavivik.smiles.playwin.PointsSummaryActivity.pointsSummaryPresenter")
    public static void injectPointsSummaryPresenter(PointsSummaryActivity instance,
            PointsSummaryPresenter pointsSummaryPresenter) {
        instance.pointsSummaryPresenter = pointsSummaryPresenter;
    }
}

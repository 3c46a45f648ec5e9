/*
 * Fills FAQActivity's injected presenter field. injectMembers takes a value from the provider on
 * each call and assigns it straight to the field, which works because both classes share a
 * package.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.helpandsupport.mvp.FAQActivityPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FAQActivity_MembersInjector implements MembersInjector<FAQActivity> {

    private final Provider<FAQActivityPresenter> faqActivityPresenterProvider;

    public FAQActivity_MembersInjector(Provider<FAQActivityPresenter> faqActivityPresenterProvider) {
        this.faqActivityPresenterProvider = faqActivityPresenterProvider;
    }

    @Override
    public void injectMembers(FAQActivity instance) {
        injectFaqActivityPresenter(instance, faqActivityPresenterProvider.get());
    }

    /**
     * Static, so a caller can inject a presenter it already holds without going through the
     * provider.
     */
    @InjectedFieldSignature("ae.quavivik.smiles.helpandsupport.FAQActivity.faqActivityPresenter")
    public static void injectFaqActivityPresenter(FAQActivity instance, FAQActivityPresenter faqActivityPresenter) {
        instance.faqActivityPresenter = faqActivityPresenter;
    }
}

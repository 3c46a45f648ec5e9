/*
 * Sets the activity's presenter field: injectMembers asks the stored provider for a presenter and
 * assigns it through the static helper, which can also be called on its own.
 */
package ae.quavivik.smiles.blockchain.landing;

import ae.quavivik.smiles.blockchain.landing.mvp.MembershipLandingPagePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MembershipLandingPageActivity_MembersInjector implements MembersInjector<MembershipLandingPageActivity> {
    @Override
    public void injectMembers(MembershipLandingPageActivity instance) {
        injectMembershipLandingPagePresenter(instance, membershipLandingPagePresenterProvider.get());
    }

    /**
     * Writes the field directly, so the activity's presenter field has to stay non-private for
     * this assignment to compile.
     */
    @InjectedFieldSignature("ae.quavivik.smiles.blockchain.landing.MembershipLandingPageActivity.membershipLandingPagePresenter")
    public static void injectMembershipLandingPagePresenter(MembershipLandingPageActivity instance,
            MembershipLandingPagePresenter membershipLandingPagePresenter) {
        instance.membershipLandingPagePresenter = membershipLandingPagePresenter;
    }

    /**
     * Supplied at construction and asked for a presenter each time injectMembers runs.
     */
    private final Provider<MembershipLandingPagePresenter> membershipLandingPagePresenterProvider;

    public MembershipLandingPageActivity_MembersInjector(
        Provider<MembershipLandingPagePresenter> membershipLandingPagePresenterProvider) {
        this.membershipLandingPagePresenterProvider = membershipLandingPagePresenterProvider;
    }
}

/*
 * Puts a presenter into the fragment's presenter field. Each injectMembers call asks the Provider
 * for a presenter and hands it to the static method. That method assigns the field directly, so
 * the field must stay non-private and in this package.
 */
package ae.quavivik.smiles.blockchain.landing;

import ae.quavivik.smiles.blockchain.landing.mvp.MembershipListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MembershipListFragment_MembersInjector implements MembersInjector<MembershipListFragment> {
  private final Provider<MembershipListPresenter> membershipListPresenterProvider;

  public MembershipListFragment_MembersInjector(Provider<MembershipListPresenter> membershipListPresenterProvider) {
    this.membershipListPresenterProvider = membershipListPresenterProvider;
  }

  @Override
  public void injectMembers(MembershipListFragment instance) {
    injectMembershipListPresenter(instance, membershipListPresenterProvider.get());
  }

  /**
   * Writes the field named in the annotation; renaming that field requires matching this method
   * and the annotation text.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.landing.MembershipListFragment.membershipListPresenter")
  public static void injectMembershipListPresenter(MembershipListFragment instance,
      MembershipListPresenter membershipListPresenter) {
    instance.membershipListPresenter = membershipListPresenter;
  }
}

/*
 * Fills the presenter field of a CBDCreditCardActivity. injectMembers takes one presenter from the
 * provider on each call and hands it to the static setter, which writes the package-private field
 * directly.
 */
package ae.quavivik.smiles.cbdcreditcard;

import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CBDCreditCardActivity_MembersInjector implements MembersInjector<CBDCreditCardActivity> {
	/**
	 * This provider is queried once per injectMembers call, so each activity gets whatever
	 * instance the provider returns at that moment.
	 */
	private final Provider<CBDCreditCardPresenter> cbdCreditCardPresenterProvider;

	public CBDCreditCardActivity_MembersInjector(Provider<CBDCreditCardPresenter> cbdCreditCardPresenterProvider) {
		this.cbdCreditCardPresenterProvider = cbdCreditCardPresenterProvider;
	}

	@Override
	public void injectMembers(CBDCreditCardActivity instance) {
		injectCbdCreditCardPresenter(instance, cbdCreditCardPresenterProvider.get());
	}

	@InjectedFieldSignature("ae.quavivik.smiles.cbdcreditcard.CBDCreditCardActivity.cbdCreditCardPresenter")
	public static void injectCbdCreditCardPresenter(CBDCreditCardActivity instance, CBDCreditCardPresenter cbdCreditCardPresenter) {
		// The direct write works only because the field is package-private and this class shares
		// its package.
		instance.cbdCreditCardPresenter = cbdCreditCardPresenter;
	}
}

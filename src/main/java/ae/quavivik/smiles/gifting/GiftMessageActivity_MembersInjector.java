package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.gifting.mvp.GiftingMessagePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GiftMessageActivity_MembersInjector implements MembersInjector<GiftMessageActivity> {
    /**
     * Writes the presenter straight into the activity field, so that field must stay non-private
     * and keep this exact name and type.
     */
    @InjectedFieldSignature("ae.quavivik.smiles.gifting.GiftMessageActivity.giftingMessagePresenter")
    public static void injectGiftingMessagePresenter(GiftMessageActivity instance, GiftingMessagePresenter giftingMessagePresenter) {
        instance.giftingMessagePresenter = giftingMessagePresenter;
    }
}

package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.gifting.mvp.GiftPreviewPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GiftPreviewActivity_MembersInjector implements MembersInjector<GiftPreviewActivity> {
    /**
     * Writes the presenter straight into the activity field, so that field must stay non-private
     * and keep this exact name and type.
     */
    @InjectedFieldSignature("ae.quavivik.smiles.gifting.GiftPreviewActivity.giftPreviewPresenter")
    public static void injectGiftPreviewPresenter(GiftPreviewActivity instance,
                                                  GiftPreviewPresenter giftPreviewPresenter) {
        instance.giftPreviewPresenter = giftPreviewPresenter;
    }
}

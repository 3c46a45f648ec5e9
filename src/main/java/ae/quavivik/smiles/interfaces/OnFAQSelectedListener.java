/*
 * Single-method callback that delivers a chosen FAQ object to its implementer.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.settings.getfaqs.FAQ;

public interface OnFAQSelectedListener {
    void selectFAQ(FAQ faq);
}

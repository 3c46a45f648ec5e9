/*
 * Shows FAQ detail entries as rows with a title and HTML content; tapping the title expands or
 * collapses the content and swaps the arrow icon. The Context passed in must also implement
 * DeepLinkInterface, because link taps in the content are routed through DeepLinkHelper with it.
 * On each bind the content HTML is parsed, and every link span is replaced by one that either
 * calls the deep-link handler or opens a web page. The replacement span passes along the
 * personalization source, which setPersonalizationSource can change from its default "app".
 */
package ae.quavivik.smiles.helpandsupport.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface;
import ae.quavivik.smiles.core.models.settings.getfaqdetails.FAQDetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class FAQDetailsAdapter extends RecyclerView.Adapter<FAQDetailsAdapter.ViewHolder> {

    private Context context;
    private List<FAQDetails> faqDetails;
    private DeepLinkInterface deepLinkInterface;
    /**
     * This is read when a link is tapped, not when it is bound, so changing it also affects rows
     * already on screen.
     */
    private String personalizationSource = "app";

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.content)
        TextView content;

        @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public FAQDetailsAdapter(List<FAQDetails> faqDetails, Context mContext) {
        this.faqDetails = faqDetails;
        this.context = mContext;

        // A Context without DeepLinkInterface fails the cast, and construction then fails with a
        // ClassCastException that names the context.
        try {
            deepLinkInterface = (DeepLinkInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TravelUrlInterface");
        }
    }

    /**
     * The new span copies the old span's start, end and flags, so the link covers the same text;
     * removing the URLSpan leaves only the new span on that range.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The check ignores case and matches anywhere in the URL, so "SMILES" in a path
                // also takes the deep-link branch.
                if (span.getURL().toLowerCase().contains("smiles")) {
                    DeepLinkHelper.handleURLSchema(span.getURL(), context, deepLinkInterface, false, personalizationSource, null);
                } else {
                    DeepLinkHelper.openWebPage(context, span.getURL());
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * The parsed text is copied into a SpannableStringBuilder so its spans can be replaced. For
     * example, content with one anchor around "Call us" yields one URLSpan covering characters 0
     * to 7.
     */
    private void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without this movement method the link spans would still be drawn, but taps would not
        // reach them.
        text.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public int getItemCount() {
        return faqDetails == null ? 0 : faqDetails.size();
    }

    public void setPersonalizationSource(String personalizationSource) {
        this.personalizationSource = personalizationSource;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final FAQDetails faqDetails = this.faqDetails.get(position);
        if (faqDetails != null) {

            // With no title there is nothing to tap, so the content is forced visible; when a
            // title exists, the content's visibility is left as it was.
            if (faqDetails.getFaqTitle() != null && !faqDetails.getFaqTitle().isEmpty()) {
                holder.title.setText(faqDetails.getFaqTitle());
                holder.title.setVisibility(View.VISIBLE);
            } else {
                holder.title.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
            }

            if (faqDetails.getFaqContent() != null) {
                setTextViewHTML(holder.content, faqDetails.getFaqContent());
            } else {
                // Clearing the text keeps a recycled holder from showing the previous row's
                // content.
                holder.content.setText(null);
            }

            // The expanded state lives only in this holder's views; the arrow points down when the
            // row is collapsed and up when it is open.
            holder.title.setOnClickListener(view -> {
                if (holder.content.getVisibility() == View.VISIBLE) {
                    holder.content.setVisibility(View.GONE);
                    holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_green, 0);
                } else {
                    holder.content.setVisibility(View.VISIBLE);
                    holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                }
            });

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq_details, parent, false);
        return new ViewHolder(itemView);

    }

}

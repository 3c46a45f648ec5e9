/*
 * Lists FAQ topics, one row per FAQ, each with a title, an optional subtitle and an image loaded
 * through ImageUtil. A tap anywhere on the row container hands the bound FAQ to the
 * OnFAQSelectedListener given at construction. The adapter itself keeps no selection state. The
 * list is kept by reference and is never copied or changed here.
 */
package ae.quavivik.smiles.helpandsupport.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.settings.getfaqs.FAQ;
import ae.quavivik.smiles.interfaces.OnFAQSelectedListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class FAQsAdapter extends RecyclerView.Adapter<FAQsAdapter.ViewHolder> {

    private Context mContext;
    private OnFAQSelectedListener onFAQSelectedListener;
    private List<FAQ> faqs;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.faq_image)
        ImageView faqImage;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.sub_title)
        TextView subTitle;

        @BindView(R.id.layout)
        View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public FAQsAdapter(List<FAQ> faqs, Context mContext, OnFAQSelectedListener onFAQSelectedListener) {
        this.faqs = faqs;
        this.mContext = mContext;
        this.onFAQSelectedListener = onFAQSelectedListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return faqs == null ? 0 : faqs.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final FAQ faq = faqs.get(position);

        if (faq != null) {

            // A null title leaves whatever text the TextView already holds.
            if (faq.getFaqTitle() != null)
                holder.title.setText(faq.getFaqTitle());

            // An empty subtitle is treated like a missing one and hidden with GONE, so it takes no
            // space in the row.
            if (faq.getFaqSubTitle() != null && !faq.getFaqSubTitle().isEmpty()) {
                holder.subTitle.setText(faq.getFaqSubTitle());
                holder.subTitle.setVisibility(View.VISIBLE);
            } else
                holder.subTitle.setVisibility(View.GONE);

            // The image loads only for a non-empty URL, otherwise the view's drawable is
            // cleared.
            if (faq.getFaqImg() != null && !faq.getFaqImg().isEmpty())
                ImageUtil.loadImage(mContext, faq.getFaqImg(), holder.faqImage);
            else
                holder.faqImage.setImageDrawable(null);

            // The listener captures this position's FAQ object, so a tap reports the item shown at
            // bind time. If no listener was given, taps do nothing.
            holder.layout.setOnClickListener(view -> {
                if (onFAQSelectedListener != null)
                    onFAQSelectedListener.selectFAQ(faq);
            });

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq, parent, false);
        return new ViewHolder(itemView);

    }

}

/*
 * Shows a list of redeem-instruction strings as RecyclerView rows, with one bullet-row binding per
 * holder. Each non-empty string is written into the row's text view, and LinkBuilder then applies
 * the link set from BaseActivity.getLinks for the adapter's context. A null list gives zero rows.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.adapters

import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.databinding.RowBulletInstructionsToRedeemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.klinker.android.link_builder.LinkBuilder
import org.apache.commons.lang3.StringUtils

class InstructionsToRedeemAdapter(private val mContext: Context,
                                  private val instructionsToRedeemList: List<String>?) : RecyclerView.Adapter<InstructionsToRedeemAdapter.InstructionsToRedeemViewHolder>() {
    override fun getItemCount(): Int {
        // A null list counts as zero items, so RecyclerView never asks this adapter to bind a
        // position.
        return instructionsToRedeemList?.size ?: 0
    }

    override fun onBindViewHolder(holder: InstructionsToRedeemViewHolder, position: Int) {
        if (instructionsToRedeemList != null) {
            val instructionToRedeem = instructionsToRedeemList[position]
            // Null or empty entries clear the row text and no links are built for them.
            if (!StringUtils.isEmpty(instructionToRedeem)) {

                holder.binding.instructionToRedeemText.text = instructionToRedeem

                // This runs after the text is set because LinkBuilder styles the view's current
                // text. It repeats on every bind, so a recycled row gets links for its new string
                // instead of keeping the old ones.
                LinkBuilder.on(holder.binding.instructionToRedeemText)
                    .addLinks(BaseActivity.getLinks(mContext)).build()
            } else {
                holder.binding.instructionToRedeemText.text = ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionsToRedeemViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return InstructionsToRedeemViewHolder(
                binding = RowBulletInstructionsToRedeemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }

    inner class InstructionsToRedeemViewHolder(val binding: RowBulletInstructionsToRedeemBinding) : RecyclerView.ViewHolder(binding.root)
}

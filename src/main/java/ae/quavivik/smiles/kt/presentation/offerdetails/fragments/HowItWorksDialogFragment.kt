package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.base.BaseFragment
import ae.quavivik.smiles.databinding.FragmentHowItWorksDialogBinding
import ae.quavivik.smiles.kt.presentation.offerdetails.adapters.HowItWorksFragmentAdapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

/**
 * "How it works" walkthrough: one HowItWorksFragment page per text, with its animation, dots
 * under the pages and an OK button. The button runs the listener given to onPositive, or closes
 * the dialog when there is none.
 */
class HowItWorksDialogFragment : DialogFragment() {

    lateinit var binding: FragmentHowItWorksDialogBinding
    private var gifImages: IntArray = IntArray(0)
    private var texts: Array<String> = emptyArray()
    private var positiveListener: View.OnClickListener? = null

    companion object {
        private const val IMAGES_KEY = "IMAGES_KEY"
        private const val TEXTS_KEY = "TEXTS_KEY"

        fun newInstance(gifImages: IntArray, texts: Array<String>): HowItWorksDialogFragment {
            val fragment = HowItWorksDialogFragment()
            fragment.arguments = Bundle().apply {
                putIntArray(IMAGES_KEY, gifImages)
                putStringArray(TEXTS_KEY, texts)
            }
            return fragment
        }
    }

    fun onPositive(listener: View.OnClickListener) {
        positiveListener = listener
    }

    /**
     * A page reports where its indicator placeholder sits in the window; the dots are moved to the
     * same height inside this dialog.
     */
    fun setIndicatorLocation(location: IntArray) {
        if (!::binding.isInitialized || location.size < 2) return
        val rootPos = IntArray(2)
        binding.root.getLocationInWindow(rootPos)
        binding.indicator.y = (location[1] - rootPos[1]).toFloat()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHowItWorksDialogBinding.inflate(inflater)
        arguments?.let {
            gifImages = it.getIntArray(IMAGES_KEY) ?: IntArray(0)
            texts = it.getStringArray(TEXTS_KEY) ?: emptyArray()
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val pages = ArrayList<BaseFragment>()
        texts.forEachIndexed { index, text ->
            pages.add(HowItWorksFragment.newInstance(gifImages.getOrElse(index) { 0 }, text))
        }
        binding.pager.adapter = HowItWorksFragmentAdapter(childFragmentManager, pages, gifImages)
        binding.indicator.setViewPager(binding.pager)
        binding.okButton.setOnClickListener { view ->
            positiveListener?.onClick(view) ?: dismiss()
        }
        return binding.root
    }
}

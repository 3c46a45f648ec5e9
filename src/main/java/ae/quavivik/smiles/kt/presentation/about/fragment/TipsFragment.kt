/*
 * Shows one tips tab, with a title, a subtitle and a list of tip subsections, using a TipsTab
 * passed in through the fragment arguments. newInstance stores the tab as a Parcelable under
 * TIPS_KEY. onCreateView inflates the binding, and onViewCreated must run after it so that it can
 * read the tab back, build the adapter and fill the views. The lateinit fields are set only in
 * onViewCreated and only when their data is present.
 */
package ae.quavivik.smiles.kt.presentation.about.fragment

import ae.quavivik.smiles.core.models.settings.getaboutsmiles.TipsTab
import ae.quavivik.smiles.databinding.FragmentTipsBinding
import ae.quavivik.smiles.kt.presentation.about.adapter.AboutSmilesTipsAdapter
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TipsFragment : Hilt_TipsFragment() {
    companion object {
        private const val TIPS_KEY = "TIPS_KEY"
        /**
         * A null tipsTab is still stored under TIPS_KEY. onViewCreated then reads null and leaves
         * the layout exactly as inflated.
         */
        fun newInstance(tipsTab: TipsTab?): TipsFragment {
            val fragment = TipsFragment()
            val args = Bundle()
            args.putParcelable(TIPS_KEY, tipsTab)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built from the hosting activity in onViewCreated but never read afterwards in this class.
     */
    private var dataBindingComponent: DataBindingComponent? = null
    private lateinit var mContext: Context
    private lateinit var binding: FragmentTipsBinding
    private lateinit var mTipsTab: TipsTab
    private lateinit var aboutSmilesTipsAdapter: AboutSmilesTipsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTipsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            mContext = it
        }
        activity?.let {
            dataBindingComponent = MyDataBindingComponent(it)
        }
        arguments?.let {
            // Checking for a non-null Parcelable first keeps the !! on the next line from
            // throwing. Without a tab, neither the layout manager nor any text is set.
            if (it.getParcelable<Parcelable>(TIPS_KEY) != null) {
                mTipsTab = it.getParcelable(TIPS_KEY)!!
                // The adapter is created only when tipSubSections is non-null. Otherwise
                // aboutSmilesTipsAdapter stays uninitialized.
                mTipsTab.tipSubSections?.let { tipSubSectionData ->
                    aboutSmilesTipsAdapter =
                        AboutSmilesTipsAdapter(mContext, requireActivity(), tipSubSectionData)
                }
                binding.tipsRecycler.layoutManager =
                    LinearLayoutManager(activity)
                binding.tipsRecycler.isNestedScrollingEnabled = false
                // The isInitialized guard avoids an UninitializedPropertyAccessException when the
                // tab had no subsections. In that case the recycler keeps no adapter and shows
                // nothing.
                if (::aboutSmilesTipsAdapter.isInitialized) {
                    binding.tipsRecycler.adapter = aboutSmilesTipsAdapter
                    aboutSmilesTipsAdapter.collapseAllParents()
                }
                // A null or empty title, or description below, leaves whatever text the layout
                // already holds instead of blanking it.
                mTipsTab.title?.let { title ->
                    if (title.isNotEmpty()) {
                        binding.title.text = mTipsTab.title
                    }
                }
                mTipsTab.description?.let { description ->
                    if (description.isNotEmpty()) {
                        binding.subTitle.text = mTipsTab.description
                    }
                }
            }
        }
    }
}

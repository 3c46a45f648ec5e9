/*
 * Shows one shortcuts tab. newInstance stores a parcelable ShortuctTab under a key. onViewCreated
 * reads it back, lists its shortcutSubSections in a horizontal RecyclerView and sets the title.
 * The context and data-binding component are captured first because the adapter constructor takes
 * them along with the hosting activity. If no tab was stored, nothing is bound and the layout
 * keeps its inflated content.
 */
package ae.quavivik.smiles.kt.presentation.about.fragment

import ae.quavivik.smiles.core.models.settings.getaboutsmiles.ShortuctTab
import ae.quavivik.smiles.databinding.FragmentShortcutsBinding
import ae.quavivik.smiles.kt.presentation.about.adapter.AboutSmilesShortCutsAdapter
import ae.quavivik.smiles.kt.presentation.about.adapter.ShortCutsMarginDecoration
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShortCutsFragment : Hilt_ShortCutsFragment() {
    private lateinit var binding: FragmentShortcutsBinding
    private lateinit var dataBindingComponent: DataBindingComponent
    private lateinit var mContext: Context
    private lateinit var mShortuctTab: ShortuctTab
    private lateinit var aboutSmilesShortCutsAdapter: AboutSmilesShortCutsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // Inflated without the container. The binding is kept so that onViewCreated can reach the
       // recycler and title views.
       binding = FragmentShortcutsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            mContext = it
        }
        activity?.let {
            dataBindingComponent = MyDataBindingComponent(activity = it)
        }
        arguments?.let { bundle ->
            if (bundle.getParcelable<ShortuctTab>("SHORTCUTS_KEY") != null) {
                // Reached only when the key holds a non-null tab, so newInstance(null) leaves the
                // list without an adapter and the title unchanged.
                mShortuctTab = bundle.getParcelable<Parcelable>("SHORTCUTS_KEY") as ShortuctTab
                aboutSmilesShortCutsAdapter = AboutSmilesShortCutsAdapter(
                    dataBindingComponent,
                    mContext,
                    requireActivity()
                )
                aboutSmilesShortCutsAdapter.submitList(mShortuctTab.shortcutSubSections)
                with(binding.rvShortcutsOption) {
                    layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    addItemDecoration(ShortCutsMarginDecoration(mContext))
                    adapter = aboutSmilesShortCutsAdapter
                }
                // The title is replaced only when non-null and non-empty; otherwise the layout's
                // own text stays.
                if (!mShortuctTab.title.isNullOrEmpty()) binding.title.text = mShortuctTab.title
            }
        }
    }

    companion object {
        fun newInstance(shortcutTab: ShortuctTab?) =
            ShortCutsFragment().apply {
                arguments = Bundle().apply {
                    // Must use the same key that onViewCreated reads; a null tab is stored as it
                    // is and ignored there.
                    putParcelable("SHORTCUTS_KEY", shortcutTab)
                }
            }
    }

}

/*
 * Shows one page of a how-it-works sequence: a text and an animation resource taken from the
 * arguments that newInstance builds. onCreateView reads the arguments before initUI, so the text
 * is already known when it is set, and onViewCreated then starts the animation. After the first
 * layout pass, the page measures where its indicator sits in the window and passes that position
 * to its parent fragment, which must be a HowItWorksDialogFragment.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.base.BaseFragment
import ae.quavivik.smiles.databinding.FragmentHowItWorksBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import java.util.Objects

class HowItWorksFragment : BaseFragment() {

    /**
     * Animation resource id from the arguments, 0 until they are read.
     */
    private var gifImage: Int = 0
    private var textS: String? = null
    private var rootView: View? = null
    lateinit var binding: FragmentHowItWorksBinding

    companion object {

        fun newInstance(gifImage: Int, text: String?): HowItWorksFragment {
            val args = Bundle()
            args.putInt("IMAGE_KEY", gifImage)
            args.putString("TEXT_KEY", text)
            val fragment = HowItWorksFragment()
            fragment.arguments = args
            return fragment
        }

    }

    private fun initUI() {
        binding.text.text = textS
        // A window position is only valid after layout, so the measurement waits for a global
        // layout pass and unregisters itself to run once.
        rootView!!.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    rootView!!.viewTreeObserver
                        .removeOnGlobalLayoutListener(this);
                    rootView!!.viewTreeObserver
                        .removeOnGlobalLayoutListener(this);

                    // getLocationInWindow fills x at index 0 and y at index 1. requireNonNull
                    // throws when there is no parent fragment, and the cast fails if the parent is
                    // another type.
                    val imgPos = IntArray(2)
                    binding.indicator.getLocationInWindow(imgPos)
                    (Objects.requireNonNull(parentFragment) as HowItWorksDialogFragment).setIndicatorLocation(imgPos)

                }
            })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHowItWorksBinding.inflate(inflater)
        rootView = binding.root
        // Without arguments the defaults stay: no text and resource 0.
        if (arguments != null) {
            gifImage = requireArguments().getInt("IMAGE_KEY")
            textS = requireArguments().getString("TEXT_KEY")
        }
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAnimation()
    }

    fun startAnimation() {
        // Any exception or OutOfMemoryError from loading or playing the animation is caught and
        // printed, so the page stays shown without the animation.
        try {
            binding.gifImageView.setAnimation(gifImage)
            binding.gifImageView.playAnimation()

        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


}

/*
 * Shows one savings category as a donut pie chart with a matching list below it, or an empty-state
 * layout when there is nothing to show. The category comes in through the fragment arguments set
 * by newInstance and is read in onCreateView. Once the view exists, initUI starts observing the
 * view model's result and then asks it for savings by the category's duration and categoryInfo
 * flag. When a success arrives, that flag picks the data: the first year's per-category savings,
 * or the savings of every year. The same data feeds both the chart and the RecyclerView adapter.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings.fragment

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.CategoryWiseSavings
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.GetLifetimeSavingsResponse
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.LifetimeSavings
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.YearWiseSavings
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategory
import ae.quavivik.smiles.databinding.FragmentLifeSavingListingBinding
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.lifetimesavings.LifeSavingActivity
import ae.quavivik.smiles.kt.presentation.lifetimesavings.adapter.LifeSavingCategoryWiseListingAdapter
import ae.quavivik.smiles.kt.presentation.lifetimesavings.adapter.LifeSavingYearWiseListingAdapter
import ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels.LifeSavingViewModel
import ae.quavivik.smiles.network.model.ResultData
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so the view model behind viewModels() can be injected. Everything it shows
 * depends on lifeSavingCategory; if that is null, no request is sent and the chart stays blank.
 */
@AndroidEntryPoint
class LifeSavingListingFragment : Hilt_LifeSavingListingFragment() {
    /**
     * Span that swaps the paint's typeface. As a MetricAffectingSpan it sets the typeface while
     * text is measured as well as while it is drawn, so line widths in the chart's centre text are
     * computed with the same font they are drawn in.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

    /**
     * Assigned in onCreateView; any access before that throws, so all UI work starts from
     * onViewCreated or later.
     */
    private lateinit var binding: FragmentLifeSavingListingBinding
    /**
     * View model scoped to this fragment; it supplies both the LiveData observed in initUI and the
     * request call.
     */
    private val lifeSavingViewModel: LifeSavingViewModel by viewModels()
    /**
     * Passed to both list adapters; stays null if no activity was attached when the view was
     * created.
     */
    private var dataBindingComponent: MyDataBindingComponent? = null
    /**
     * Read from arguments. duration and categoryInfo set the request, and categoryInfo chooses the
     * category-wise or year-wise path.
     */
    private var lifeSavingCategory: LifetimeSavingCategory? = null
    private var lifeSavingYearWiseListingAdapter: LifeSavingYearWiseListingAdapter? = null
    private var lifeSavingCategoryWiseListingAdapter: LifeSavingCategoryWiseListingAdapter? = null
    /**
     * Last successful response, kept even when the empty layout was shown for it.
     */
    private var getLifetimeSavingsResponse: GetLifetimeSavingsResponse? = null


    companion object {
        /**
         * Bundle key shared by newInstance (write) and onCreateView (read).
         */
        private const val LIFE_SAVING_CATEGORY = "life_saving_category_key"

        /**
         * Puts the category into the arguments bundle, which the framework restores when the
         * fragment is recreated, so the category is not lost.
         */
        fun newInstance(lifeSavingCategory: LifetimeSavingCategory): LifeSavingListingFragment {
            val fragment = LifeSavingListingFragment()
            val bundle = Bundle()
            bundle.putParcelable(LIFE_SAVING_CATEGORY, lifeSavingCategory)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLifeSavingListingBinding.inflate(inflater)
        // Builds the binding component from the hosting activity; if activity is null the field
        // keeps its previous value.
        this.let { activity?.let { it1 -> MyDataBindingComponent(it1) } }
            ?.let { dataBindingComponent = it }
        arguments?.let {
            // Read here so it is set before onViewCreated calls initUI, which needs it to send the
            // request.
            lifeSavingCategory = it.getParcelable(LIFE_SAVING_CATEGORY)
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because initUI needs binding and viewLifecycleOwner.
        initUI()
    }

    /**
     * Adds up totalSavings across the list, e.g. [120, 0, 30] gives 150. The observer shows the
     * chart and list only when the total is above 0. A null element or null totalSavings throws
     * because of the !!.
     */
    private fun getTotalCategoryWiseSavings(categoryWiseSavings: ArrayList<CategoryWiseSavings>): Int {
        var totalCategoryWiseSavings = 0
        for (i in categoryWiseSavings.indices) {
            totalCategoryWiseSavings += categoryWiseSavings[i]?.totalSavings!!
        }
        return totalCategoryWiseSavings
    }

    /**
     * Sets the chart up as a non-rotating donut with no legend, no entry labels and no tap
     * highlight, with the centre text built from overallSavings. It then loads slices using the
     * same rule as the observer: categoryInfo true takes yearWiseSavings[0].categoryWiseSavings,
     * otherwise the whole yearWiseSavings list. get(0) throws on an empty year list.
     */
    private fun initPieChart(lifetimeSavingsResponse: GetLifetimeSavingsResponse) {
        binding.pieChart.apply {
            description.isEnabled = false
            setUsePercentValues(false)
            setDrawEntryLabels(false)
            setExtraOffsets(5f, 10f, 5f, 5f)
            dragDecelerationFrictionCoef = 0.95f
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)
            // Both radii are percentages of the chart radius, so the 65 to 72 band forms a
            // translucent white ring (alpha 110 of 255) around the hole.
            holeRadius = 65f

            transparentCircleRadius = 72f

            setDrawCenterText(true)

            isRotationEnabled = false
            isHighlightPerTapEnabled = false
            // Slices sweep in over 1400 ms; the call is made before the data is set, so the
            // animation plays once the data arrives.
            animateY(1400, Easing.EaseInOutQuad)
            centerText =
                generateCenterSpannableText(lifetimeSavingsResponse.lifetimeSavingsDetails?.overallSavings?.lifetimeSavings)
            legend.isEnabled = false
            // With no category, no data is set and the chart keeps its no-data state.
            if (lifeSavingCategory != null) {
                if (lifeSavingCategory?.categoryInfo!!) {
                    lifetimeSavingsResponse.lifetimeSavingsDetails?.overallSavings?.yearWiseSavings?.get(0)?.categoryWiseSavings?.let {
                        setDataForCategoryWiseSavings(it)
                    }
                } else {
                    lifetimeSavingsResponse.lifetimeSavingsDetails?.overallSavings?.yearWiseSavings?.let {
                        setDataForYearWiseSavings(it)
                    }
                }
            }
        }

        // Replaces the blank no-data text set in initUI, so the message appears only once a
        // response has been handled.
        binding.pieChart.setNoDataText("No chart data available.")
    }

    /**
     * Same summation as getTotalCategoryWiseSavings, but over years; the year-wise branch of the
     * observer uses it as its above-zero gate.
     */
    private fun getTotalYearWiseSavings(yearWiseSavings: ArrayList<YearWiseSavings>): Int {
        var totalYearWiseSavings = 0
        for (i in yearWiseSavings.indices) {
            totalYearWiseSavings += yearWiseSavings[i]?.totalSavings!!
        }
        return totalYearWiseSavings
    }

    /**
     * Builds two lines: the total description followed by a newline, then the description text.
     * Ranges are measured by valueText.length, which includes the newline. For valueText "250\n"
     * (length 4), indices 0 to 4 get size s21 and the first typeface, and 4 to the end get size
     * s11 and the second typeface. The grey colour span covers the whole string.
     */
    private fun generateCenterSpannableText(lifetimeSavings: LifetimeSavings?): SpannableString {
        val valueText = lifetimeSavings?.totalYearWiseSavingDescription + "\n"
        val statsText = lifetimeSavings?.description
        // The first font styles the value line and the second styles the description;
        // Typeface.create applies BOLD to each.
        val regularFont = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
        val mediumFont = ResourcesCompat.getFont(requireContext(), R.font.lato_semibold)
        val typefaceRegular = Typeface.create(regularFont, Typeface.BOLD)
        val typefaceMedium = Typeface.create(mediumFont, Typeface.BOLD)
        val spannableString = SpannableString(valueText + statsText)
        spannableString.setSpan(
            AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.s21)),
            0,
            valueText.length,
            0
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.s11)),
            valueText.length,
            spannableString.length - 1 + 1,
            0
        )

        spannableString.setSpan(
            CustomTypefaceSpan(typefaceRegular),
            0,
            valueText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            CustomTypefaceSpan(typefaceMedium),
            valueText.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.darkGrey)),
            0,
            spannableString.length,
            0
        )
        return spannableString
    }

    /**
     * Creates a new adapter on every call and submits the list. setHasFixedSize tells the
     * RecyclerView that content changes will not resize it, and the layout is a vertical,
     * non-reversed linear list.
     */
    private fun setCategoryWiseAdapter(categoryWiseSavings: ArrayList<CategoryWiseSavings>?) {
        lifeSavingCategoryWiseListingAdapter = LifeSavingCategoryWiseListingAdapter(
            context, dataBindingComponent
        )
        lifeSavingCategoryWiseListingAdapter?.submitList(categoryWiseSavings)
        binding.lifeSavingsRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.lifeSavingsRecyclerView.layoutManager = layoutManager
        binding.lifeSavingsRecyclerView.adapter = lifeSavingCategoryWiseListingAdapter
    }

    /**
     * One slice per year, sized by totalSavings and labelled with title. A null totalSavings
     * throws. Colours come from each year's categoryColor string through Color.parseColor, which
     * throws on an unparsable value. Years with a null colour add no colour, so the colour list
     * can be shorter than the slice list.
     */
    private fun setDataForYearWiseSavings(yearWiseSavings: ArrayList<YearWiseSavings>) {
        val yValues = ArrayList<PieEntry>()
        for (index in yearWiseSavings.indices) {
            yValues.add(
                PieEntry(
                    yearWiseSavings[index]?.totalSavings!!
                        .toFloat(), yearWiseSavings[index]?.title
                )
            )
        }

        val dataSet = PieDataSet(yValues, "Lifetime savings")
        dataSet.sliceSpace = 0f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f
        val col = ArrayList<Int>()
        for (index in yearWiseSavings.indices) {
            yearWiseSavings[index]?.categoryColor?.let { col.add(Color.parseColor(it)) }
        }
        dataSet.colors = col
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        // A value text size of 0 keeps numbers off the slices; entry labels are already turned off
        // in initPieChart.
        data.setValueTextSize(0f)
        data.setValueTextColor(Color.BLACK)
        binding.pieChart.data = data
        // Clears any previous highlight, and invalidate redraws with the new data.
        binding.pieChart.highlightValues(null)
        binding.pieChart.invalidate()
    }

    /**
     * Same slice and colour building as setDataForYearWiseSavings, but over the categories of a
     * single year.
     */
    private fun setDataForCategoryWiseSavings(categoryWiseSavings: ArrayList<CategoryWiseSavings>) {
        val yValues = ArrayList<PieEntry>()
        for (index in categoryWiseSavings.indices) {
            yValues.add(
                PieEntry(
                    categoryWiseSavings[index]?.totalSavings!!
                        .toFloat(), categoryWiseSavings[index]?.title
                )
            )
        }


        val dataSet = PieDataSet(yValues, "Lifetime savings")
        dataSet.sliceSpace = 0f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f
        val col = ArrayList<Int>()
        for (index in categoryWiseSavings.indices) {
            categoryWiseSavings[index]?.categoryColor?.let { col.add(Color.parseColor(it)) }

        }
        dataSet.colors = col

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(0f)
        data.setValueTextColor(Color.BLACK)
        binding.pieChart.data = data

        binding.pieChart.highlightValues(null)
        binding.pieChart.invalidate()
    }

    // Shows the chart and list for the loaded savings, or the empty layout when there is nothing to show
    private val lifetimeSavingsObserver = Observer<ResultData<GetLifetimeSavingsResponse>?> {
        // A null value or any other ResultData subtype falls through to the empty else branch.
        when (it) {
            is ResultData.Success -> {
                hideProgressDialog()
                it.data?.let { lifetimeSavingsResponse ->
                    if (lifetimeSavingsResponse.lifetimeSavingsDetails?.overallSavings?.lifetimeSavings?.totalYearWiseSaving?.isNotEmpty() == true) {
                        if (lifeSavingCategory != null) {
                            // Throws if categoryInfo is null. The true branch uses only the first
                            // year's category breakdown, and shows the chart and list only if that
                            // breakdown sums above 0.
                            if (lifeSavingCategory?.categoryInfo!!) {
                                lifetimeSavingsResponse.lifetimeSavingsDetails?.overallSavings?.yearWiseSavings?.get(
                                    0
                                )?.categoryWiseSavings?.let { categorySaving ->
                                    if (getTotalCategoryWiseSavings(
                                            categorySaving
                                        ) > 0
                                    ) {
                                        initPieChart(lifetimeSavingsResponse)
                                        val categoryWiseSavings: ArrayList<CategoryWiseSavings>? =
                                            lifetimeSavingsResponse.lifetimeSavingsDetails?.overallSavings?.yearWiseSavings?.get(
                                                0
                                            )?.categoryWiseSavings
                                        setCategoryWiseAdapter(categoryWiseSavings)
                                    } else {
                                        // The empty layout is only ever made visible here, never
                                        // hidden again, so a later success on the same view still
                                        // shows it underneath.
                                        binding.noLifeTimeSavingsLayout.emptyLayout.visibility =
                                            View.VISIBLE
                                    }
                                }
                            } else {
                                // Passes the savings description and title up to the host, but
                                // only when it is a LifeSavingActivity.
                                if (activity is LifeSavingActivity) {
                                    (activity as LifeSavingActivity).setLifeSaving(
                                        lifetimeSavingsResponse.lifetimeSavingsDetails?.overallSavings?.lifetimeSavings?.savingsDescription,
                                        lifetimeSavingsResponse.lifetimeSavingsDetails?.overallSavings?.lifetimeSavings?.title
                                    )
                                }

                                // Year-wise path: the list and chart appear only if the yearly
                                // totals sum above 0, e.g. [0, 0] shows the empty layout instead.
                                lifetimeSavingsResponse.lifetimeSavingsDetails?.overallSavings?.yearWiseSavings?.let { yearWiseList ->
                                    if (getTotalYearWiseSavings(yearWiseList) > 0) {
                                        setYearWiseAdapter(yearWiseList)
                                        initPieChart(lifetimeSavingsResponse)
                                    } else {
                                        binding.noLifeTimeSavingsLayout.emptyLayout.visibility =
                                            View.VISIBLE
                                    }
                                }
                            }
                        }
                    } else {
                        binding.noLifeTimeSavingsLayout.emptyLayout.visibility = View.VISIBLE
                    }
                    // Stored for every non-null success payload, whichever branch ran.
                    getLifetimeSavingsResponse = lifetimeSavingsResponse

                }
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                binding.noLifeTimeSavingsLayout.emptyLayout.visibility = View.VISIBLE
                // A failure shows its message both inline in the empty layout and in an error
                // dialog.
                binding.noLifeTimeSavingsLayout.noResultText.text = it.message
                showErrorDialog(it.message)
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                binding.noLifeTimeSavingsLayout.emptyLayout.visibility = View.VISIBLE
                // Exceptions carry no message for the user, so the generic text is shown instead.
                binding.noLifeTimeSavingsLayout.noResultText.text = genericErrorMessage
                showErrorDialog(genericErrorMessage)
            }
            is ResultData.Loading -> {
                showProgressDialog()
            }
            is ResultData.Logout -> {
                hideProgressDialog()
                // The progress dialog is hidden first so it does not stay on screen during logout.
                logout()
            }

            else -> {}
        }
    }

    /**
     * Year-wise counterpart of setCategoryWiseAdapter, with the same fresh-adapter and
     * vertical-list setup.
     */
    private fun setYearWiseAdapter(yearWiseSavings: ArrayList<YearWiseSavings>?) {
        lifeSavingYearWiseListingAdapter = LifeSavingYearWiseListingAdapter(
            context, dataBindingComponent
        )
        lifeSavingYearWiseListingAdapter?.submitList(yearWiseSavings)
        binding.lifeSavingsRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.lifeSavingsRecyclerView.layoutManager = layoutManager
        binding.lifeSavingsRecyclerView.adapter = lifeSavingYearWiseListingAdapter

    }


    /**
     * Registers the observer before sending the request, bound to viewLifecycleOwner so updates
     * stop when the view is destroyed. The request is sent only when both duration and
     * categoryInfo are non-null.
     */
    fun initUI() {
        // Blank text keeps the chart from showing a no-data placeholder while the request is
        // loading.
        binding.pieChart.setNoDataText("")
        lifeSavingViewModel.getLifetimeSavingsResponse().observe(
            viewLifecycleOwner, lifetimeSavingsObserver
        )
        lifeSavingCategory?.duration?.let {
            lifeSavingCategory?.categoryInfo?.let { categoryInfo ->
                lifeSavingViewModel.getLifetimeSavings(
                    it, categoryInfo
                )
            }
        }
    }
}

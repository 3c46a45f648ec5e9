/*
 * Shows the terms and locations of a coupon or voucher, taken from intent extras. initUI makes the
 * toolbar the support action bar and picks its title from the type. It writes the locations under
 * a header and the terms after a bullet. The Done button and the toolbar's home item both leave
 * the screen through the back dispatcher. All values are read once, in onCreate.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.databinding.ActivityCouponTermsBinding
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.content.res.AppCompatResources
import org.apache.commons.lang3.StringUtils

class CouponTermsActivity : BaseActivity() {
    companion object {
        const val VOUCHER_TYPE_KEY = "VOUCHER_TYPE_KEY"
        const val VOUCHER_NAME_KEY = "VOUCHER_NAME_KEY"
        const val LOCATIONS_KEY = "LOCATIONS_KEY"
        const val TERMS_KEY = "TERMS_KEY"
    }

    private lateinit var binding: ActivityCouponTermsBinding

    private var voucherType: String? = null
    private var voucherName: String? = null
    private var locations: String? = null
    private var terms: String? = null

    private fun initUI() {
        // Making the toolbar the support action bar routes taps on its navigation icon to
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.voucherAppBar.toolbar)
        binding.voucherAppBar.toolbar.navigationIcon =
            AppCompatResources.getDrawable(this, R.drawable.ic_icon_back)

        intent?.let {
            voucherType = it.getStringExtra(VOUCHER_TYPE_KEY)
            voucherName = it.getStringExtra(VOUCHER_NAME_KEY)
            locations = it.getStringExtra(LOCATIONS_KEY)
            terms = it.getStringExtra(TERMS_KEY)

            voucherType?.apply {
                if (StringUtils.isNotEmpty(this)) {
                    // "Discount" or "DISCOUNT" picks the coupon title, and any other non-empty
                    // type, such as "cashback", picks the voucher title. A null or empty type
                    // leaves the title unset, and a null name is formatted as the text null.
                    if (this.equals("discount", ignoreCase = true)) binding.voucherAppBar.toolbarTitle.text = getString(R.string.smiles_coupon_with_name, voucherName) else binding.voucherAppBar.toolbarTitle.text = getString(R.string.smiles_voucher_with_voucher_name, voucherName)
                }
            }

            locations?.apply {
                // The header and the locations go on separate lines. When the extra is null, the
                // view keeps its layout text.
                binding.couponDetails.text = "%s\n%s".format(getString(R.string.couponDetailsHeader), this)
            }

            terms?.apply {
                // The whole terms string goes after one bullet, even if it has several lines.
                binding.termsAndConditions.text = " \u2022   %s".format(this)
            }
        }

        binding.doneButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Goes back and still returns the base class's result for the item.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

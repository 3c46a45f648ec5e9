/*
 * Shows a barcode image, passed in as a Base64 string extra, in its own screen with no title bar.
 * onCreate reads the extra and then calls initUI. initUI decodes the string and has Glide draw the
 * bytes into the image view, with no disk or memory caching. The zoom-out button returns through
 * the back dispatcher. onResume sets the stored app language before the base class resumes.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails

import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.databinding.ActivityBarcodeZoomBinding
import ae.quavivik.smiles.util.GlideApp
import ae.quavivik.smiles.utils.LocaleHelper
import android.os.Bundle
import android.util.Base64
import android.view.Window
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.apache.commons.lang3.StringUtils

class BarcodeZoomActivity : BaseActivity() {

    companion object {
        const val BARCODE_IMAGE_KEY = "BARCODE_IMAGE_KEY"
    }

    private lateinit var binding: ActivityBarcodeZoomBinding

    /**
     * Base64 text from BARCODE_IMAGE_KEY; null when the extra is absent.
     */
    private var voucherBarCodeImage: String? = null

    private fun initUI() {
        // isNotEmpty is false for both null and "", so in either case nothing is loaded and the
        // view keeps its layout default.
        if (StringUtils.isNotEmpty(voucherBarCodeImage)) {
            val byteArray = Base64.decode(voucherBarCodeImage, Base64.DEFAULT)
            // With both caches off, Glide keeps no copy of the barcode bytes.
            GlideApp.with(this@BarcodeZoomActivity)
                .load(byteArray)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.barCodeImage)
        }
        binding.zoomOut.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView adds content, which is why it runs first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeZoomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        voucherBarCodeImage = intent.getStringExtra(BARCODE_IMAGE_KEY)

        initUI()
    }

    override fun onResume() {
        val appLanguage = SharedPreferencesManager.getInstance().appLanguage
        // Uses !!, so this requires a stored language; a null value throws here.
        LocaleHelper.setLocale(appLanguage!!, this)
        super.onResume()
    }
}

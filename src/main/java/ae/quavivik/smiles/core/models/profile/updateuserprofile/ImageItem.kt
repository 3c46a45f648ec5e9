/*
 * Holds one image as a URL, a Uri or a Bitmap, each nullable.
 */
package ae.quavivik.smiles.core.models.profile.updateuserprofile

import android.graphics.Bitmap
import android.net.Uri

class ImageItem {
    @JvmField var imgUrl: String? = null
    var uri: Uri? = null
    var bitmap: Bitmap? = null

    fun setImgUrl(imgUrl: String?) {
        this.imgUrl = imgUrl
    }
}

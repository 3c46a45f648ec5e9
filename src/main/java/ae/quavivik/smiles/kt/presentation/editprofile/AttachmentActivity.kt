/*
 * Lets a subclass screen get a 3:2 cropped image from either the camera or the gallery, delivered
 * through setImage. Requests go through openCamera or openAlbum. Each either launches its source
 * directly or asks for permissions, and the permission callback then reruns the flow that
 * photoMode selects, so setPhotoMode must be called first. Camera shots are written to a temporary
 * file whose path is kept in mCurrentPhotoPath, then previewed and sent to the crop screen.
 * Gallery picks are checked for decodability and sent to the same crop screen, whose result comes
 * back through onActivityResult.
 */
package ae.quavivik.smiles.kt.presentation.editprofile

import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.models.profile.updateuserprofile.ImageItem
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener
import ae.quavivik.smiles.util.ImageUtil
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.karumi.dexter.MultiplePermissionsReport
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class AttachmentActivity : BaseActivity(), PermissionsCheckedListener {
    /**
     * Chooses which flow afterPermissionsChecked resumes; it defaults to 0, the value of
     * CAMERA_MODE.
     */
    private var photoMode = 0
    /**
     * Holds the "file:"-prefixed absolute path of the file handed to the camera. createImageFile
     * sets it and the camera result reads it back, so it must stay unchanged between launch and
     * result.
     */
    private var mCurrentPhotoPath: String? = null
    private var imageItem: ImageItem? = null
    private var takenPhotoUri: Uri? = null
    private var selectedPhotoURI: Uri? = null
    /**
     * Holds the raw path of the last gallery URI, which is copied into imgUrl; it is cleared after
     * a successful crop.
     */
    private var pathFromGallery: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result other than RESULT_OK is dropped here, before the request code is looked at.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Parses the stored path back into a file-scheme URI, then decodes and rotates it
                // for an immediate preview. It then opens the crop screen on the same file;
                // setImage(null) reports that no photo could be read.
                REQUEST_PROFILE_CAMERA_CHOOSER -> if (mCurrentPhotoPath != null) {
                    takenPhotoUri = Uri.parse(mCurrentPhotoPath)
                    val bitmap = ImageUtil.decodeUri(this, takenPhotoUri)
                    if (bitmap != null) {
                        imageItem = ImageItem()
                        imageItem?.bitmap = ImageUtil.rotateBitmap(this, bitmap, takenPhotoUri, 0)
                        imageItem?.uri = takenPhotoUri
                        setImage(imageItem)
                        // The ratio 750:500 reduces to 3:2, and the crop window cannot shrink
                        // below 750 by 500. Rotation is locked here, while gallery crops allow it.
                        CropImage.activity(takenPhotoUri)
                            .setAllowRotation(false)
                            .setAspectRatio(750, 500)
                            .setMinCropWindowSize(750, 500)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .start(this)
                    } else {
                        setImage(null)
                    }
                } else {
                    setImage(null)
                }

                REQUEST_PROFILE_CAMERA_PICTURE -> if (data != null) {
                    // The non-null assertion throws if the returned intent carries no extras.
                    val imageBitmap = data.extras!!.getParcelable<Bitmap>("data")
                    imageItem = ImageItem()
                    imageItem?.bitmap = imageBitmap
                    imageItem?.uri = takenPhotoUri
                    setImage(imageItem)
                }
                REQUEST_PROFILE_GALERY_PICTURE -> if (data != null) {
                    val imageBitmap = data.extras!!.getParcelable<Bitmap>("data")
                    imageItem = ImageItem()
                    imageItem?.uri = selectedPhotoURI
                    imageItem?.imgUrl = pathFromGallery
                    imageItem?.bitmap = imageBitmap
                    setImage(imageItem)
                }
                // The cropped output replaces any earlier item. Its bitmap is a thumbnail of the
                // crop and stays null if reading it throws IOException.
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val result = CropImage.getActivityResult(data)
                    when (resultCode) {
                        RESULT_OK -> {
                            val resultUri = result.uri
                            imageItem = ImageItem()
                            imageItem?.uri = resultUri
                            imageItem?.imgUrl = resultUri.path
                            try {
                                imageItem?.bitmap = ImageUtil.getThumbnail(this, resultUri)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            setImage(imageItem)
                            pathFromGallery = ""
                        }
                        CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                            val exception = result.error
                            exception.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and "_". createTempFile adds its
        // own unique digits and ".jpg", so two shots in the same second still get distinct files.
        val dateTime = "JPEG_" + SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.ENGLISH
        ).format(Date())
        val storageDir: File?
        val name = dateTime + "_"
        // From Android 10 on, the app-specific pictures folder is used, which needs no storage
        // permission. Older versions write to the shared folder, which matches the write
        // permission openCamera requests there.
        storageDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }
        // Creates the folder when it is missing; the !! throws if getExternalFilesDir returned
        // null.
        if (!storageDir?.exists()!!) {
            storageDir?.mkdirs()
        }
        val image = File.createTempFile(name, ".jpg", storageDir /* directory */)
        mCurrentPhotoPath = "file:" + image.absolutePath
        Log.w("imageDecoded CreateFile", mCurrentPhotoPath!!)
        return image
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
            Log.w("CreateImgFile", ex.message!!)
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority must match a FileProvider declared in the manifest. The camera app
            // receives this content URI, not the raw file path.
            val photoURI =
                FileProvider.getUriForFile(this, "ae.quavivik.smiles.provider", photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, REQUEST_PROFILE_CAMERA_CHOOSER)
        }
    }

    /**
     * Call this before openCamera or openAlbum so that a permission grant reopens the same source.
     */
    fun setPhotoMode(mode: Int) {
        photoMode = mode
    }

    /**
     * Subclasses override this hook to receive each preview, picked or cropped item, or null when
     * a camera photo could not be decoded.
     */
    open fun setImage(imageItem: ImageItem?) {}
    /**
     * openCamera and openAlbum check permissions again themselves, so an incomplete grant leads to
     * another request.
     */
    override fun afterPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        when (photoMode) {
            CAMERA_MODE -> openCamera()
            GALLERY_MODE -> openAlbum()
        }
    }

    override fun afterPermissionsDenied(multiplePermissionsReport: MultiplePermissionsReport) {
        showPermissionDeniedDialog(multiplePermissionsReport)
    }

    /**
     * The launcher is created in a property initializer because result launchers must be
     * registered before the activity starts. A result with no intent is ignored.
     */
    private val takeImageWithPhotoPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { changePictureFromGallery(it) }
    }

    protected fun openAlbum() {
        // API 33 and later use the system photo picker, which needs no storage permission; earlier
        // versions go through READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            intent.type = "image/*"
            takeImageWithPhotoPicker.launch(intent)
        } else if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            takeImageWithPhotoPicker.launch(intent)
        } else {
            requestPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    protected fun openCamera() {
        // The camera permission is always needed; write access is needed only below Android 10,
        // where the photo goes to shared storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            (
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                )
        ) {
            try {
                dispatchTakePictureIntent()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestPermissions(
                    this,
                    Manifest.permission.CAMERA
                )
            } else {
                requestPermissions(
                    this,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    //Catch an event when an image has been picked
    private fun changePictureFromGallery(data: Intent?) {
        if (data != null) {
            selectedPhotoURI = data.data
            // The !! throws if the returned intent has no data URI.
            pathFromGallery = selectedPhotoURI!!.path
            // Decoding only checks that the image is readable and fits in memory. The bitmap is
            // then discarded, and the crop screen reopens the URI itself.
            val bitmap: Bitmap? = try {
                ImageUtil.decodeUri(this, selectedPhotoURI)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                null
            }
            if (bitmap != null) {
                // Uses the same 3:2 crop as the camera flow but allows rotation; an unreadable
                // image ends the flow without any callback.
                CropImage.activity(selectedPhotoURI).setAllowRotation(true)
                    .setMinCropWindowSize(750, 500)
                    .setAspectRatio(750, 500)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .start(this)
            }
        }

    }

    companion object {
        const val CAMERA_MODE = 0
        const val GALLERY_MODE = 1
        private const val REQUEST_PROFILE_CAMERA_CHOOSER = 0
        private const val REQUEST_PROFILE_CAMERA_PICTURE = 100
        private const val REQUEST_PROFILE_GALERY_PICTURE = 200
    }
}

// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper): crop option types.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {}
    public enum CropShape { RECTANGLE, OVAL }
}

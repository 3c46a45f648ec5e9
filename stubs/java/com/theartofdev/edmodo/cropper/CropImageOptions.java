// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper): options of a crop.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only seven settings, while the library's options hold many more, such as guidelines,
 * zoom limits and output size and format.
 */
public class CropImageOptions implements Parcelable {
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public boolean allowRotation = true;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1, aspectRatioY = 1;
    public int minCropResultWidth = 40, minCropResultHeight = 40;

    public CropImageOptions() {}

    protected CropImageOptions(Parcel in) {
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        allowRotation = in.readByte() != 0;
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        minCropResultWidth = in.readInt();
        minCropResultHeight = in.readInt();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cropShape.ordinal());
        dest.writeByte((byte) (allowRotation ? 1 : 0));
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(minCropResultWidth);
        dest.writeInt(minCropResultHeight);
    }
    @Override public int describeContents() { return 0; }
    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override public CropImageOptions createFromParcel(Parcel in) { return new CropImageOptions(in); }
        @Override public CropImageOptions[] newArray(int size) { return new CropImageOptions[size]; }
    };
}

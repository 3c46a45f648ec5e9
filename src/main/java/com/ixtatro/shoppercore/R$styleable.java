/*
 * Maps each custom view and theme to the attribute resource ids it reads, stored as int arrays
 * that are passed to Android's obtainStyledAttributes. Int constants name the position of each
 * attribute inside those arrays. A view reads an attribute by looking up the returned TypedArray
 * at the matching index constant. An array and its constants therefore only work together while
 * the order of ids and the index values stay aligned.
 */
package com.ixtatro.shoppercore;

/**
 * Holds only static constants, and each X_y constant is an index into the array named X, not an
 * attribute id itself.
 */
public final class R$styleable {

    /**
     * Thirty-three attribute ids for the theme, listed in ascending order like every array in this
     * class.
     */
    public static final int[] AppTheme = new int[] {
        0x7f04003d, 0x7f040056, 0x7f040058, 0x7f04007e, 0x7f04007f, 0x7f040080, 0x7f0400f5, 0x7f0400f6,
        0x7f04017a, 0x7f040184, 0x7f04019c, 0x7f04019e, 0x7f04038d, 0x7f04038f, 0x7f040390, 0x7f040391,
        0x7f040403, 0x7f0404c4, 0x7f0404c6, 0x7f0404dd, 0x7f0405fc, 0x7f04067f, 0x7f040680, 0x7f0406d8,
        0x7f040887, 0x7f040888, 0x7f040889, 0x7f04088a, 0x7f04088b, 0x7f040895, 0x7f0409de, 0x7f0409df,
        0x7f040a26
    };

    /**
     * Five ids, where the three constants below cover positions 0 to 2: aspectRatio reads
     * 0x7f040062, aspectRatioEnabled reads 0x7f040063 and dominantMeasurement reads 0x7f0402a6.
     */
    public static final int[] AspectRatioImageView = new int[] {
        0x7f040062, 0x7f040063, 0x7f0402a6, 0x7f040393, 0x7f040a4b
    };

    /**
     * Each value is a position in AspectRatioImageView, so changing it without reordering the
     * array makes the view read a different attribute.
     */
    public static final int AspectRatioImageView_aspectRatio = 0;
    public static final int AspectRatioImageView_aspectRatioEnabled = 1;
    public static final int AspectRatioImageView_dominantMeasurement = 2;


    /**
     * Single-id arrays like this one pair with an index constant of 0, since their only attribute
     * sits at the first position.
     */
    public static final int[] AspectRatioLayout = new int[] { 0x7f0402a7 };

    public static final int AspectRatioLayout_dominantMeasurementForLayout = 0;

    public static final int[] BannerSliderView = new int[] { 0x7f040431 };

    public static final int BannerSliderView_isClickable = 0;

    public static final int[] CartButtonView = new int[] { 0x7f0400d6 };

    public static final int CartButtonView_button_name = 0;

    public static final int[] CollectorDetailsView = new int[] { 0x7f040178 };

    public static final int CollectorDetailsView_collector_view_type = 0;

    public static final int[] FontTextView = new int[] { 0x7f04022a };

    public static final int[] HomeTitlesView = new int[] { 0x7f040437 };

    public static final int HomeTitlesView_isStoreCategoryView = 0;

    /**
     * Twenty-eight ids in the same order as the npv_ constants below, which run from 0 to 27. For
     * example, npv_MaxValue is 13 and reads the fourteenth id, 0x7f040610.
     */
    public static final int[] NumberPickerView = new int[] {
        0x7f040603,
        0x7f040604,
        0x7f040605,
        0x7f040606,
        0x7f040607,
        0x7f040608,
        0x7f040609,
        0x7f04060a,
        0x7f04060b,
        0x7f04060c,
        0x7f04060d,
        0x7f04060e,
        0x7f04060f,
        0x7f040610,
        0x7f040611,
        0x7f040612,
        0x7f040613,
        0x7f040614,
        0x7f040615,
        0x7f040616,
        0x7f040617,
        0x7f040618,
        0x7f040619,
        0x7f04061a,
        0x7f04061b,
        0x7f04061c,
        0x7f04061d,
        0x7f04061e
    };

    /**
     * Inserting or removing an id in NumberPickerView shifts every later position. These indexes
     * must be renumbered along with it, or the picker reads the wrong attribute, such as a color
     * where a size was expected.
     */
    public static final int NumberPickerView_npv_AlternativeHint = 0;
    public static final int NumberPickerView_npv_AlternativeTextArrayWithMeasureHint = 1;
    public static final int NumberPickerView_npv_AlternativeTextArrayWithoutMeasureHint = 2;
    public static final int NumberPickerView_npv_DividerColor = 3;
    public static final int NumberPickerView_npv_DividerHeight = 4;
    public static final int NumberPickerView_npv_DividerMarginLeft = 5;
    public static final int NumberPickerView_npv_DividerMarginRight = 6;
    public static final int NumberPickerView_npv_EmptyItemHint = 7;
    public static final int NumberPickerView_npv_HintText = 8;
    public static final int NumberPickerView_npv_ItemPaddingHorizontal = 9;
    public static final int NumberPickerView_npv_ItemPaddingVertical = 10;
    public static final int NumberPickerView_npv_MarginEndOfHint = 11;
    public static final int NumberPickerView_npv_MarginStartOfHint = 12;
    public static final int NumberPickerView_npv_MaxValue = 13;
    public static final int NumberPickerView_npv_MinValue = 14;
    public static final int NumberPickerView_npv_RespondChangeInMainThread = 15;
    public static final int NumberPickerView_npv_RespondChangeOnDetached = 16;
    public static final int NumberPickerView_npv_ShowCount = 17;
    public static final int NumberPickerView_npv_ShowDivider = 18;
    public static final int NumberPickerView_npv_TextArray = 19;
    public static final int NumberPickerView_npv_TextColorHint = 20;
    public static final int NumberPickerView_npv_TextColorNormal = 21;
    public static final int NumberPickerView_npv_TextColorSelected = 22;
    public static final int NumberPickerView_npv_TextEllipsize = 23;
    public static final int NumberPickerView_npv_TextSizeHint = 24;
    public static final int NumberPickerView_npv_TextSizeNormal = 25;
    public static final int NumberPickerView_npv_TextSizeSelected = 26;
    public static final int NumberPickerView_npv_WrapSelectorWheel = 27;

    public static final int[] OrderCardView = new int[] { 0x7f040a3b };

    public static final int OrderCardView_view_type = 0;

    public static final int[] OrderImagesView = new int[] { 0x7f04039d };

    public static final int OrderImagesView_hideTitle = 0;

    public static final int[] PaymentMethodsView = new int[] { 0x7f04032e };

    public static final int PaymentMethodsView_fetch_payments = 0;

    /**
     * Twelve ids for the picker, ascending from 0x7f040068 to 0x7f0409a0.
     */
    public static final int[] PickerUI = new int[] {
        0x7f040068,
        0x7f040074,
        0x7f0400a5,
        0x7f0400a6,
        0x7f0400a7,
        0x7f0400a8,
        0x7f0400a9,
        0x7f0402ed,
        0x7f040457,
        0x7f0404cc,
        0x7f040992,
        0x7f0409a0
    };

    public static final int[] SmilesPointsView = new int[] { 0x7f0408e3 };

    /**
     * Index 0 selects the one id held in SmilesPointsView.
     */
    public static final int SmilesPointsView_smiles_view_type = 0;
}

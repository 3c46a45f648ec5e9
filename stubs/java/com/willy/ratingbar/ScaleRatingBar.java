// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar): the rating bar whose stars
// scale when changed; drawing and touch handling come from BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) { super(context); }
    public ScaleRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }
}

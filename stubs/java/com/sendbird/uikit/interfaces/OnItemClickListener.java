// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): click on a list item.
package com.sendbird.uikit.interfaces;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}

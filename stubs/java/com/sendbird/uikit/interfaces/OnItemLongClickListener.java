// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): long click on a list item.
package com.sendbird.uikit.interfaces;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, int position, T data);
}

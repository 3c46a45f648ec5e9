// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): a RecyclerView holder that binds one item.
package com.sendbird.uikit.activities.viewholder;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) { super(itemView); }
    public abstract void bind(@NonNull T item);
}

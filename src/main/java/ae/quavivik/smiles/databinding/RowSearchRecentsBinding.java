/*
 * Holds the row's keyword text view and the RecommendedSearchDto bound to it;
 * RowSearchRecentsBindingImpl supplies the setter, which stores the DTO in this class and later
 * copies the DTO's keyword into tvSearchKeyword.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowSearchRecentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSearchKeyword;

  @Bindable
  protected RecommendedSearchDto mRecommendedSearchDto;

  protected RowSearchRecentsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvSearchKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchKeyword = tvSearchKeyword;
  }

  public abstract void setRecommendedSearchDto(@Nullable RecommendedSearchDto recommendedSearchDto);

  @Nullable
  public RecommendedSearchDto getRecommendedSearchDto() {
    return mRecommendedSearchDto;
  }
}

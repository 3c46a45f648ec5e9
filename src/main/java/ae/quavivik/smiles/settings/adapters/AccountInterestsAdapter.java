/*
 * Shows interest categories as always-expanded groups whose child rows are interests that the user
 * can toggle on and off. The adapter keeps its own copy of the selected interest ids per category,
 * indexed by parent position, and each child row reads that copy to choose its colors and icon. A
 * tap flips the id in that copy, reports the change to the hosting context through
 * AccountInterestsInterface, and redraws the whole list so every row shows the new state. The
 * selection list must hold one inner list per category, in the same order as the category list.
 */
package ae.quavivik.smiles.settings.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.getinterests.CategoryInterest;
import ae.quavivik.smiles.core.models.settings.getinterests.Interest;
import ae.quavivik.smiles.interfaces.AccountInterestsInterface;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AccountInterestsAdapter extends ExpandableRecyclerAdapter<CategoryInterest, Interest, AccountInterestsAdapter.CategoryInterestViewHolder, AccountInterestsAdapter.InterestViewHolder> {

  private final Context mContext;
  /**
   * The same list given to the superclass; used to fetch the category object by parent position
   * when a toggle is reported.
   */
  private List<CategoryInterest> categoryInterestList;
  /**
   * Outer index is the category's parent position; the inner list holds that category's selected
   * interest ids.
   */
  private final ArrayList<ArrayList<String>> selectedIds;
  private AccountInterestsInterface accountInterestsInterface;

  public AccountInterestsAdapter(List<CategoryInterest> navCategories, Context context, ArrayList<ArrayList<String>> selectedInterestsCategoryIds) {
    super(navCategories);
    this.mContext = context;
    this.categoryInterestList = navCategories;
    // Each inner list is copied, so toggles here never change the caller's lists. A null argument
    // leaves this list empty.
    selectedIds = new ArrayList<>();
    if(selectedInterestsCategoryIds != null) {
      for (int i = 0; i < selectedInterestsCategoryIds.size(); i++) {
        ArrayList<String> sub = selectedInterestsCategoryIds.get(i);
        selectedIds.add(new ArrayList<>(sub));
      }
    }

    try {
      // The cast also serves as a check: a context that does not implement the interface is
      // rethrown as a ClassCastException naming it.
      accountInterestsInterface = (AccountInterestsInterface) mContext;
    } catch (ClassCastException e) {
      throw new ClassCastException(mContext.toString() + " must implement AccountInterestsInterface");
    }
    // Keep every category expanded: re-expand any parent that gets collapsed
    setExpandCollapseListener(new ExpandCollapseListener() {
      @Override
      public void onParentExpanded(int parentPosition) {
      }

      @Override
      public void onParentCollapsed(int parentPosition) {
        expandParent(parentPosition);
      }
    });
  }

  @Override
  public CategoryInterestViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
    // Inflated with attachToRoot false because RecyclerView attaches row views itself.
    View categoryView = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.row_filter_parent_header, parentViewGroup, false);
    return new CategoryInterestViewHolder(categoryView);
  }

  @Override
  public InterestViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
    View interestView = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.row_interest_child, childViewGroup, false);
    return new InterestViewHolder(interestView);
  }

  @Override
  public void onBindParentViewHolder(AccountInterestsAdapter.CategoryInterestViewHolder parentViewHolder, int parentPosition, CategoryInterest parent) {
    parentViewHolder.bind(parent);
  }

  @Override
  public void onBindChildViewHolder(AccountInterestsAdapter.InterestViewHolder childViewHolder, int parentPosition, int childPosition, Interest interest) {
    childViewHolder.bind(interest);
  }

  public class CategoryInterestViewHolder extends ParentViewHolder {

    private TextView title;


    CategoryInterestViewHolder(View view) {
      super(view);
      title = view.findViewById(R.id.title);
    }

    /**
     * Uses the Arabic name when the stored app language equals "ar" ignoring case, and the English
     * name otherwise. A null name leaves whatever text the recycled row already had.
     */
    public void bind(CategoryInterest categoryInterest) {
      if(SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
        if(categoryInterest.getCategoryNameAr() != null) {
          title.setText(categoryInterest.getCategoryNameAr());
        }
      } else {
        if(categoryInterest.getCategoryNameEn() != null) {
          title.setText(categoryInterest.getCategoryNameEn());
        }
      }
    }

  }

  public class InterestViewHolder extends ChildViewHolder {

    TextView title;
    ImageView interestIcon;
    public LinearLayout layout;

    InterestViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      interestIcon = itemView.findViewById(R.id.interest_icon);
      layout = itemView.findViewById(R.id.layout);
    }

    /**
     * Every selection test in this method looks up the list at getParentAdapterPosition(), so this
     * row's category must have an entry in selectedIds.
     */
    public void bind(Interest interest) {

      if(SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
        if(interest.getInterestNameAr() != null) {
          title.setText(interest.getInterestNameAr());
        }
      } else {
        if(interest.getInterestNameEn() != null) {
          title.setText(interest.getInterestNameEn());
        }
      }
      // Example: if category 2's list holds "12" and this interest's id is "12", the title is
      // white on colorPrimary; otherwise it is darkGrey on white.
      title.setTextColor(ContextCompat.getColor(mContext, selectedIds.get(getParentAdapterPosition()).contains(interest.getId()) ? android.R.color.white : R.color.darkGrey));
      layout.setBackgroundColor(ContextCompat.getColor(mContext, selectedIds.get(getParentAdapterPosition()).contains(interest.getId()) ? R.color.colorPrimary : android.R.color.white));

      // The icon uses the same test. A null or empty URL skips loading, so the icon keeps its
      // previous image.
      if(selectedIds.get(getParentAdapterPosition()).contains(interest.getId())) {
        if (interest.getInterestImageUrlSelected()!= null && !interest.getInterestImageUrlSelected().isEmpty()) {
          ImageUtil.loadImage(mContext, interest.getInterestImageUrlSelected(), interestIcon);
        }
      } else {
        if (interest.getInterestImageUrlUnselected()!= null && !interest.getInterestImageUrlUnselected().isEmpty()) {
          ImageUtil.loadImage(mContext, interest.getInterestImageUrlUnselected(), interestIcon);
        }
      }



      // Set again on every bind, so the captured interest always matches the row's current
      // content.
      layout.setOnClickListener(v -> {
        // A negative position means the row no longer maps to a category, so the tap changes
        // nothing but still redraws.
        if(getParentAdapterPosition() > -1) {
          // Toggle example: category 0 holds ["5"]. Tapping id "7" gives ["5","7"] and calls
          // selectInterest; tapping it again gives ["5"] and calls unSelectInterest. An id is
          // added only when absent, so taps never create duplicates.
          if(!(selectedIds.get(getParentAdapterPosition()).contains(interest.getId()))) {
            selectedIds.get(getParentAdapterPosition()).add(interest.getId());
            if (accountInterestsInterface != null) {
              // Passes the category, the interest, the category's index and the row's absolute
              // position in the flattened list of headers and children.
              accountInterestsInterface.selectInterest(categoryInterestList.get(getParentAdapterPosition()), interest, getParentAdapterPosition(), getAbsoluteAdapterPosition());
            }
          } else {
            selectedIds.get(getParentAdapterPosition()).remove(interest.getId());
            accountInterestsInterface.unSelectInterest(categoryInterestList.get(getParentAdapterPosition()), interest, getParentAdapterPosition(), getAbsoluteAdapterPosition());
          }
        }
        // Rebinds every row so colors and icons follow the updated selection.
        notifyDataSetChanged();
      });

    }
  }
}

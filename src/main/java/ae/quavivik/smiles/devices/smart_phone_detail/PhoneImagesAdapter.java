/*
 * Pages through device images given as strings. For each position it inflates a page, loads the
 * image into it and adds the page to the container, and it removes the page view when the pager
 * discards it. The key object for each page is the view itself, which is what isViewFromObject
 * compares.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class PhoneImagesAdapter extends PagerAdapter {

    private Activity mContext;
    private ArrayList<String> mImages;

    public PhoneImagesAdapter(Activity context, ArrayList<String> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.smart_phone_detailed_image, container, false);
        ImageUtil.loadImage(mContext, mImages.get(position), (ImageView) layout.findViewById(R.id.iv_phone));
        container.addView(layout);
        return layout;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages. A caller
        // needs that rebuild after setImages for the pager to show the new list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the image string itself.
        return mImages.get(position);
    }

    public void setImages(ArrayList<String> images) {
        this.mImages = images;
    }
}

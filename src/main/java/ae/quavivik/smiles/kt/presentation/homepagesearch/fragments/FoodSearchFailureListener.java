/*
 * Forwards each task failure, together with the fragment given at construction, to
 * FoodSearchFragment.handleResolvableException. The getters turn this instance into the Google and
 * Huawei failure listener types through OnFailureListener's a and b helpers, so either library's
 * task can use it.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.fragments;

import org.norvevik.g.tasks.OnFailureListener;

public final class FoodSearchFailureListener implements OnFailureListener {

    public final FoodSearchFragment fragment;

    public FoodSearchFailureListener(FoodSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        FoodSearchFragment.handleResolvableException(fragment, exception);
    }

    @Override
    public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
        return OnFailureListener.a(FoodSearchFailureListener.this);
    }

    @Override
    public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
        return OnFailureListener.b(this);
    }
}

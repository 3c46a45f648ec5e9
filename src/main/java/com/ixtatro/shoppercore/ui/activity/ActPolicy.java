/*
 * Shows either the terms-and-conditions page or the privacy-policy page in an AdvancedWebView,
 * picked by the boolean extra KEY_TERMS in the launching intent. The same flag also sets the
 * header title and the screen name sent to the event logger. onCreate styles the header from the
 * shopper configuration, then binds the web view and loads the page. The lifecycle callbacks pass
 * pause, resume, destroy and activity results on to the web view, so mWebView must be assigned in
 * onCreate before any of them run.
 */
package com.ixtatro.shoppercore.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;

import im.delight.android.webview.AdvancedWebView;

public class ActPolicy extends BaseActivity implements AdvancedWebView.Listener {

    /**
     * True only when the extras carry comingFrom equal to "Home"; false when the activity was
     * started with no extras at all.
     */
    boolean isFromHome;
    private AdvancedWebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.eg_layout_policy_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes the result on so the web view gets results of activities it started itself.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout headerLayout = findViewById(R.id.headerLayout);

        headerLayout.setBackground(getResources().getDrawable(ShopperInitializer.Companion.initializeShopper()
                .getBackground()));
        Bundle bundle = getIntent().getExtras();

        // The "" default means a missing comingFrom key compares unequal instead of throwing on a
        // null string.
        isFromHome = bundle != null && bundle.getString("comingFrom", "").equals("Home");
        boolean isFromMoreFragment = bundle != null && bundle.getString("comingFrom", "")
            .equals("MoreFragment");
        boolean termConditionFlag;
        // With no extras the flag stays false, so the privacy policy is shown.
        if (bundle == null) {
            termConditionFlag = false;
        } else {
            termConditionFlag = bundle.getBoolean("KEY_TERMS", false);
        }


        ImageView imageView = findViewById(R.id.imgBack);
        imageView.setOnClickListener(view -> {
            this.onBackPressed();
        });

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(termConditionFlag ? R.string.eg_terms_conditions_capital
            : R.string.eg_privacy_policy);
        if (ShopperInitializer.Companion.initializeShopper().isSmiles()) {
            txtHeader.setTextColor(getResources().getColor(R.color.font_color));
            imageView.setColorFilter(getResources().getColor(R.color.font_color));
        }

        EventLoggerFactory.INSTANCE.setCurrentScreen(this, true,
            termConditionFlag ? "TermsConditions" : "PrivacyPolicy");

        mWebView = findViewById(R.id.webview);
        // Registers this activity for page and download callbacks; the overrides below receive
        // them.
        mWebView.setListener(this, this);
        mWebView.loadUrl(termConditionFlag ? "https://store.example/termsconditionsmob"
                : "https://store.example/privacypolicymob");
    }

    @Override
    protected void onDestroy() {
        // Tears down the web view before the activity's own teardown runs.
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        // The web view pauses before the activity pauses.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        // The web view resumes only after the activity itself has resumed.
        mWebView.onResume();
    }
}

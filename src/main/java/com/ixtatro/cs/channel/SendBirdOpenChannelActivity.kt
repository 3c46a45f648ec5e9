/*
 * Shows one open channel inside a UIKit OpenChannelFragment, chosen by the URL passed in the
 * launching intent. onCreate inflates the container layout and replaces its contents with a
 * fragment built by createChannelListFragment, which reads the URL through getChannelUrl.
 */
package com.ixtatro.cs.channel

import android.os.Bundle

import androidx.appcompat.content.res.AppCompatResources

import com.ixtatro.cs.base.SbdBaseActivity
import com.ixtatro.cs.util.image.UiUtils
import com.sendbird.ixtatro.R
import com.sendbird.uikit.fragments.OpenChannelFragment

class SendBirdOpenChannelActivity : SbdBaseActivity() {
    companion object {
        /**
         * Intent extra key under which callers pass the channel URL.
         */
        const val EXTRA_CHANNEL_URL = "CHANNEL_URL"
    }

    private fun getChannelUrl(): String {
        // A missing extra yields an empty string, which is handed to the builder unchanged.
        return intent.getStringExtra(EXTRA_CHANNEL_URL) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activiy_send_bird_channel)
        val openChannelFragment = createChannelListFragment()
        // replace swaps out any fragment already in fragment_container_view, which the inflated
        // layout must contain.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view, openChannelFragment).commit()
    }

    private fun createChannelListFragment(): OpenChannelFragment {
        // Unlike the group channel screen, the header is turned on here; every icon is tinted with
        // the theme's colorPrimary.
        return OpenChannelFragment.Builder(getChannelUrl())
            .setUseHeader(true)
            .setHeaderLeftButtonIcon(
                com.sendbird.uikit.R.drawable.icon_arrow_left,
                AppCompatResources.getColorStateList(this, UiUtils.getResIdFromAttribute(this, R.attr.colorPrimary))
            )
            .setHeaderRightButtonIcon(
                com.sendbird.uikit.R.drawable.icon_info,
                AppCompatResources.getColorStateList(this, UiUtils.getResIdFromAttribute(this, R.attr.colorPrimary))
            )
            .setInputLeftButtonIcon(
                com.sendbird.uikit.R.drawable.icon_add,
                AppCompatResources.getColorStateList(this, UiUtils.getResIdFromAttribute(this, R.attr.colorPrimary))
            )
            .setInputRightButtonIcon(
                com.sendbird.uikit.R.drawable.icon_send,
                AppCompatResources.getColorStateList(this, UiUtils.getResIdFromAttribute(this, R.attr.colorPrimary))
            )
            .build()
    }
}

/*
 * Shows the languages from AppUtils.getLanguages() in a RecyclerView through LanguagesAdapter; on
 * confirm it saves the adapter's selected language short form to AppPreferences and restarts the
 * app at SplashActivity.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.ui.adapter.LanguagesAdapter
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.ui.splash.SplashActivity
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils

class LanguagesFragment : BaseFragment() {
    private lateinit var adapter: LanguagesAdapter

    override fun getFragmentLayout(): Int =
        R.layout.eg_layout_language_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, not once in onViewCreated, so the header shows back and the
        // language title again after returning from another screen.
        BusProvider.getInstance().eventBus.post(Header.Builder().visibility(true).back(true).title(true, AppUtils.getStringValue(R.string.eg_tv_language)).build())
    }

    private fun initViews() {
        val recyclerView: RecyclerView = inflatingView.findViewById(R.id.rvLanguages)
        val btnConfirms: View = inflatingView.findViewById(R.id.btnConfirm)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val languages = AppUtils.getLanguages()
        adapter = LanguagesAdapter(languages)
        recyclerView.adapter = adapter
        btnConfirms.setOnClickListener {
            // The preference is written before the restart, so the relaunched app reads the newly
            // chosen value.
            AppPreferences.setLanguage(adapter.selectedLanguage.shortForm)
            AppUtils.restartApp(activity, Intent(activity, SplashActivity::class.java))
        }
    }

}

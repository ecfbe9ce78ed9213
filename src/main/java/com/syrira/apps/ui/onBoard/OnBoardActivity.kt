package com.syrira.apps.ui.onBoard

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syrira.apps.R
import com.syrira.apps.ui.home.HomeNeoActivity
import unnamed.BaseActivity
import unnamed.OnBoardFragment

/**
 * First-run introduction: swipeable OnBoardFragment pages (picture and caption), the last one with
 * the button that starts shopping (the page then opens the splash, which goes on to the home
 * screen). When boarding ends the "application" preference ONBOARD_DONE, which SplashPresenter
 * reads, is turned off so the introduction is not shown again. Opened again (from the home screen
 * widget) after that, it goes straight to the home screen.
 */
class OnBoardActivity : BaseActivity() {

    lateinit var pager: ViewPager

    override fun setupBinding() {
        setContentView(R.layout.activity_on_board)
        pager = findViewById<ViewPager>(R.id.onboard_pager)!!
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (!needsBoarding(this)) {
            startActivity(Intent(this, HomeNeoActivity::class.java))
            finish()
            return
        }
        val texts = resources.getStringArray(R.array.onboard_texts)
        val pages = ArrayList<OnBoardFragment>()
        texts.forEachIndexed { index, text ->
            pages.add(OnBoardFragment.newInstance(PAGE_IMAGES[index % PAGE_IMAGES.size], text, index == texts.size - 1))
        }
        pager.adapter = PageAdapter(supportFragmentManager, pages)
    }

    /** Boarding ends when this screen closes: from now on the launch skips it. */
    override fun finish() {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ONBOARD, false).commit()
        super.finish()
    }

    class PageAdapter(manager: FragmentManager, private val pages: List<OnBoardFragment>) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = pages[position]

        override fun getCount(): Int = pages.size
    }

    companion object {
        const val PREFS = "application"
        /** True (the default) while the introduction still has to be shown. */
        const val KEY_ONBOARD = "ONBOARD_DONE"

        private val PAGE_IMAGES = intArrayOf(R.drawable.onboard_1, R.drawable.onboard_2, R.drawable.onboard_3)

        @JvmStatic
        fun needsBoarding(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ONBOARD, true)
    }
}

/*
 * Hosts the main tab screen, a ViewPager whose pages come from MainTab entries, bound to a
 * TabLayout with custom indicator views. Tab touches are handled by hand, so the ORDER tab sends
 * logged-out users to login and a second tap within one second posts a scroll-to-top event.
 * Exiting takes two back presses within three seconds, and onNewIntent switches tabs from an
 * "index" extra.
 */
package com.velvoria.android.ui

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.mvvm.coroutines.BaseLoginMvvmActivity
import app.jump.resource.NavigationRouter
import app.main.binding.MainTabBinding
import app.session.SessionManager
import app.ui.util.ToastUtil
import h.j.a.main.MainTab
import h.j.a.main.TabIndicatorView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvoria.android.R
import com.velvoria.android.ui.splash.SplashActivity
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 主界面
 */
@Route(path = "/app/home/")
class MainActivity : BaseLoginMvvmActivity<MainTabBinding, MainViewModel>() {
    /**
     * Zero means no pending first press; otherwise it holds the uptime of the last tip.
     */
    private var lastBackPressTime: Long = 0L
    /**
     * Per-tab uptime of the first tap of a possible double tap, reset to zero once the second tap
     * fires.
     */
    private var homeTapTime: Long = 0L
    private var orderTapTime: Long = 0L
    private var mineTapTime: Long = 0L

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun initImmersionBar() {}

    override fun initViews() {
        super.initViews()
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        val adapter = TabPagerAdapter(supportFragmentManager, 1)
        binding?.run {
            viewPager.adapter = adapter
            viewPager.offscreenPageLimit = 1
            tabLayout.setupWithViewPager(viewPager)
            // Drops the tabs that setupWithViewPager made from the adapter, so the custom
            // indicator tabs below replace them.
            tabLayout.removeAllTabs()
            MainTab.values().forEach {
                val tabIndicatorView = TabIndicatorView(this@MainActivity, getString(it.titleRes), it.iconRes)
                val tab = tabLayout.newTab().setCustomView(tabIndicatorView)
                tabLayout.addTab(tab, tabLayout.tabCount == 0)
                tab.view.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val index = it.index
                        if (index == MainTab.ORDER.index && !SessionManager.instance.isLoggedIn()) {
                            // 非登录跳转
                            NavigationRouter.router.openLoginPage()
                        } else {
                            tabLayout.selectTab(tabLayout.getTabAt(index), true)
                        }
                        // 一秒内再次点击同一个标签时通知页面滚动到顶部
                        if (index == MainTab.HOME.index) {
                            // Example: a first tap at uptime 5000 stores 5000; a tap at 5600 is
                            // 600 ms later, so it clears the time and posts.
                            if (homeTapTime == 0L || SystemClock.uptimeMillis() - homeTapTime > 1000) {
                                homeTapTime = SystemClock.uptimeMillis()
                            }  else {
                                homeTapTime = 0L
                                LiveEventBus.get("homeGoToTop", Int::class.java).post(index)
                            }
                        } else if (index == MainTab.ORDER.index) {
                            if (orderTapTime == 0L || SystemClock.uptimeMillis() - orderTapTime > 1000) {
                                orderTapTime = SystemClock.uptimeMillis()
                            }  else {
                                orderTapTime = 0L
                                LiveEventBus.get("main_tab_scroll_to_top", Int::class.java).post(index)
                            }
                        } else if (index == MainTab.MINE.index) {
                            if (mineTapTime == 0L || SystemClock.uptimeMillis() - mineTapTime > 1000) {
                                mineTapTime = SystemClock.uptimeMillis()
                            }  else {
                                mineTapTime = 0L
                                LiveEventBus.get("main_tab_scroll_to_top", Int::class.java).post(index)
                            }
                        }
                    }
                    // Consuming every touch stops the tab's own click handling, so selection
                    // happens only through the code above.
                    true
                }
            }
            // Removes the page listener that setupWithViewPager added, so swiping pages does not
            // move the tab selection through it.
            viewPager.clearOnPageChangeListeners()
        }
        SplashActivity.instance?.finish()
    }

    override fun onBackPressed() {
        // Example: a press at 10000 shows the tip; one at 12500 is within 3000 ms and exits; one
        // at 14000 would show the tip again.
        if (lastBackPressTime == 0L || SystemClock.uptimeMillis() - lastBackPressTime > 3000) {
            ToastUtil.showToast(getString(R.string.exit_tip))
            lastBackPressTime = SystemClock.uptimeMillis()
        } else {
            lastBackPressTime = 0L
            ExitHelper.exitApp()
        }
    }

    inner class TabPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
        override fun getItem(position: Int): Fragment {
            // Each MainTab fragmentClass needs a public no-argument constructor; positions follow
            // MainTab declaration order.
            return MainTab.values()[position].fragmentClass.getConstructor().newInstance() as Fragment
        }
        override fun getCount(): Int {
            return MainTab.values().size
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing "index" extra falls back to "0", the first tab, and the pager and tab layout
        // are moved to the same position.
        binding?.viewPager?.setCurrentItem((intent?.extras?.getString("index") ?: "0").toInt())
        binding?.tabLayout?.getTabAt((intent?.extras?.getString("index") ?: "0").toInt())?.select()
    }
}

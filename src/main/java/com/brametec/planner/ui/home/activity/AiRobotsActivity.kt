/*
 * Hosts a four-page screen built from a ViewPager2 with a FragmentStateAdapter, labelled through a
 * TabLayoutMediator that gives every tab a custom icon-and-text view. initView binds the layout's
 * views, sizes the status-bar spacer and wires the toolbar clicks and the tab listener; initData
 * then builds the adapter and mediator, reads the launch extras and may jump to a starting page.
 * Each tab selection restyles the status bar and toolbar, shows the toolbar action for that page
 * and, for the first two pages, posts an EventBus message. EventBus messages received on the main
 * thread can also switch pages.
 */
package com.brametec.planner.ui.home.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.brametec.planner.R
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.databinding.ActivityAiRobotsBinding
import com.brametec.planner.databinding.TabItemViewBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.fragment.CrmFragment
import com.brametec.planner.ui.home.fragment.TaskSetFragment
import com.brametec.planner.ui.home.fragment.VerbalTrickManageFragment
import com.brametec.planner.ui.home.fragment.WorkbenchFragment
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import app.util.DensityUtil
import app.util.ResUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiRobotsActivity : BaseActivity<BaseView, BasePresenter<BaseView>>(), TabLayout.OnTabSelectedListener {
    override fun getViewBinding(): ViewBinding {
        // Stored here so initView and the later methods can read it; every lateinit view field
        // below is filled from this binding.
        binding = ActivityAiRobotsBinding.inflate(layoutInflater)
        return binding
    }

    override fun init() {
        // The translucent status bar lets content draw under the system bar, which is why initView
        // gives clStatusBar the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun initView() {
        // Registration is what lets onMessageEvent receive posted events.
        EventBus.getDefault().register(this)
        clStatusBar = binding.customStatusBar.container
        clToolbar = binding.layoutToolBar.container
        clToolbarBack = binding.layoutToolBar.firstLayout
        ivToolbarBack = binding.layoutToolBar.firstIcon
        tvToolbarTitle = binding.layoutToolBar.subtitleView
        tvToolbarRight = binding.layoutToolBar.titleView
        ivToolbarRight = binding.layoutToolBar.secondIcon
        mViewPager2 = binding.viewPager
        mTabLayout = binding.tabLayout
        // Pads the custom status-bar container to the system status-bar height so the toolbar
        // starts below the translucent bar.
        val params = clStatusBar.layoutParams
        params.height = DensityUtil.getStatusBarHeight()
        clStatusBar.layoutParams = params
        ivToolbarBack.setImageResource(2131231155)
        ivToolbarRight.setImageResource(2131231388)
        // The back area either goes to navigateToMain, when launched with back_homepage true, or
        // just finishes; onKeyDown reuses this listener through performClick.
        clToolbarBack.setOnClickListener {
            if (backToHomepage) {
                navigateToMain()
            } else {
                finish()
            }
        }
        tvToolbarRight.text = ResUtils.getString(2131821575)
        tvToolbarRight.setTextColor(selectedColor)
        tvToolbarRight.setOnClickListener {
            if (tvToolbarRight.text == tvToolbarRight.text) {
                startActivity(Intent(this, VerbalTrickStoreActivity::class.java))
            }
        }
        ivToolbarRight.setOnClickListener {
            startActivity(Intent(this, CrmSearchActivity::class.java))
        }
        // Registered before initData attaches the mediator, so the selection made when the tabs
        // are filled already runs onTabSelected and styles the toolbar.
        mTabLayout.addOnTabSelectedListener(this)
        showSuccessView()
    }

    override fun initData() {
        // Swiping is off, so the page changes only through tab taps, the launch extra or
        // onMessageEvent.
        mViewPager2.isUserInputEnabled = false
        // The limit equals the tab count of four, so every page that has been created is kept
        // alive.
        mViewPager2.offscreenPageLimit = tabTitles.size
        mViewPager2.adapter = object : FragmentStateAdapter(this) {
            // getItemCount is four, so only positions 0 to 3 reach here, and 3 falls to the else
            // branch.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> WorkbenchFragment()
                1 -> TaskSetFragment()
                2 -> VerbalTrickManageFragment()
                else -> CrmFragment()
            }

            override fun getItemCount(): Int = tabTitles.size
        }
        // Each custom tab view holds the R.id.text view that onTabSelected and onTabUnselected
        // recolor; the icon order is workbench, task, trick-manage, clue.
        TabLayoutMediator(mTabLayout, mViewPager2) { tab, position ->
            when (position) {
                0 -> {
                    // The new ConstraintLayout is only a parent for layout params; with
                    // attachToRoot false the inflated root is not added to it.
                    val binding = TabItemViewBinding.inflate(LayoutInflater.from(this), ConstraintLayout(this), false).apply {
                        icon.setImageDrawable(workbenchIcon)
                        text.text = tabTitles[position]
                    }
                    tab.customView = binding.root
                }

                1 -> {
                    val binding = TabItemViewBinding.inflate(LayoutInflater.from(this), ConstraintLayout(this), false).apply {
                        icon.setImageDrawable(taskIcon)
                        text.text = tabTitles[position]
                    }
                    tab.customView = binding.root
                }

                2 -> {
                    val binding = TabItemViewBinding.inflate(LayoutInflater.from(this), ConstraintLayout(this), false).apply {
                        icon.setImageDrawable(trickManageIcon)
                        text.text = tabTitles[position]
                    }
                    tab.customView = binding.root
                }

                3 -> {
                    val binding = TabItemViewBinding.inflate(LayoutInflater.from(this), ConstraintLayout(this), false).apply {
                        icon.setImageDrawable(clueIcon)
                        text.text = tabTitles[position]
                    }
                    tab.customView = binding.root
                }
            }
        }.attach()
        // Read after the mediator is attached, so the extra is already known before any back
        // press.
        backToHomepage = intent.getBooleanExtra("back_homepage", false)
        val selectTabPosition = intent.getIntExtra("select_tab_position", 0)
        // Page 0 is already current, so only a nonzero value moves the pager; for example,
        // select_tab_position 3 opens the CrmFragment page, and the mediator then selects tab 3,
        // which runs onTabSelected.
        if (selectTabPosition != 0) {
            mViewPager2.currentItem = selectTabPosition
        }
    }

    /**
     * The hardware back key takes the same path as the toolbar back area, so back_homepage applies
     * to both.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clToolbarBack.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread so the pager can be changed directly; codes 170 to 173 select
     * pages 0 to 3, any other code is ignored, and each branch skips a page that is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.what) {
            170 -> {
                if (mViewPager2.currentItem != 0) {
                    mViewPager2.currentItem = 0
                }
            }

            171 -> {
                if (mViewPager2.currentItem != 1) {
                    mViewPager2.currentItem = 1
                }
            }

            172 -> {
                if (mViewPager2.currentItem != 2) {
                    mViewPager2.currentItem = 2
                }
            }

            173 -> {
                if (mViewPager2.currentItem != 3) {
                    mViewPager2.currentItem = 3
                }
            }
        }
    }

    /**
     * No presenter is created for this screen.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    // Dark status bar icons when light, otherwise back to a plain fullscreen-stable layout
    fun setStatusBarLight(isLight: Boolean) {
        // mStatusBarLight holds the last applied mode, so the flags are rewritten only on a
        // change; below API 23 nothing is applied and the field stays false.
        if (isLight) {
            if (!mStatusBarLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                mStatusBarLight = true
            }

        } else {
            if (mStatusBarLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                mStatusBarLight = false
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView?>(R.id.text)?.setTextColor(selectedColor)
        // With a null tab it falls back to the pager's current page; the position later indexes
        // tabTitles, so it must be 0 to 3.
        val position = tab?.position ?: mViewPager2.currentItem
        // Pages 0 and 1 share one background and a white title, but only page 0 shows the back
        // area.
        val isWhiteBg = position == 0 || position == 1
        if (isWhiteBg) {
            clStatusBar.setBackgroundResource(2131231069)
            clToolbar.setBackgroundResource(2131231069)
            tvToolbarTitle.setTextColor(Color.WHITE)
            if (position == 0) {
                clToolbarBack.visibility = View.VISIBLE
            } else {
                clToolbarBack.visibility = View.GONE
            }
            setStatusBarLight(false)
        }
        // selectedPosition still holds the previous page here, so the light backgrounds are set
        // only when coming from page 0 or 1; for example, 1 to 2 restyles the bars, while 2 to 3
        // keeps what is already set.
        if (!isWhiteBg) {
            if (selectedPosition == 0 || selectedPosition == 1) {
                clStatusBar.setBackgroundResource(2131230849)
                clToolbar.setBackgroundResource(2131230853)
                tvToolbarTitle.setTextColor(Color.BLACK)
                clToolbarBack.visibility = View.GONE
            }
            setStatusBarLight(true)
        }
        tvToolbarTitle.text = tabTitles[position]
        // Both right-hand actions are hidden first, then page 2 shows the text action and page 3
        // shows the icon.
        ivToolbarRight.visibility = View.GONE
        tvToolbarRight.visibility = View.GONE
        when (position) {
            0 -> {
                EventBus.getDefault().post(MessageEvent(163))
            }

            1 -> {
                EventBus.getDefault().post(MessageEvent(161))
            }

            2 -> {
                tvToolbarRight.visibility = View.VISIBLE
            }

            3 -> {
                ivToolbarRight.visibility = View.VISIBLE
            }
        }
        // Updated last so the check above can compare against the page being left.
        selectedPosition = position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Reverts the title of the tab being left to the unselected color, pairing with the
        // selected color set in onTabSelected.
        tab?.customView?.findViewById<TextView?>(R.id.text)?.setTextColor(unselectedColor)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private lateinit var binding: ActivityAiRobotsBinding
    private lateinit var clStatusBar: ConstraintLayout
    private lateinit var clToolbar: ConstraintLayout
    private lateinit var clToolbarBack: ConstraintLayout
    private lateinit var ivToolbarBack: ImageView
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvToolbarRight: TextView
    private lateinit var ivToolbarRight: ImageView
    private lateinit var mViewPager2: ViewPager2
    private lateinit var mTabLayout: TabLayout
    /**
     * Tracks which system UI flags setStatusBarLight last applied.
     */
    private var mStatusBarLight = false
    /**
     * Page selected before the current one, starting at 0; onTabSelected reads it before
     * overwriting it.
     */
    private var selectedPosition = 0
    /**
     * Set from the back_homepage launch extra; it decides what the back area does.
     */
    private var backToHomepage = false
    /**
     * The order matches the adapter positions, and the list's size sets both the item count and
     * the offscreen limit.
     */
    private val tabTitles = listOf(
        "\u5de5\u4f5c\u53f0",
        "\u4efb\u52a1\u8bbe\u7f6e",
        "\u8bdd\u672f\u7ba1\u7406",
        "\u7535\u9500\u7ebf\u7d22",
    )
    /**
     * Resolved once when the activity instance is created, then handed to the tab views by
     * position in the mediator.
     */
    private val workbenchIcon = ResUtils.getDrawable(2131231877)
    private val trickManageIcon = ResUtils.getDrawable(2131231878)
    private val taskIcon = ResUtils.getDrawable(2131231879)
    private val clueIcon = ResUtils.getDrawable(2131231880)
    /**
     * Applied to the selected tab's title and the toolbar's right text, while unselectedColor is
     * restored on the tab being left.
     */
    private val selectedColor: Int = ResUtils.getColor(2131099684)
    private val unselectedColor: Int = ResUtils.getColor(2131099994)
}

/*
 * Shows a paged list of channel members that the user can pull to refresh, extend with load-more,
 * and edit or drill into. initView prepares the toolbar and the refresh layout. initData then
 * registers the result launcher, builds the adapter and calls autoRefresh, which fires the refresh
 * listener. Every load goes through loadMyChannel into updateChannelList, which all share
 * pageIndex and channelList. initView needs binding, so getViewBinding must already have run, and
 * initData needs the recyclerView that initView assigns.
 */
package com.brametec.planner.ui.mine.activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityChannelMemberBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.mine.adapter.ChannelMemberAdapter
import com.brametec.planner.ui.mine.bean.Channel
import com.brametec.planner.ui.mine.bean.MyChannelBean
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import api.callback.BaseObserver
import api.callback.RefreshHelper
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import app.util.ResUtils

class ChannelMemberActivity :
    BaseActivity<BaseView?, BasePresenter<BaseView?>?>() {
    /**
     * Read once when the activity is constructed, so every request on this screen sends the same
     * token.
     */
    private val token = App.getInstance().token
    /**
     * Page to request next. Refresh and retry reset it to 1, and load-more increments it before
     * requesting.
     */
    private var pageIndex = 1
    /**
     * Handed to the adapter in initData, and each change here is followed by an adapter notify
     * call.
     */
    private var channelList: MutableList<Channel> = ArrayList()
    private lateinit var adapter: ChannelMemberAdapter
    /**
     * Stays -1 until an item is clicked. The result callback indexes channelList with it.
     */
    private var selectedPosition = -1

    // Sent to ModifyDataActivity as the edit type and expected back as its result code
    private val modifyType = 7

    private lateinit var binding: ActivityChannelMemberBinding
    private lateinit var toolbarRightText: TextView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    override fun initView() {
        binding.toolbar.subtitleView.setText(R.string.title_channel_member)
        binding.toolbar.firstIcon.setOnClickListener { finish() }
        toolbarRightText = binding.toolbar.titleView
        toolbarRightText.setTextColor(ResUtils.getColor(R.color.colorPrimary))
        toolbarRightText.visibility = View.VISIBLE

        refreshLayout = binding.layoutRefresh.refreshLayout
        recyclerView = binding.layoutRefresh.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(MyItemDecoration())
        setupRefreshLayout()
    }

    override fun initData() {
        // Registered in initData, before the activity starts, because launchers must be registered
        // before the STARTED state.
        intentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == modifyType) {
                    val channel = channelList[selectedPosition]
                    // If the result carries no "new_data" extra, the name becomes an empty string
                    // rather than null.
                    channel.store_name = result.data?.getStringExtra("new_data") ?: ""

                    adapter.notifyItemChanged(selectedPosition)
                }
            }

        adapter = ChannelMemberAdapter(channelList)
        adapter.setOnItemClickListener { position, type ->
            when (type) {
                ChannelMemberAdapter.ClickType.ITEM -> {
                    selectedPosition = position
                    val intent = Intent(this, ModifyDataActivity::class.java)
                        .putExtra("type", modifyType)
                        .putExtra("data", channelList[position].store_name)
                        .putExtra("uid", channelList[position].uid)
                    intentLauncher.launch(intent)
                }

                ChannelMemberAdapter.ClickType.NUM -> {
                    // The client count arrives as a string, so a zero count is matched as the text
                    // "0". The user then gets a toast instead of an empty client screen.
                    if ("0" == channelList[position].valid_recommend_num) {
                        showInfoToast("没有客户")
                        return@setOnItemClickListener
                    }

                    val intent = Intent(this, ChannelClientActivity::class.java)
                        .putExtra("channel_id", channelList[position].uid)
                    startActivity(intent)
                }

                else -> {}
            }
        }
        recyclerView.adapter = adapter

        showSuccessView()
        // Triggers the refresh listener set in setupRefreshLayout, so the first page loads through
        // the same path as a manual pull.
        refreshLayout.autoRefresh()
    }

    /**
     * A retry always starts again from page 1, whatever page had been reached.
     */
    override fun onRetry(view: View) {
        super.onRetry(view)
        pageIndex = 1
        loadMyChannel()
    }

    override fun getLoadingView() = binding.layoutRefresh.refreshLayout.layout

    /**
     * Assigns the lateinit binding, which initView and getLoadingView both read.
     */
    override fun getViewBinding(): ViewBinding {
        binding = ActivityChannelMemberBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView?>? = null


    private fun setupRefreshLayout() {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setRefreshHeader(MaterialHeader(App.getAppContext()).apply {
            setColorSchemeResources(R.color.colorPrimary, R.color.colorGreen, R.color.colorBlue)
        })
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnRefreshListener {
            // A pull-to-refresh resets to page 1 so that updateChannelList replaces the list
            // instead of appending.
            pageIndex = 1
            loadMyChannel()
        }
        refreshLayout.setOnLoadMoreListener {
            // Incremented before the request. For example, after page 1 has loaded, the next
            // load-more asks for page 2, and its rows are appended.
            pageIndex++
            loadMyChannel()
        }
    }

    private fun loadMyChannel() {
        HttpUtil.getInstance().apiService.myChannel(token, pageIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<MyChannelBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<MyChannelBean>) {
                    // A response whose code fails the check is treated like a network failure and
                    // shows the error view.
                    if (ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)) {
                        updateChannelList(resultEntity.data!!)
                    } else {
                        showErrorView()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    showErrorView()
                }
            })
    }

    private fun updateChannelList(bean: MyChannelBean) {
        // Shows the server's total, not the number of rows loaded so far. After two pages of 10,
        // the label may still read a larger total.
        toolbarRightText.text = "总人数：${bean.total}"

        // Only page 1 clears the list, so later pages accumulate below earlier ones.
        if (pageIndex == 1) {
            channelList.clear()
        }

        channelList.addAll(bean.channel_list)
        adapter.notifyDataSetChanged()
        // Passes the newly received page and the current index to RefreshHelper together with the
        // refresh layout.
        RefreshHelper.getInstance().handleResult(bean.channel_list, pageIndex, refreshLayout, this)
    }
}

/*
 * Shows a paged, pull-to-refresh list of connect orders, lets the user tick rows, and hands the
 * ticked order ids back to the calling screen as one comma-joined string. initView wires the
 * toolbar, import button, refresh layout and RecyclerView. initData attaches the adapter and
 * requests page 1, so it depends on recyclerView already being set by initView. The presenter
 * replies through showConnectOrder, setConnectResult and showLoadFailed. The page counter,
 * orderList and selectedOrderIds are shared between the refresh listeners, the row listener and
 * those callbacks.
 */
package com.brametec.planner.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.mine.contract.ConnectOrderView
import app.util.ResUtils
import api.callback.RefreshHelper
import com.brametec.planner.R
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityNumListBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.mine.adapter.ConnectRecordAdapter
import com.brametec.planner.ui.mine.bean.ConnectOrderBean
import com.brametec.planner.ui.mine.bean.ParamsBean
import com.brametec.planner.ui.mine.presenter.ConnectRecordPresenter
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

class NumListActivity : BaseActivity<ConnectOrderView, ConnectRecordPresenter>(), ConnectOrderView {

    private lateinit var binding: ActivityNumListBinding
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var recyclerView: RecyclerView


    override fun getViewBinding(): ViewBinding {
        binding = ActivityNumListBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): ConnectRecordPresenter{
        return ConnectRecordPresenter(this)
    }

    override fun initView() {
        binding.includeToolbar.subtitleView.text = "号码列表"
        binding.includeToolbar.firstIcon.setOnClickListener{
            finish()
        }
        binding.btnImport.setOnClickListener {
            // The builder is emptied before each build, so ids from an earlier tap are not kept.
            // For ids "a" and "b" the extra is "a,b,", with a trailing comma.
            orderIdsBuilder.delete(0,orderIdsBuilder.length)
            for (position in selectedOrderIds){
                orderIdsBuilder.append(position).append(",")
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("order_ids",orderIdsBuilder.toString()))
            finish()

        }
        refreshLayout = binding.refreshLayout
        initRefreshLayout()
        recyclerView = binding.rvNum
        recyclerView.addItemDecoration(MyItemDecoration())
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true)
        //刷新列表时效果
        val materialHeader = MaterialHeader(App.getAppContext())
        materialHeader.setColorSchemeResources(
            R.color.orange, R.color.blue, R.color.color_FFF037
        )
        refreshLayout.setRefreshHeader(materialHeader)
        val ballPulseFooter = BallPulseFooter(App.getAppContext())
        ballPulseFooter.setAnimatingColor(ResUtils.getColor(R.color.orange))
        refreshLayout.setRefreshFooter(ballPulseFooter)
        // A refresh restarts at page 1 and drops the whole selection. The counter shows 0 and
        // import is disabled, because the reloaded rows no longer match the old ids.
        refreshLayout.setOnRefreshListener {
            page = 1
            presenter.requestConnectOrderList(page)
            selectedOrderIds.clear()
            binding.tvSelectNum.text = selectedOrderIds.size.toString()
            binding.btnImport.isEnabled = false
        }
        refreshLayout.setOnLoadMoreListener {
            // Load-more only advances the counter. showConnectOrder appends rather than replaces
            // because page is then above 1.
            page += 1
            presenter.requestConnectOrderList(page)
        }
    }



    private var adapter: ConnectRecordAdapter? = null
    override fun initData() {
        adapter = ConnectRecordAdapter(3,orderList)
        adapter?.setListener(object : ConnectRecordAdapter.OnRecordActionListener{
            // The row position is stored before deleting, so that setConnectResult can remove that
            // row once the presenter reports success.
            override fun onOrderDetail(position: Int, orderId: String) {
                selectedPosition = position
                presenter.deleteOrder(orderId)
            }


            override fun onConnectAction(position: Int, action: String?, bean: ParamsBean?) {
                // The selection follows the row's is_check flag as read here. When it is false,
                // the first matching id is removed. When it is true, the id is appended without a
                // duplicate check.
                if (!orderList[position].isIs_check){
                    for (i in 0 until selectedOrderIds.size){
                        if (selectedOrderIds[i] == orderList[position].order_id){
                            selectedOrderIds.removeAt(i)
                            break
                        }
                    }
                }else{
                    selectedOrderIds.add(orderList[position].order_id)
                }
                binding.tvSelectNum.text = selectedOrderIds.size.toString()
                // Import stays disabled until at least five ids are selected. With 4 it is off,
                // and with 5 it is on.
                binding.btnImport.isEnabled = selectedOrderIds.size >= 5

            }

        })
        recyclerView.adapter = adapter
        presenter.requestConnectOrderList(page)
    }
    private var selectedPosition = 0
    private val orderList: MutableList<ConnectOrderBean.OrderListBean> = mutableListOf()
    private var page: Int = 1

    //选中订单id
    private var selectedOrderIds = mutableListOf<String>()
    private var orderIdsBuilder = StringBuilder()
    override fun showConnectOrder(connectOrderBean: ConnectOrderBean) {
        // A null or empty page leaves the current rows and selection untouched. It still goes to
        // RefreshHelper below.
        if (!connectOrderBean.order_list.isNullOrEmpty()) {
            // Page 1 replaces the list and clears the adapter's selection. Any later page is added
            // to the end of the existing rows.
            if (page == 1) {
                orderList.clear()
                adapter?.resetSelection()
            }
            orderList.addAll(connectOrderBean.order_list)
            adapter?.notifyDataSetChanged()

        }
        // This runs for empty results too, so RefreshHelper receives the current page and the raw
        // order list in every case.
        RefreshHelper.getInstance().handleResult(connectOrderBean.order_list, page, refreshLayout, this)
    }

    override fun getLoadingView(): View {
        return binding.refreshLayout.layout
    }

    override fun onRetry(v: View) {
        super.onRetry(v)
        // Retry goes back to page 1, so the next showConnectOrder call replaces the list instead
        // of appending to it.
        page = 1
        presenter.requestConnectOrderList(1)
    }

    override fun setConnectResult(connectResultBean: Boolean) {
        // Removes the row saved in onOrderDetail when the delete succeeded.
        if (connectResultBean) adapter?.removeRecord(selectedPosition)
    }

    override fun showLoadFailed() {
        showTimeoutView()
    }

}

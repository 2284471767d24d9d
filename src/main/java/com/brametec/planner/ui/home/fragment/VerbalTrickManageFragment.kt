/*
 * Shows a paged list of scenes with pull-to-refresh, load-more, delete and open-detail actions.
 * The field page is shared state: refresh resets it to 1, load-more increments it, and loadScenes
 * both sends it and checks it again when the response arrives. Deleting goes through a confirm
 * dialog, a server call, removal of the row by scene id and an event-bus post. Events 156 and 158
 * trigger an automatic refresh, which restarts at page 1.
 */
package com.brametec.planner.ui.home.fragment

import android.content.DialogInterface
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.ui.base.BaseLazyFragment
import com.brametec.planner.ui.home.activity.TaskCreateActivity
import com.brametec.planner.ui.home.activity.VerbalTrickDetailActivity
import com.brametec.planner.ui.home.adapter.VerbalTrickAdapter
import com.brametec.planner.ui.home.bean.Scene
import com.brametec.planner.ui.home.bean.VerbalTrickBean
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import api.callback.BaseObserver
import api.callback.RefreshHelper
import app.util.DensityUtil
import app.util.ResUtils
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VerbalTrickManageFragment : BaseLazyFragment<BaseView?, BasePresenter<BaseView?>?>() {
    /**
     * Page number starting at 1. onSuccess reads it when the response arrives, not when the
     * request is made, so its value at that moment decides whether the list is cleared.
     */
    var page = 1
    /**
     * Backing list handed to the adapter. Click and delete handlers index into it by adapter
     * position, so it has to stay in step with the rows shown.
     */
    val sceneList: MutableList<Scene> = ArrayList()
    lateinit var mAdapter: VerbalTrickAdapter
    lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefreshLayout: SmartRefreshLayout
    override fun getLayoutId(): Int {
        return R.layout.fragment_scene_list
    }

    override fun createPresenter(): BasePresenter<BaseView?>? {
        return null
    }

    override fun lazyLoad() {
        loadScenes()
    }

    override fun initView(view: View) {
        Logger.d("--------VerbalTrickManageFragment()----------")
        EventBus.getDefault().register(this)
        mRefreshLayout = view.findViewById(R.id.refreshLayout)
        mRecyclerView = view.findViewById(R.id.recycleView_refresh)
        val button = view.findViewById<Button>(R.id.button)
        button.setOnClickListener { startActivity(Intent(context, TaskCreateActivity::class.java)) }
        mRecyclerView.setLayoutManager(LinearLayoutManager(context))
        mRecyclerView.addItemDecoration(MyItemDecoration(4f))
        initAdapter()
        initRefreshLayout()
    }

    private fun initAdapter() {
        mAdapter = VerbalTrickAdapter(sceneList)
        // The adapter position indexes sceneList directly to build the detail intent's extras.
        mAdapter.setOnItemClickListener { position: Int ->
            startActivity(
                Intent(context, VerbalTrickDetailActivity::class.java)
                    .putExtra("scene_name", sceneList[position].scene_name)
                    .putExtra("scene_id", sceneList[position].scene_id)
                    .putExtra("is_tpl", sceneList[position].is_tpl)
                    .putExtra("can_sale", sceneList[position].can_sale)
            )
        }
        mAdapter.setOnDeleteClickListener { position: Int -> showDeleteDialog(position) }
        mRecyclerView.adapter = mAdapter
    }

    private fun showDeleteDialog(position: Int) {
        val sceneId = sceneList[position].scene_id
        // The prompt differs when is_tpl equals "1". Either way, confirming shows a loading dialog
        // and starts the delete.
        showConfirmDialog(
            if ("1" == sceneList[position].is_tpl) "确认删除已上架话术？" else "确认删除话术？"
        ) { dialog: DialogInterface, which: Int ->
            showLoadingDialog("")
            // The scene id is captured when the dialog opens and its row is looked up again when the
            // delete response arrives. The loading dialog is dismissed in both callbacks.
            deleteVerbalTrick(sceneId)
        }
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setBackgroundColor(ResUtils.getColor(R.color.app_page_bg))
        mRefreshLayout.setPadding(0, DensityUtil.dpToPx(4f), 0, DensityUtil.dpToPx(81f))
        mRefreshLayout.setEnableAutoLoadMore(true)
        val materialHeader = MaterialHeader(App.getAppContext())
        materialHeader.setColorSchemeResources(R.color.app_primary, 2131099683, 2131099787)
        mRefreshLayout.setRefreshHeader(materialHeader)
        val ballPulseFooter = BallPulseFooter(App.getAppContext())
        ballPulseFooter.setAnimatingColor(ResUtils.getColor(R.color.app_primary))
        mRefreshLayout.setRefreshFooter(ballPulseFooter)
        mRefreshLayout.setOnRefreshListener(OnRefreshListener {
            // Resetting to page 1 makes the next successful response replace the list instead of
            // appending to it.
            page = 1
            loadScenes()
        })
        mRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            // page is advanced before the request, so loadScenes asks for the next block of 10.
            page++
            loadScenes()
        })
    }

    private fun loadScenes() {
        // Requests page "page" with a page size of 10, passing null as the second argument.
        HttpUtil.getInstance().apiService.verbalTrickList(App.getInstance().token, null, page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<VerbalTrickBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<VerbalTrickBean>) {
                    val check = ResultCodeCheck.checkCode(
                        context, resultEntity.code, resultEntity.msg
                    )
                    if (check) {
                        // Page 1 replaces the list. Later pages append; for example, page 3 adds
                        // up to 10 rows to the 20 already held.
                        if (page == 1) sceneList.clear()
                        sceneList.addAll(resultEntity.data.scene_list)
                        mAdapter.notifyDataSetChanged()
                        // RefreshHelper receives the new page's items, the page number, the
                        // refresh layout and this fragment.
                        RefreshHelper.getInstance()
                            .handleResultLazyFragment(
                                resultEntity.data.scene_list,
                                page,
                                mRefreshLayout,
                                this@VerbalTrickManageFragment
                            )
                    } else {
                        // A failed code check shows the timeout view, and the list is left
                        // unchanged.
                        showTimeout()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    showTip(ResUtils.getString(R.string.error_network))
                    showTimeout()
                }
            })
    }

    private fun deleteVerbalTrick(sceneId: String) {
        HttpUtil.getInstance().apiService.verbalTrickDelete(App.getInstance().token, sceneId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    // The loading dialog is dismissed before the code check, so it closes whether
                    // or not the delete succeeded.
                    dismissLoadingDialog()
                    val check = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    if (check) {
                        showToast("删除成功！")
                        // If the scene is no longer in the list (index -1), nothing is removed.
                        // The empty check and the event post still run.
                        val index = sceneList.indexOfFirst { it.scene_id == sceneId }
                        if (index >= 0) {
                            sceneList.removeAt(index)
                            mAdapter.notifyItemRemoved(index)
                            // Rebinds the rows from the removed index onward so that their
                            // positions match the list. For example, removing index 2 of 5 leaves
                            // 4 rows and rebinds from index 2.
                            mAdapter.notifyItemRangeChanged(index, sceneList.size)
                        }
                        if (sceneList.isEmpty()) showEmpty()
                        // Code 157 goes to other subscribers. This fragment's own handler reacts
                        // only to 156 and 158.
                        EventBus.getDefault().post(MessageEvent(157))
                    }
                }

                override fun onFailure(errorMessage: String) {
                    showTip(ResUtils.getString(R.string.error_network))
                    dismissLoadingDialog()
                }
            })
    }

    public override fun retry(v: View) {
        super.retry(v)
        // Reloads using the current value of page.
        loadScenes()
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Context-menu item 0 deletes the row at the adapter's selectedPosition, through the same
        // confirm dialog as the delete button.
        if (item.itemId == 0) {
            showDeleteDialog(mAdapter.selectedPosition)
            return true
        }
        return super.onContextItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val what = event.what
        if (what == 156 || what == 158) {
            // autoRefresh fires the OnRefreshListener set in initRefreshLayout, which resets page
            // to 1 and reloads.
            mRefreshLayout.autoRefresh()
        }
    }

    override fun findLoadTargetView(rootView: View): View {
        // The load, empty and timeout views target the refresh layout's inner layout, not the
        // whole root view.
        return rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).layout
    }
}

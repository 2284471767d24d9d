/*
 * Shows a searchable, paged list of scene scripts filtered by city and keyword, and lets the user
 * apply one or open its detail screen. initView wires the views, search box and refresh layout,
 * and initData sets up the adapter and result launcher before the first load. Every load goes
 * through loadVerbalTricks, which sends the shared pageIndex, inputText and cityName, and hands
 * the result to showSceneList. Refresh resets pageIndex to 1 and replaces the list; load-more
 * increments it and appends. City changes arrive as EventBus events, and applying a script posts
 * its own event and closes the screen.
 */
package com.brametec.planner.ui.home.activity

import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityVerbalTrickStoreBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.entry.bean.CityBean
import com.brametec.planner.ui.home.adapter.StoreAdapter
import com.brametec.planner.ui.home.bean.SceneStore
import com.brametec.planner.ui.home.bean.VerbalTrickStoreBean
import com.brametec.planner.ui.house.activity.SelectCityActivity
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import api.callback.BaseObserver
import api.callback.RefreshHelper
import app.util.KeyboardUtils
import app.util.ResUtils
import app.util.ToastUtils
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 话术锦囊商店
 */
class VerbalTrickStoreActivity : BaseActivity<BaseView?, BasePresenter<BaseView?>?>() {

    private lateinit var binding: ActivityVerbalTrickStoreBinding
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var etInput: EditText
    private lateinit var ivInputClear: ImageView
    private var inputText: String? = null
    private lateinit var storeAdapter: StoreAdapter
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * Read once when the activity is constructed, so every request in this screen reuses this
     * token even if the app's token changes later.
     */
    private val userToken = App.getInstance().token
    /**
     * One-based page number shared by every request; for example, a pull-down sets it to 1 and
     * replaces the list, and two load-mores then fetch pages 2 and 3 and append them.
     */
    private var pageIndex = 1
    /**
     * The same list instance is handed to StoreAdapter, so it is only cleared and refilled, never
     * reassigned; the adapter always sees the current rows.
     */
    private var sceneList: MutableList<SceneStore> = ArrayList()
    /**
     * Stays -1 until an item is clicked; the detail result callback indexes sceneList with it.
     */
    private var selectedPosition = -1
    private var cityName = ""
    override fun getViewBinding(): ViewBinding? {
        binding = ActivityVerbalTrickStoreBinding.inflate(layoutInflater)
        return binding
    }

    override fun getLoadingView(): View? {
        return binding.layoutHead.refreshLayout.layout
    }

    /**
     * Retry always restarts from the first page so the reloaded list replaces the old rows instead
     * of appending to them.
     */
    override fun onRetry(v: View) {
        super.onRetry(v)
        pageIndex = 1
        loadVerbalTricks()
    }

    private fun initRefreshLayout() {
        //启用加载
        mRefreshLayout.setEnableAutoLoadMore(true)
        //设置 Header 为 Material样式
        val header = MaterialHeader(App.getAppContext())
        header.setColorSchemeResources(
            R.color.white,
            R.color.color_6C76E0,
            R.color.color_5963DF,
        )
        mRefreshLayout.setRefreshHeader(header)

        //设置footer
        val footer = BallPulseFooter(App.getAppContext())
        footer.setAnimatingColor(ResUtils.getColor(R.color.white))
        mRefreshLayout.setRefreshFooter(footer)
        //设置RefreshLayout的事件监听
        //下拉，刷新数据
        mRefreshLayout.setOnRefreshListener { pageIndex = 1
            loadVerbalTricks() }

        //加载更多
        mRefreshLayout.setOnLoadMoreListener { pageIndex++
            loadVerbalTricks() }
    }

    override fun initView() {
        //注册订阅者
        EventBus.getDefault().register(this)
        // Registration must happen before a city event is posted, otherwise onMessageEvent is
        // never called.
        mRefreshLayout = binding.layoutHead.refreshLayout
        mRecyclerView = binding.layoutHead.recyclerView
        etInput = binding.endText
        ivInputClear = binding.sdImage
        binding.textStore.text = ResUtils.getString(R.string.common_search)
        binding.clListHeader.setOnClickListener { finish() }
        binding.clTop.setOnClickListener {
            val intent = Intent(this@VerbalTrickStoreActivity, SelectCityActivity::class.java)
            // Opens the city picker with tag 5; the list only changes when an event with what 116
            // reaches onMessageEvent.
            intent.putExtra("select_city_tag", 5)
            startActivity(intent)
        }
        etInput.addTextChangedListener(textWatcher)
        etInput.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                KeyboardUtils.hideKeyboard(this@VerbalTrickStoreActivity)
                refreshScenes()
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles Enter
            // itself.
            false
        })
        ivInputClear.setOnClickListener {
            // Clearing the text fires textWatcher, which sets inputText to an empty string and
            // hides this icon before the list reloads.
            etInput.setText("")
            refreshScenes() }
        mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        mRecyclerView.addItemDecoration(MyItemDecoration())
        initRefreshLayout()
    }

    override fun initData() {
        // The launcher is registered here, during setup, because ActivityResult launchers must be
        // registered before the activity is started. On RESULT_OK from the detail screen, the
        // clicked row is marked used in place and only that item is redrawn.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                if (RESULT_OK == result.resultCode) {
                    sceneList[selectedPosition].is_use = "1"
                    storeAdapter.notifyItemChanged(selectedPosition)
                }
            })
        storeAdapter = StoreAdapter(this, sceneList)
        // isUsed chooses the path: true asks for confirmation and then applies the script, false
        // opens the detail screen with enter_type 1 and waits for its result.
        storeAdapter.setOnItemClickListener { position: Int, isUsed: Boolean ->
            selectedPosition = position
            val scene = sceneList[position]
            if (isUsed) {
                showConfirm("确认套用？", DialogInterface.OnClickListener { _, _ ->
                    showProgress("")
                    useVerbalTrick(scene.scene_id, position)
                })
            } else {
                val intent = Intent(
                    this@VerbalTrickStoreActivity,
                    VerbalTrickDetailActivity::class.java
                )
                    .putExtra("scene_name", scene.scene_name)
                    .putExtra("scene_id", scene.scene_id)
                    .putExtra("is_use", scene.is_use)
                    .putExtra("enter_type", 1)
                intentLauncher.launch(intent)
            }
        }
        mRecyclerView.adapter = storeAdapter
        // The label and the city filter both start from the app's current city; onMessageEvent
        // replaces both later.
        binding.terminology.text = App.getInstance().currentCity
        cityName = App.getInstance().currentCity
        loadVerbalTricks()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only event 116 is handled here, and its value is expected to be a CityBean.AreasBean;
        // every other event is ignored.
        if (event.what == 116) {
            val bean = event.value as CityBean.AreasBean
            cityName = bean.title
            binding.terminology.text = bean.title
            refreshScenes()
        }
    }

    /**
     * With no rows loaded, it shows the full loading view and requests directly. Otherwise
     * autoRefresh triggers the refresh listener, which resets pageIndex to 1 before loading.
     */
    private fun refreshScenes() {
        if (sceneList.isEmpty()) {
            showLoadingView()
            loadVerbalTricks()
        } else {
            mRefreshLayout.autoRefresh()
        }
    }

    /**
     * Sends the token, the current keyword (null until the user types), the city and the page. The
     * request is bound to the activity lifecycle and its result is delivered on the main thread.
     */
    private fun loadVerbalTricks() {
        HttpUtil.getInstance().getApiService()
            .verbalTrickStore(userToken, inputText, cityName, pageIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<VerbalTrickStoreBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<VerbalTrickStoreBean>) {
                    // If checkCode rejects the response, the list is left unchanged and the
                    // timeout view is shown instead.
                    if (ResultCodeCheck.checkCode(
                            this@VerbalTrickStoreActivity,
                            resultEntity.code,
                            resultEntity.msg
                        )
                    ) {
                        showSceneList(resultEntity.data.scene_list)
                    } else showTimeoutView()
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.system_other))
                    showTimeoutView()
                }
            })
    }

    private fun showSceneList(list: List<SceneStore>) {
        // Only the first page replaces the rows. Later pages are appended, so the order of
        // pageIndex changes decides whether data is kept or dropped.
        if (1 == pageIndex) sceneList.clear()
        sceneList.addAll(list)
        storeAdapter.notifyDataSetChanged()
        // Passes the new page's rows and index, together with the refresh layout, to
        // RefreshHelper.
        RefreshHelper.getInstance().handleResult(list, pageIndex, mRefreshLayout, this)
    }

    /**
     * No presenter is used; this screen calls the API service directly.
     */
    override fun createPresenter(): BasePresenter<BaseView?>? {
        return null
    }

    /**
     * 套装（套用）
     *
     * @param sceneId  话术id
     * @param position 下标
     */
    private fun useVerbalTrick(sceneId: String?, position: Int) {
        HttpUtil.getInstance().getApiService()
            .useVerbalTrick(userToken, sceneId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any?>>() {
                override fun onSuccess(resultEntity: ResultEntity<Any?>) {
                    dismissProgressDialog()
                    if (ResultCodeCheck.checkCode(
                            this@VerbalTrickStoreActivity,
                            resultEntity.code,
                            resultEntity.msg
                        )
                    ) {
                        // On success it shows the server message, posts event 156 so other screens
                        // can react to the change, and then closes this screen.
                        showToast(resultEntity.msg)
                        // 话术改变事件
                        EventBus.getDefault().post(MessageEvent(156))
                        finish()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    dismissProgressDialog()
                    showInfoToast(ResUtils.getString(R.string.system_other))
                    dismissProgressDialog()
                }
            })
    }

    /**
     * Created when the activity is constructed, so it already exists when initView attaches it. It
     * touches ivInputClear only on text changes, which happen after initView has set that field.
     */
    private var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Every keystroke updates the keyword for the next request but does not start a
            // search; a search runs only on Enter or when the clear icon is tapped.
            inputText = s.toString()
            if (TextUtils.isEmpty(inputText))
                ivInputClear.visibility = View.INVISIBLE
            else
                ivInputClear.visibility = View.VISIBLE
        }

        override fun afterTextChanged(s: Editable) {}
    }
}

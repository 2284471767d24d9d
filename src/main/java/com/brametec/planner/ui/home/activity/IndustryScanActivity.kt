/*
 * Screen that searches companies by area and industry and returns their contact numbers to the
 * caller. The area list comes from the server and is reshaped by populateAreas into three
 * index-aligned lists for a linked three-level picker, while the industry list is a fixed local
 * table. Each picker's selection listener stores an index plus a code (areaCode, industryCode),
 * which validateAndSearch checks before requestCompanies fetches results for renderCompanies to
 * show. The confirm button joins the shown companies' numbers into the "mobiles" result extra and
 * closes the screen.
 */
package com.brametec.planner.ui.home.activity

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityIndustryScanBinding
import api.callback.BaseObserver
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.adapter.IndustryScanAdapter
import com.brametec.planner.ui.home.bean.Company
import com.brametec.planner.ui.home.bean.CompanyBean
import com.brametec.planner.ui.home.bean.IndustryBean
import com.brametec.planner.ui.home.bean.QccAreaBean
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import app.util.ResUtils
import app.util.ToastUtils
import com.brametec.planner.widget.MyItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 行业扫描
 */
class IndustryScanActivity : BaseActivity<BaseView, BasePresenter<BaseView>?>() {

    private lateinit var binding: ActivityIndustryScanBinding
    private lateinit var mRecycleView: RecyclerView

    private var adapter: IndustryScanAdapter? = null

    /** 地区选择盒子 */
    private var areaPicker: OptionsPickerView<Any>? = null

    // / 省市 选择状态
    private var provinceIndex = 0
    private var cityIndex: Int = 0
    private var districtIndex: Int = 0

    /** 行业选择盒子 */
    private var industryPicker: OptionsPickerView<IndustryBean>? = null
    private var industryIndex : Int = 0

    private lateinit var industryCode: String
    /**
     * Read once when the activity object is constructed, and sent with both requests.
     */
    private val token: String = App.getInstance().token
    
    /**
     * The adapter is given this same list object, so later clear/addAll calls plus
     * notifyDataSetChanged update the shown rows without building a new adapter.
     */
    private var companies = mutableListOf<Company>()
    private var mobiles = StringBuilder()
    
    private var areas = mutableListOf<QccAreaBean>()
    /**
     * Index-aligned with areas: entry i holds the city list of province i, as the linked picker
     * expects.
     */
    private val cities = mutableListOf<List<Any>>()
    private val districts = mutableListOf<List<List<Any>>>()
    /**
     * Empty until a district is picked, so validateAndSearch stops at the area check until then.
     */
    private var areaCode = ""
    
    private var industries = mutableListOf<IndustryBean>()

    /**
     * No presenter; requests are made directly from this activity.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivityIndustryScanBinding.inflate(layoutInflater)
        return binding
    }

    override fun getLoadingView(): View {
        return binding.rvIndustry
    }

    override fun initView() {
        // 列表
        mRecycleView = binding.rvIndustry
        // 标题
        binding.include.subtitleView.text = "企查查"
        binding.include.subtitleView.setTextColor(Color.WHITE)
        binding.include.firstIcon.setImageResource(2131231155)
        binding.include.container.setBackgroundColor(Color.TRANSPARENT)
        binding.include.firstLayout.setOnClickListener { finish() }

        // 列表
        mRecycleView.layoutManager = LinearLayoutManager(this)
        mRecycleView.addItemDecoration(MyItemDecoration())
        // 选择行业
        binding.tvForth.setOnClickListener {
            // Built once on first tap; later taps reuse it, so only the industries present at that
            // moment are set into it.
            if (industryPicker == null) {
                industryPicker = createIndustryPicker()
                industryPicker?.setPicker(industries, null, null)
            }
            // Reopens the picker on the last confirmed choice instead of the first row.
            industryPicker?.setSelectOptions(industryIndex)
            industryPicker?.show()
        }
         // 选择地区
         binding.tvSecond.setOnClickListener {
            // Taps are ignored until requestAreas has succeeded and filled areas.
            if (areas.isEmpty()) return@setOnClickListener
            if (areaPicker == null) {
                areaPicker = createAreaPicker()
                areaPicker?.setPicker(areas as List<Any>, cities, districts)
            }
            areaPicker?.setSelectOptions(provinceIndex, cityIndex, districtIndex)
            areaPicker?.show()
        }
        // 搜索
        binding.tvSeven.setOnClickListener { validateAndSearch() }
        binding.tvFirst.setOnClickListener { validateAndSearch() }
        // 确定
        binding.tvThird.setOnClickListener {
            if (companies.isEmpty()) {
                showInfoToast("没有号码")
                // 没有号码
            } else {
                // Joins the numbers with commas and no comma in front of the first, e.g. "a" then
                // "b" gives "a,b".
                for (company in companies) {
                    if (mobiles.isNotEmpty()) {
                        mobiles.append(",")
                    }
                    mobiles.append(company.contact_number)
                }
                this.setResult(
                    RESULT_OK,
                    Intent().putExtra("mobiles", mobiles.toString())
                )
                finish()
            }

        }
    }

    override fun initData() {
        requestAreas()
        loadIndustries()

        // Starts on the "不限" entry, matching index 0 of industries and industryIndex 0.
        binding.tvForth.text = "不限"
        industryCode = "0"
        // areaCode is still empty here, so this call only shows the area prompt and no company
        // request is sent.
        validateAndSearch()
        showSuccessView()
    }

    // 选择地区
    private fun createAreaPicker(): OptionsPickerView<Any> {
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // Stored so setSelectOptions can restore this position when the picker reopens.
                provinceIndex = options1
                cityIndex = options2
                districtIndex = options3

                // The search uses the district-level id; e.g. options 1, 0, 2 read
                // areas[1].child[0].child[2].area_id.
                areaCode = areas[options1].child[options2].child[options3].area_id
                binding.tvSecond.text = areas[options1].title + " " + areas[options1].child[options2].title + " " + areas[options1].child[options2].child[options3].title
            }
        })
            .setTitleText("请选择地区")
            .setContentTextSize(15)
            .setLineSpacingMultiplier(2.0f)
            .setSubmitColor(ResUtils.getColor(2131099684))
            .setCancelColor(Color.GRAY)
            .build()
        return pvOptions
    }

    // 选择行业
    private fun createIndustryPicker(): OptionsPickerView<IndustryBean> {
        val pvOptions: OptionsPickerView<IndustryBean> = OptionsPickerBuilder(
            this,
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {
                    industryIndex = options1
                    // Selecting "不限" stores code "0", which is non-empty and passes
                    // validateAndSearch.
                    industryCode = industries[options1].code
                    binding.tvForth.text = industries[options1].name
                }
            }
        )
            .setTitleText("请选择行业")
            .setContentTextSize(15)
            .setLineSpacingMultiplier(2.0f)
            .setSubmitColor(ResUtils.getColor(2131099953))
            .setCancelColor(Color.GRAY)
            .build()
        return pvOptions
    }


    private fun requestAreas() {
        HttpUtil.getInstance()
            .apiService
            .qccAreaList(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle<ResultEntity<List<QccAreaBean>>>(this))
            .subscribe(object : BaseObserver<ResultEntity<List<QccAreaBean>>>() {
                override fun onFailure(errorMessage: String) {
                    // Only a toast on failure; areas stays empty, so the area button keeps doing
                    // nothing.
                    ToastUtils.show(ResUtils.getString(2131821027))
                }

                override fun onSuccess(resultEntity: ResultEntity<List<QccAreaBean>>) {
                    // Areas are filled only when checkCode accepts the response code.
                    if (ResultCodeCheck.checkCode(
                            this@IndustryScanActivity,
                            resultEntity.code,
                            resultEntity.msg
                        )
                    ) {
                        populateAreas(resultEntity.data)
                    }
                }
            })
    }

    private fun populateAreas(list: List<QccAreaBean>) {
        for (bean in list) {
            areas.add(bean)
            // listOf wraps the province's city list, so addAll adds exactly one element per
            // province.
            cities.addAll(listOf(bean.child))
            // Likewise one entry per province, holding one district list per city.
            districts.add(bean.child.map { it.child })
        }
    }


    private fun loadIndustries() {
        // Codes are sent as the industry parameter of the search; the names fill the picker and
        // the tvForth label.
        industries.add(IndustryBean("0", "不限"))
        industries.add(IndustryBean("A", "农、林、牧、渔业"))
        industries.add(IndustryBean("C", "制造业"))
        industries.add(IndustryBean("E", "建筑业"))
        industries.add(IndustryBean("F", "批发和零售业"))
        industries.add(IndustryBean("K", "房地产业"))
        industries.add(IndustryBean("L", "租赁和商务服务业"))
        industries.add(IndustryBean("M", "科学研究和技术服务业"))
        industries.add(IndustryBean("O", "居民服务、修理和其他服务业"))
        industries.add(IndustryBean("P", "教育"))
        industries.add(IndustryBean("R", "文化、体育和娱乐业"))

    }


    private fun validateAndSearch() {
        // industryCode is lateinit; initData assigns it before the first call here, or reading it
        // would throw.
        if (industryCode.isEmpty()) {
            showInfoToast("请选择行业")
            return
        }
        if (areaCode.isEmpty()) {
            showInfoToast("请选择地区")
            return
        }
        // The progress dialog is dismissed in onFailure or in renderCompanies.
        showProgress("")
        requestCompanies()
    }


    private fun requestCompanies() {
        HttpUtil.getInstance()
            .apiService
            .startIndustryScan(token, areaCode, industryCode, 1, 100)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle<ResultEntity<CompanyBean>>(this))
            .subscribe(object : BaseObserver<ResultEntity<CompanyBean>>() {
                override fun onFailure(errorMessage: String) {
                    dismissProgressDialog()
                    ToastUtils.show(ResUtils.getString(2131821027))
                    // Failure shows the timeout view; onRetry below runs the same validation and
                    // search again.
                    showTimeoutView()
                }

                override fun onSuccess(resultEntity: ResultEntity<CompanyBean>) {
                    if (ResultCodeCheck.checkCode(
                            this@IndustryScanActivity,
                            resultEntity.code,
                            resultEntity.msg
                        )
                    ) {
                        renderCompanies(resultEntity.data)
                    } else {
                        // A response code rejected by checkCode is shown like an empty result.
                        renderCompanies(null)
                    }
                }
            })
    }

    override fun onRetry(v: View) {
        super.onRetry(v)
        // Runs validation first, so a retry with no area chosen only shows the prompt.
        validateAndSearch()
    }

    private fun renderCompanies(bean: CompanyBean?) {
        dismissProgressDialog()
        // A null or empty result clears the previous companies, list and count, and reveals the
        // empty view.
        if (bean?.company_list != null && !bean.company_list.isEmpty()) {
            companies.clear()
            companies.addAll(bean.company_list)

            if (adapter == null) {
                // The adapter also receives industryCode, and it is updated on each later search
                // before the refresh.
                adapter = IndustryScanAdapter(companies, industryCode)
                mRecycleView.adapter = adapter
            } else {
                adapter?.setIndustryCode(industryCode)
                adapter?.notifyDataSetChanged()
            }
            // Total and loaded counts can differ; e.g. total 350 with one page of 100 shows
            // "全部数据：350 条" and "当前数据：100 条".
            binding.tvTwo.text = "全部数据：" + bean.total + " 条\n当前数据：" + companies.size + " 条"
            if (binding.tvTwo.visibility == View.GONE) {
                binding.tvTwo.visibility = View.VISIBLE
            }

            if (binding.clRoot.visibility == View.VISIBLE) {
                binding.clRoot.visibility = View.GONE
            }
        } else {
            companies.clear()
            // adapter is null if no search has returned companies yet, in which case this call
            // does nothing.
            adapter?.notifyDataSetChanged()
            binding.tvTwo.visibility = View.GONE
            if (binding.clRoot.visibility == View.GONE) {
                binding.clRoot.visibility = View.VISIBLE
            }
        }
    }


}

/*
 * Shows the detail screen for one scene's verbal tricks: three tabs of node fragments, plus either
 * owner actions or an apply button, chosen by the "enter_type" extra. With enter_type 0 the
 * toolbar's right text lists or unlists the scene and tapping the primary text opens a rename
 * dialog; any other value hides the primary text and shows the apply button. Each server action
 * follows the same path: confirm or dialog, progress shown, API call with the stored token and
 * sceneId, progress dismissed on the main thread, then code check, UI update and EventBus posts.
 * getViewBinding must run before initView, which must run before initData, because the lateinit
 * views are filled in that order.
 */
package com.brametec.planner.ui.home.activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.databinding.ActivityVerbalTrickDetailBinding
import com.brametec.planner.databinding.DialogEditSloganBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.fragment.MainNodeFragment
import com.brametec.planner.ui.home.fragment.QaNodeFragment
import api.callback.BaseObserver
import app.util.DensityUtil2
import app.util.ResUtils
import app.util.SharedPrefsUtils
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import org.greenrobot.eventbus.EventBus

class VerbalTrickDetailActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {
    /**
     * Read once when the activity is constructed, with an empty string when no token is stored;
     * every API call in this class sends this same value.
     */
    private val token: String = SharedPrefsUtils.getString2("token", "")

    private lateinit var binding: ActivityVerbalTrickDetailBinding
    private lateinit var tvToolbarRight: TextView
    private lateinit var tvName: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var btnBuy: Button

    /**
     * Its size is the adapter's item count and each index is a tab title, so positions 0, 1 and 2
     * must stay in step with the branches in createFragment.
     */
    private val tabTitles = listOf("主流程节点", "公共流程节点", "Q&A")
    /**
     * Set in initData from the "scene_id" extra and null if that extra is missing; it goes to
     * every fragment bundle and every API call.
     */
    private var sceneId: String? = null
    /**
     * Drives both the toolbar text and which confirm the toolbar click shows; flipped only after a
     * successful modifyStatus.
     */
    private var isTpl = false
    /**
     * Read from the intent once and never changed afterwards, so it only matters while isTpl is
     * false.
     */
    private var canSale = false
    /**
     * Created lazily on the first rename and reused, together with etContent, on later opens.
     */
    private var dialog: AlertDialog? = null
    private lateinit var etContent: EditText
    private var enterType = 0

    override fun initView() {
        tvToolbarRight = this.binding.toolbar.titleView
        tvName = this.binding.secondaryText
        tabLayout = this.binding.tabLayout
        viewPager2 = this.binding.viewPager2
        btnBuy = this.binding.button
        this.binding.toolbar.subtitleView.setText("流程话术")
        this.binding.toolbar.firstLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        }
        )

        // A missing extra gives 0, so the owner branch is the default.
        enterType = this.intent.getIntExtra("enter_type", 0)

        if (enterType == 0) {
            // Only the exact string "1" gives true; null or any other value gives false.
            isTpl = "1" == this.intent.getStringExtra("is_tpl")
            canSale = "1" == this.intent.getStringExtra("can_sale")
            updateToolbarRightText()

            tvToolbarRight.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // isTpl is read at click time, so after a successful status change the next
                    // click takes the other branch without re-registering the listener.
                    if (isTpl) {
                        this@VerbalTrickDetailActivity.showConfirm(
                            "下架后共享次数将清零，确定下架？",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                    this@VerbalTrickDetailActivity.showProgress("")
                                    // Sends "0"; on success modifyStatus sets isTpl to false, so
                                    // the toolbar then offers listing again.
                                    modifyStatus("0")
                                }
                            })
                        return
                    }
                    this@VerbalTrickDetailActivity.showConfirm(
                        "您确定将该话术共享到商城？",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                this@VerbalTrickDetailActivity.showProgress("")
                                modifyStatus("1")
                            }
                        })
                }
            }
            )
            tvToolbarRight.setVisibility(View.VISIBLE)

            binding.primaryText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    showEditNameDialog()
                }
            }
            )
        } else {
            // In this mode the name cannot be edited, and the toolbar right view gets neither a
            // listener nor a visibility change here.
            binding.primaryText.visibility = View.GONE
            // "1" in "is_use" means the scene is already applied, giving the disabled-looking
            // state without a click listener.
            setBuyButtonState("1" == this.intent.getStringExtra("is_use"))
        }
    }

    override fun initData() {
        // secondaryText is the same view as tvName, so this is the name the rename dialog compares
        // against.
        binding.secondaryText.setText(this.intent.getStringExtra("scene_name"))
        sceneId = this.intent.getStringExtra("scene_id")

        // FragmentStateAdapter(this) ties the tab fragments to this activity's fragment manager.
        viewPager2.setAdapter(object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                // A fresh bundle per call keeps the arguments of different positions apart.
                val bundle = Bundle().apply {
                    putString("scene_id", sceneId)
                    putInt("enter_type", enterType)
                }

                val fragment =
                    when (position) {
                        0 -> MainNodeFragment().apply { bundle.putInt("node_type", 0) }
                        1 -> MainNodeFragment().apply { bundle.putInt("node_type", 1) }
                        else -> QaNodeFragment()
                    }

                fragment.arguments = bundle
                return fragment
            }
        })

        // Attached after the adapter is set, so each tab takes its title from tabTitles at the
        // same position.
        TabLayoutMediator(tabLayout, viewPager2, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.setText(tabTitles[position])
            }
        }).attach()

        showSuccessView()
    }

    override fun getViewBinding(): ViewBinding {
        // Stores the binding that initView later reads; calling initView first would hit an
        // uninitialized lateinit.
        this.binding = ActivityVerbalTrickDetailBinding.inflate(this.layoutInflater)
        return this.binding
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    /**
     * Three states: listed gives the red unlist text, unlisted but saleable gives the
     * primary-colored listing text, otherwise the text is empty.
     */
    private fun updateToolbarRightText() {
        if (isTpl) {
            tvToolbarRight.setText("下架")
            tvToolbarRight.setTextColor(ResUtils.getColor(R.color.red))
        } else if (canSale) {
            tvToolbarRight.setText("上架话术库")
            tvToolbarRight.setTextColor(ResUtils.getColor(R.color.colorPrimary))
        } else {
            tvToolbarRight.setText("")
        }
    }

    /**
     * Only the not-applied state installs a click listener; in both states the button is made
     * visible.
     */
    private fun setBuyButtonState(isBought: Boolean) {
        if (isBought) {
            btnBuy.setText("已套用")
            btnBuy.setBackgroundResource(R.drawable.drawable_eeeeee_cor5)
        } else {
            btnBuy.setText("套用")
            btnBuy.setBackgroundResource(R.drawable.drawable_cor5)
            btnBuy.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@VerbalTrickDetailActivity.showConfirm(
                        "确认套用？",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                this@VerbalTrickDetailActivity.showProgress("")
                                useVerbalTrick()
                            }
                        })
                }
            }
            )
        }
        btnBuy.setVisibility(View.VISIBLE)
    }

    /**
     * The first call builds the dialog and its listeners; later calls only refill the text and
     * show it again.
     */
    private fun showEditNameDialog() {
        if (dialog == null) {
            val inflate = DialogEditSloganBinding.inflate(LayoutInflater.from(this))
            val builder = AlertDialog.Builder(this).setCancelable(true)
            builder.setView(inflate.root)
            dialog = builder.create()
            inflate.textview12.setText("修改话术名称")
            etContent = inflate.sloganInput
            etContent.setHint("请输入话术名称")

            inflate.textview11.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    dialog?.dismiss()
                }
            })
            inflate.textview13.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A request is sent only when the input differs from the shown name; the
                    // dialog closes in both cases.
                    if (tvName.text != etContent.text.toString()) {
                        this@VerbalTrickDetailActivity.showProgress("")
                        modifyVerbalTrickName(etContent.text.toString())
                    }
                    dialog?.dismiss()
                }
            })
        }
        // Runs on every open, so the field shows the current name with the cursor at its end, even
        // after an earlier cancelled edit.
        etContent.setText(tvName.text.toString())
        etContent.setSelection(tvName.text.length)
        dialog?.show()
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            val attributes = window.attributes
            // The width is a fixed 270 dp converted to pixels; these window settings are applied
            // after show() on each open.
            attributes.width = DensityUtil2.dp2px(270f)
            attributes.height = -2
            window.attributes = attributes
        }
    }

    /**
     * 修改状态
     */
    private fun modifyStatus(status: String) {
        // Runs the request on the io scheduler and delivers results on the main thread, bound to
        // this activity through RxLifecycleUtil.
        HttpUtil.getInstance().apiService.modifyStatus(token, sceneId, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                // errorMsg is ignored; a generic connection error is shown and isTpl stays
                // unchanged.
                override fun onFailure(errorMsg: String) {
                    this@VerbalTrickDetailActivity.dismissProgressDialog()
                    this@VerbalTrickDetailActivity
                        .showInfoToast(ResUtils.getString(R.string.connect_service_error))
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    this@VerbalTrickDetailActivity.dismissProgressDialog()
                    // Only when checkCode passes does local state change; otherwise isTpl and the
                    // toolbar keep their old values.
                    if (ResultCodeCheck.checkCode(
                            this@VerbalTrickDetailActivity,
                            resultEntity.code,
                            resultEntity.msg
                        )
                    ) {
                        this@VerbalTrickDetailActivity.showToast(resultEntity.msg)
                        // Derived from the status just sent: "1" gives true and the toolbar shows
                        // unlist, "0" gives false.
                        isTpl = "1" == status
                        updateToolbarRightText()
                        // Posts event code 156 to any EventBus subscribers.
                        EventBus.getDefault().post(MessageEvent(156))
                    }
                }
            })
    }

    /**
     * 修改名称
     */
    private fun modifyVerbalTrickName(top_scene_name: String) {
        // Same request pattern as modifyStatus, sending the new name with the token and sceneId.
        HttpUtil.getInstance().apiService.modifyVerbalTrickName(token, sceneId, top_scene_name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMsg: String) {
                    this@VerbalTrickDetailActivity.dismissProgressDialog()
                    this@VerbalTrickDetailActivity
                        .showInfoToast(ResUtils.getString(R.string.connect_service_error))
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    this@VerbalTrickDetailActivity.dismissProgressDialog()
                    if (ResultCodeCheck.checkCode(
                            this@VerbalTrickDetailActivity,
                            resultEntity.code,
                            resultEntity.msg
                        )
                    ) {
                        this@VerbalTrickDetailActivity.showToast("修改成功！")
                        // The shown name changes only after the server accepts it, so the next
                        // dialog open is prefilled with the new name.
                        tvName.setText(top_scene_name)
                        EventBus.getDefault().post(MessageEvent(156))
                        // Posts code 160 in addition to 156, unlike the other two actions, which
                        // post only 156.
                        EventBus.getDefault().post(MessageEvent(160))
                    }
                }
            })
    }

    /**
     * 套用
     */
    private fun useVerbalTrick() {
        // Sends only the token and sceneId; the flow starts from the confirm in setBuyButtonState.
        HttpUtil.getInstance().apiService.useVerbalTrick(token, sceneId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMsg: String) {
                    this@VerbalTrickDetailActivity.dismissProgressDialog()
                    this@VerbalTrickDetailActivity
                        .showInfoToast(ResUtils.getString(R.string.connect_service_error))
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    // On failure or a rejected code the screen stays open and the button keeps its
                    // state, so the user can try again.
                    this@VerbalTrickDetailActivity.dismissProgressDialog()
                    if (ResultCodeCheck.checkCode(
                            this@VerbalTrickDetailActivity,
                            resultEntity.code,
                            resultEntity.msg
                        )
                    ) {
                        this@VerbalTrickDetailActivity.showToast(resultEntity.msg)
                        EventBus.getDefault().post(MessageEvent(156))
                        // RESULT_OK lets the caller learn the template was applied before this
                        // screen closes.
                        this@VerbalTrickDetailActivity.setResult(Activity.RESULT_OK)
                        // Called after setResult, so the result is in place when the activity
                        // finishes.
                        finish()
                    }
                }
            })
    }
}

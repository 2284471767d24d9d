/*
 * Binds a list of houses into report rows. Each row shows the house details, a star rating, an
 * editable reason field and an embedded map of nearby places found by keyword search. On each bind
 * the text fields are filled first. Then, if the house has coordinates, a new PoiSearch is created
 * whose listener redraws the map markers and refills a list. That list is shared with a nested
 * results adapter and with the paste button, which writes it into the reason field. Five tabs
 * switch the search keyword, ratings are written back into the beans, and callers receive tap
 * positions through setOnItemClickListener.
 */
package com.brametec.planner.ui.client.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.utils.DistanceUtil
import com.brametec.planner.R
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ItemHouseReportHouseBinding
import com.brametec.planner.ui.client.bean.PoiSearchResultBean
import com.brametec.planner.ui.home.bean.HouseBean
import app.image.ImageLoader
import com.orhanobut.logger.Logger
import app.util.DensityUtil2
import app.util.KeyboardUtils
import app.util.ResUtils
import app.util.ToastUtils

/**
 * Adapter over a list it never modifies. The beans themselves are mutated: their rating field is
 * written by init and by RatingChangeListener, so other holders of the same beans see those
 * ratings.
 */
class HouseReportAdapter (
    val mContext: Context,
    private val list: List<HouseBean>
) : RecyclerView.Adapter<HouseReportAdapter.MyViewHolder>() {

    // Every house starts at 5 stars; binds then show and keep the bean's rating.
    init { list.forEach { it.rating = 5 } }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The holder gets the adapter's context rather than the parent's; the holder uses it only for
     * the results list's layout manager.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val itemView = ItemHouseReportHouseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return  MyViewHolder(mContext, itemView)
    }



    /**
     * Recycled holders keep the previous item's views, listeners and search, so every view whose
     * content is conditional is reset or overwritten here before the map section rebuilds the
     * per-bind state.
     */
    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {

        val bean:HouseBean = list[position]

        // Uses the application context, so the load is not tied to the row's context.
        ImageLoader.loadImage(App.getAppContext(), bean.thumb_small,holder.coverImage)

        // The VR badge appears only when has_vr is exactly the string "1"; any other value,
        // including null, hides it.
        if ("1" == bean.has_vr) {
            ImageLoader.loadResImage(App.getAppContext(), R.mipmap.vr_view, holder.vrIcon)
            holder.vrIcon.visibility = View.VISIBLE
        } else {
            holder.vrIcon.visibility = View.GONE
        }

        // The discount label needs both is_coupon equal to "1" and a non-empty coupon_price;
        // either missing hides it.
        if ("1" == bean.is_coupon
            && !android.text.TextUtils.isEmpty(bean.coupon_price)) {
            holder.discountText.text = bean.coupon_price
            holder.discountText.visibility = View.VISIBLE
        } else {
            holder.discountText.visibility = View.GONE
        }

        holder.titleText.text = bean.title

        val saleStatus = bean.sale_status
        // Cleared first because a recycled row would otherwise keep the previous house's status
        // when this one has none.
        holder.statusText.text = ""
        if (saleStatus != null) {
            // The status text is set only when non-empty. Otherwise it stays empty. The address
            // below follows the same rule.
            if (!TextUtils.isEmpty(saleStatus.title)) {
                holder.statusText.setText(saleStatus.title)
            }
        }

        // The first non-empty price wins, in the order min, average, total. For example, an empty
        // min_price and an average_price of "12000" shows "12000"; if all three are empty the
        // wait_open string is shown.
        if (!TextUtils.isEmpty(bean.min_price)) {
            holder.priceText.setText(bean.min_price)
        } else if (!TextUtils.isEmpty(bean.average_price)) {
            holder.priceText.setText(bean.average_price)
        } else if (!TextUtils.isEmpty(bean.total_price)) {
            holder.priceText.setText(bean.total_price)
        } else {
            holder.priceText.setText(R.string.wait_open);
        }
        holder.areaText.text = bean.acreage_scope

        holder.addressText.text = ""
        if (!TextUtils.isEmpty(bean.address)) {
            holder.addressText.setText(bean.address);
        }
        holder.typeText.text = bean.type

        val tags: List<String> = bean.feature
        bindFeatures(tags, holder)

        val lat:String = bean.lat
        val lng:String = bean.longX

        // Ends the previous bind's search and detaches its results adapter. The listener's
        // identity check then drops any late result from the old search. The first result of this
        // bind creates a fresh adapter over this bind's list instead of notifying one that holds
        // the old list.
        holder.poiSearch?.destroy()
        holder.poiSearch = null
        holder.aroundRecycler.adapter = null
        if (lat.isNotEmpty() && lng.isNotEmpty()) {
            var latLng = LatLng(bean.lat.toDouble(), bean.longX.toDouble())
            // These locals are captured by the search listener, the tab click handlers and the
            // paste handler, so all of them see the same current keyword, tab index and results.
            var selectTag: String = "地铁"
            var selectIndex = 1
            // Becomes true only after a tab tap. The automatic search at the end of the bind
            // therefore never shows the empty-result toast.
            var gotResult = false
            // Filled in place by every result and never replaced, so the adapter created from it
            // and the paste handler always read the latest results.
            val poiBeanList = ArrayList<PoiSearchResultBean>()
            // 地图属性设置
            val baiduMap: BaiduMap = holder.mapView.map
            // All gestures are switched off and then zoom alone is switched back on, leaving
            // pinch-zoom as the only map gesture.
            baiduMap.uiSettings.setAllGesturesEnabled(false)
            val uiSetting: UiSettings = baiduMap.uiSettings
            uiSetting.setZoomGesturesEnabled(true)

            val search = PoiSearch.newInstance()
            holder.poiSearch = search
            search.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
                override fun onGetPoiResult(result: PoiResult) {
                    // Results from a search that is no longer the holder's current one are
                    // ignored. For example, after a row is rebound to another house, the old
                    // house's late reply never touches the new map or list.
                    if (holder.poiSearch !== search) return
                    when (result.error) {
                        SearchResult.ERRORNO.RESULT_NOT_FOUND -> {
                            // 附近无地铁时改搜公交
                            if (selectIndex == 1 && "地铁" == selectTag) {
                                selectTag = "公交"
                                searchNearby(search, latLng, selectTag)
                                return
                            }
                            // Clearing the map also removes the centre marker, so it is re-added
                            // and the map is recentred after every clear.
                            baiduMap.clear()
                            addCenterMarker(baiduMap, latLng)
                            poiBeanList.clear()
                            if (null != holder.aroundRecycler.adapter) {
                                holder.aroundRecycler.adapter?.notifyDataSetChanged()
                            }
                            if (gotResult) {
                                ToastUtils.showToast("暂无信息")
                            }
                        }
                        SearchResult.ERRORNO.NO_ERROR -> {
                            baiduMap.clear()
                            addCenterMarker(baiduMap, latLng)
                            poiBeanList.clear()

                            // At most five places arrive per reply, because searchNearby asks for
                            // page 0 with a capacity of 5.
                            val allPoi = result.allPoi
                            for (poiInfo in allPoi) {
                                // This view is never added to the layout; it exists only to be
                                // rendered into the marker bitmap by fromView.
                                val textView: TextView = TextView(App.getAppContext())
                                textView.setPadding(
                                    paddingH,
                                    paddingV,
                                    paddingH,
                                    paddingV
                                )
                                textView.setTextColor(Color.WHITE)
                                textView.textSize = 12f
                                textView.setBackgroundResource(R.drawable.bg_rounded_green_5092f9)
                                textView.gravity = Gravity.CENTER
                                textView.text = poiInfo.name

                                val bitmap = BitmapDescriptorFactory.fromView(textView)
                                val poiMarker = MarkerOptions()
                                    .position(poiInfo.location)
                                    .icon(bitmap)
                                    .zIndex(0)
                                    .period(10)

                                poiMarker.animateType(MarkerOptions.MarkerAnimateType.grow)
                                baiduMap.addOverlay(poiMarker)

                                // The distance is truncated to a whole number and suffixed with
                                // "米". For example, 1234.7 becomes "1234米".
                                val distance = DistanceUtil.getDistance(latLng, poiInfo.location)

                                // Entries from the first tab carry the address in parentheses, as
                                // name(address); the other tabs show the name alone.
                                if (selectIndex == 1) {
                                    poiBeanList.add(
                                        PoiSearchResultBean(
                                            poiInfo.name + "(" + poiInfo.address + ")",
                                            distance.toInt().toString() + "米"
                                        )
                                    )
                                } else {
                                    poiBeanList.add(
                                        PoiSearchResultBean(
                                            poiInfo.name, distance.toInt().toString() + "米"
                                        )
                                    )
                                }

                            }
                            // Before the first successful result of a bind the recycler has no
                            // adapter, so one is created here. After that the existing adapter is
                            // only notified.
                            if (null == holder.aroundRecycler.adapter) {
                                holder.aroundRecycler.adapter = PoiSearchResultAdapter(poiBeanList)
                            } else {
                                holder.aroundRecycler.adapter?.notifyDataSetChanged()
                            }
                        }
                        else -> {}
                    }
                }

                override fun onGetPoiDetailResult(result: PoiDetailResult) {
                }

                override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {
                }

                override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {
                }

            })

            // A recycled row may show another tab; each bind starts on the first.
            highlightTab(holder, holder.aroundTitle1, holder.aroundIndicator1, 1)

            // 地图中心点位置
            addCenterMarker(baiduMap, latLng)
            searchNearby(search, latLng, selectTag)

            // Every tab handler follows the same steps: mark that the user asked, set the keyword
            // and index, move the highlight and focus, then search. The index must match the views
            // passed to selectTab.
            holder.aroundTag1Layout.setOnClickListener {
                gotResult = true
                selectTag = "地铁"
                selectIndex = 1
                selectTab(holder, holder.aroundTitle1, holder.aroundIndicator1, selectIndex)
                searchNearby(search, latLng, selectTag)
            }
            holder.aroundTag2Layout.setOnClickListener {
                gotResult = true
                selectTag = "医院"
                selectIndex = 2
                selectTab(holder, holder.aroundTitle2, holder.aroundIndicator2, selectIndex)
                searchNearby(search, latLng, selectTag)
            }
            holder.aroundTag3Layout.setOnClickListener {
                gotResult = true
                selectTag = "学校"
                selectIndex = 3
                selectTab(holder, holder.aroundTitle3, holder.aroundIndicator3, selectIndex)
                searchNearby(search, latLng, selectTag)
            }
            holder.aroundTag4Layout.setOnClickListener {
                gotResult = true
                selectTag = "银行"
                selectIndex = 4
                selectTab(holder, holder.aroundTitle4, holder.aroundIndicator4, selectIndex)
                searchNearby(search, latLng, selectTag)
            }
            holder.aroundTag5Layout.setOnClickListener {
                gotResult = true
                selectTag = "生活"
                selectIndex = 5
                selectTab(holder, holder.aroundTitle5, holder.aroundIndicator5, selectIndex)
                searchNearby(search, latLng, selectTag)
            }
            // Builds one block of text from the current results. The heading is added only when
            // the shared builder is empty, which is only for the first place because the builder
            // is cleared after each paste. Tab 1 always gets "交通：", even after the "公交" fallback.
            // With no results, only a newline is inserted.
            holder.pasteText.setOnClickListener {

                requestFocusIfNeeded(holder.itemView)

                for (poi in poiBeanList) {
                    if (reasonBuilder.length == 0) {
                        when (selectIndex) {
                            1 -> reasonBuilder.append("交通：")
                            2 -> reasonBuilder.append("医院：")
                            3 -> reasonBuilder.append("学校：")
                            4 -> reasonBuilder.append("银行：")
                            5 -> reasonBuilder.append("生活：")
                        }
                    }
                    reasonBuilder.append("\n" + poi?.name + "到项目距离" + poi?.distance)
                }
                appendText(holder.reasonEditText, reasonBuilder.toString())
                reasonBuilder.clear()
            }

            // The paste button is shown only for houses with coordinates; the else branch hides it
            // again for recycled rows.
            if (holder.pasteText.visibility == View.GONE) {
                holder.pasteText.visibility = View.VISIBLE
            }
        } else {
            // Shows a toast on every bind of a house without coordinates. The tab listeners are
            // removed so that closures left from an earlier bind, holding another house's location
            // and search, cannot fire.
            ToastUtils.showToast("暂无信息")
            for (tab in listOf(holder.aroundTag1Layout, holder.aroundTag2Layout, holder.aroundTag3Layout, holder.aroundTag4Layout, holder.aroundTag5Layout)) {
                tab.setOnClickListener(null)
            }
            if (holder.pasteText.visibility == View.VISIBLE) {
                holder.pasteText.visibility = View.GONE
            }
        }

        holder.checkView.setOnClickListener {
            requestFocusIfNeeded(holder.itemView)
            // Reports the holder's current layout position at tap time, not the position captured
            // at bind time.
            itemClickListener?.invoke(holder.layoutPosition)
        }

        // The listener is attached before the bar is set, so the set below also goes through the
        // listener. The bar shows the bean's rating, which starts at 5 (see init) and keeps the
        // user's choice across rebinds.
        holder.ratingBar.onRatingBarChangeListener = RatingChangeListener(holder, bean)
        holder.ratingBar.rating = bean.rating.toFloat()

        // The edit field's focus is cleared before focus is requested on the row. Otherwise the
        // row would still count as focused through its child, and requestFocusIfNeeded would do
        // nothing.
        holder.itemView.setOnClickListener(View.OnClickListener {
            KeyboardUtils.hideKeyboardForViews(
                mContext,
                listOf(holder.reasonEditText)
            )
            holder.reasonEditText.clearFocus()
            requestFocusIfNeeded(it)
        })
    }

    /**
     * hasFocus is also true when a child such as the reason field holds focus, so in that case
     * focus is left where it is.
     */
    private fun requestFocusIfNeeded(view: View) {
        if (view.hasFocus()) return
        view.requestFocus()
    }

    /**
     * Inserts at the cursor when it lies inside the text and otherwise appends; a trailing newline
     * is always added. For example, text "ab" with the cursor at 1 becomes "a" + text + "\n" +
     * "b", while a cursor at 2 (the end) or -1 appends.
     */
    private fun appendText(content: EditText, text: String) {
        val index = content.selectionStart
        Logger.d("index = $index")
        val editable = content.editableText

        if (index >= 0 && index < editable.length) {
            editable.insert(index, text + "\n")
        } else {
            editable.append(text + "\n")
        }
    }

    /**
     * Centres the map on the house at zoom 14.5 and adds the centre icon. It is called after every
     * clear because clearing removes all overlays.
     */
    private fun addCenterMarker(baiduMap: BaiduMap, latLng: LatLng) {
        baiduMap.setMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(latLng).zoom(14.5f).build()
            )
        )
        val bitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.center_point)

        // 构建 MarkerOptions，用于在地图上添加信息
        val centerMarker = MarkerOptions()
            .position(latLng)
            .icon(bitmap)

        // 在地图上添加 Maker，并显示
        baiduMap.addOverlay(centerMarker)
    }

    /**
     * Searches within 3000 metres of the house for the keyword and requests only the first page of
     * five results. Replies arrive through the listener set in onBindViewHolder.
     */
    private fun searchNearby(
        search: PoiSearch,
        latLng: LatLng,
        selectTag: String
    ) {
        search.searchNearby(
            PoiNearbySearchOption()
                .location(latLng)
                .radius(3000)
                .keyword(selectTag)
                .pageNum(0)
                .pageCapacity(5)
        )
    }

    /**
     * While no listener has been set, taps on the delete view do nothing beyond moving focus.
     */
    private var itemClickListener: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Maps binding views to the roles used by the adapter. Several binding names differ from those
     * roles, so the binding field each property reads is the reliable reference.
     */
    class MyViewHolder (mContext: Context, itemView: ItemHouseReportHouseBinding) :
        RecyclerView.ViewHolder(itemView.root){

        private val context = mContext
        val checkView: TextView =itemView.houseItem.floorText
        val vrIcon: ImageView = itemView.houseItem.image
        val coverImage:ImageView = itemView.houseItem.coverImage
        val discountText:TextView = itemView.houseItem.orientationText
        val titleText:TextView = itemView.houseItem.titleText
        val priceText:TextView = itemView.houseItem.priceText
        val addressText:TextView = itemView.houseItem.addressText
        val areaText:TextView = itemView.houseItem.areaText
        val typeText:TextView = itemView.houseItem.roomsText
        val statusText:TextView = itemView.houseItem.tagText
        val tag1Text:TextView = itemView.houseItem.yearText
        val tag2Text:TextView = itemView.houseItem.distanceText

        val ratingBar:RatingBar = itemView.ratingBar
        val reasonEditText:EditText = itemView.inputText

        val pasteText:TextView = itemView.titleText

        val mapView: TextureMapView = itemView.mapView
        val aroundRecycler: RecyclerView = itemView.recyclerView
        /**
         * Holds the search started by the latest bind. The adapter destroys it on rebind and
         * compares against it to drop stale replies.
         */
        var poiSearch: PoiSearch? = null

        val aroundTag1Layout:LinearLayout = itemView.aroundTitle.subwayTab
        val aroundTitle1:TextView = itemView.aroundTitle.subwayText
        val aroundIndicator1:ImageView = itemView.aroundTitle.subwayIcon

        val aroundTag2Layout:LinearLayout = itemView.aroundTitle.hospitalTab
        val aroundTitle2:TextView = itemView.aroundTitle.hospitalText
        val aroundIndicator2:ImageView = itemView.aroundTitle.hospitalIcon

        val aroundTag3Layout:LinearLayout = itemView.aroundTitle.schoolTab
        val aroundTitle3:TextView = itemView.aroundTitle.schoolText
        val aroundIndicator3:ImageView = itemView.aroundTitle.schoolIcon

        val aroundTag4Layout:LinearLayout = itemView.aroundTitle.shopTab
        val aroundTitle4:TextView = itemView.aroundTitle.shopText
        val aroundIndicator4:ImageView = itemView.aroundTitle.shopIcon

        val aroundTag5Layout:LinearLayout = itemView.aroundTitle.lifeTab
        val aroundTitle5:TextView = itemView.aroundTitle.lifeText
        val aroundIndicator5:ImageView = itemView.aroundTitle.lifeIcon


        /**
         * Runs once per holder, so settings made here carry over to every item bound into it
         * later.
         */
        init {
            checkView.background = null
            checkView.text = "删除"
            aroundRecycler.layoutManager = LinearLayoutManager(mContext)
            mapView.showScaleControl(false)
            mapView.showZoomControls(false)
            mapView.setOnTouchListener(DisallowInterceptTouchListener)
            reasonEditText.setOnTouchListener(DisallowInterceptTouchListener2)
        }

        /**
         * On touch-down, asks the ancestors not to intercept the gesture so the scrolling list
         * does not take drags meant for the map; releases on touch-up. Returning false lets the
         * view still handle the event itself.
         */
        object DisallowInterceptTouchListener : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                } else if (MotionEvent.ACTION_UP == event.action) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
        }
        /**
         * Same handling for the reason field, so drags inside the text go to the field rather than
         * the list.
         */
        object DisallowInterceptTouchListener2 : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                } else if (MotionEvent.ACTION_UP == event.action) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
        }
    }

    /**
     * Shows at most two features. With none, both labels are hidden; with one, only the first is
     * shown; with three or more, the rest are ignored.
     */
    private fun bindFeatures(
        tags: List<String>?,
        holder: MyViewHolder
    ) {
        if (!tags.isNullOrEmpty()) {
            if (tags.size >= 2) {
                holder.tag1Text.text = tags[0]
                holder.tag2Text.text = tags[1]
                holder.tag1Text.visibility = View.VISIBLE
                holder.tag2Text.visibility = View.VISIBLE
            } else {
                holder.tag1Text.text = tags[0]
                holder.tag1Text.visibility = View.VISIBLE
                holder.tag2Text.visibility = View.GONE
            }
        } else {
            holder.tag1Text.visibility = View.GONE
            holder.tag2Text.visibility = View.GONE
        }
    }

    private fun selectTab(
        holder: MyViewHolder,
        titleView: TextView,
        indicatorView: ImageView,
        index: Int
    ) {
        requestFocusIfNeeded(holder.itemView)
        highlightTab(holder, titleView, indicatorView, index)
    }

    /**
     * Every tab other than the given index is reset to the normal colour with its indicator
     * hidden, then the passed views are highlighted. Passing views that do not match the index
     * would leave two tabs highlighted.
     */
    private fun highlightTab(
        holder: MyViewHolder,
        titleView: TextView,
        indicatorView: ImageView,
        index: Int
    ) {
        if (index != 1) {
            holder.aroundTitle1.setTextColor(normalTextColor)
            holder.aroundIndicator1.visibility = View.INVISIBLE
        }
        if (index != 2) {
            holder.aroundTitle2.setTextColor(normalTextColor)
            holder.aroundIndicator2.visibility = View.INVISIBLE
        }
        if (index != 3) {
            holder.aroundTitle3.setTextColor(normalTextColor)
            holder.aroundIndicator3.visibility = View.INVISIBLE
        }
        if (index != 4) {
            holder.aroundTitle4.setTextColor(normalTextColor)
            holder.aroundIndicator4.visibility = View.INVISIBLE
        }
        if (index != 5) {
            holder.aroundTitle5.setTextColor(normalTextColor)
            holder.aroundIndicator5.visibility = View.INVISIBLE
        }
        titleView.setTextColor(selectedTextColor)
        indicatorView.visibility = View.VISIBLE
    }

    /**
     * These colours and paddings are read once when the adapter is built and are used only by
     * methods, so being declared after them does not matter.
     */
    private val normalTextColor = ResUtils.getColor(R.color.color_abaeba)
    private val selectedTextColor = ResUtils.getColor(R.color.color_3256E3)

    private val paddingH = DensityUtil2.dp2px(9f)
    private val paddingV = DensityUtil2.dp2px(4f)

    /**
     * Scratch buffer shared by all rows, filled and cleared within a single paste click, so it is
     * empty between clicks.
     */
    private var reasonBuilder: java.lang.StringBuilder = java.lang.StringBuilder()

    class RatingChangeListener (
        private val holder: MyViewHolder,
        private val bean: HouseBean
    ) : RatingBar.OnRatingBarChangeListener {
        // A zero rating is rejected by setting the bar to 1. That set calls this listener again
        // with 1, which then stores 1 in the bean. Any other value is truncated before storing, so
        // 3.5 stars is saved as 3.
        override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
            Logger.d("---$rating 星---")
            var r = rating
            if (rating == 0f) {
                r = 1f
                holder.ratingBar.rating =  r
                return
            }
            bean.rating = r.toInt()
        }
    }
}

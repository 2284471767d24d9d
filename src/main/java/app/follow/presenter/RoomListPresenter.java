/*
 * Loads one page of rooms from one of three server lists (lease, sample, second-hand) and hands
 * the result to a RoomListView. Each public method builds the same chain: the API call runs on the
 * IO scheduler, results arrive on the Android main thread, and the subscription passes through
 * bindLifecycle() before subscribing. A network failure shows a server-error toast and then the
 * view's error state. A response whose code fails ResultCodeCheck shows the error state only, and
 * a passing code sends the response's data to showRoomList. The three methods differ only in which
 * ApiService call they make.
 */
package app.follow.presenter;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.RoomListBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.RoomListView;
import app.util.ResUtils;
import app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RoomListPresenter extends BasePresenter<RoomListView> {

    /**
     * Token and page go straight to leaseRoomList unchanged; no page-range check is made here.
     */
    public void loadLeaseRooms(String token, int page) {
        HttpUtil.getInstance().getApiService().leaseRoomList(token, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new BaseObserver<ResultEntity<RoomListBean>>() {
            @Override
            public void onFailure(String msg) {
                // The toast always uses the fixed server_error string; the msg passed to onFailure
                // is not shown.
                ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                RoomListPresenter.this.getView().showErrorView();
            }

            @Override
            public void onSuccess(ResultEntity<RoomListBean> resultEntity) {
                // checkCode receives both the code and the message; when it returns false the view
                // gets showErrorView without the toast that onFailure adds.
                if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                    RoomListPresenter.this.getView().showRoomList(resultEntity.getData());
                } else {
                    RoomListPresenter.this.getView().showErrorView();
                }
            }
        });
    }

    /**
     * Same flow as loadLeaseRooms, but against sampleRoomList.
     */
    public void loadSampleRooms(String token, int page) {
        HttpUtil.getInstance().getApiService().sampleRoomList(token, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new BaseObserver<ResultEntity<RoomListBean>>() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                RoomListPresenter.this.getView().showErrorView();
            }

            @Override
            public void onSuccess(ResultEntity<RoomListBean> resultEntity) {
                if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                    RoomListPresenter.this.getView().showRoomList(resultEntity.getData());
                } else {
                    RoomListPresenter.this.getView().showErrorView();
                }
            }
        });
    }

    /**
     * Same flow as loadLeaseRooms, but against secondHandRoomList.
     */
    public void loadSecondHandRooms(String token, int page) {
        HttpUtil.getInstance().getApiService().secondHandRoomList(token, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new BaseObserver<ResultEntity<RoomListBean>>() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                RoomListPresenter.this.getView().showErrorView();
            }

            @Override
            public void onSuccess(ResultEntity<RoomListBean> resultEntity) {
                if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                    RoomListPresenter.this.getView().showRoomList(resultEntity.getData());
                } else {
                    RoomListPresenter.this.getView().showErrorView();
                }
            }
        });
    }
}

/*
 * Callbacks for a poster list: poster types, posters either shown (with an extra string) or
 * appended, plus refresh-ending, error and empty states.
 */
package app.home;

import com.brametec.planner.ui.home.bean.PosterListBean;
import com.brametec.planner.ui.home.bean.PosterTypeBean;

import java.util.List;

import app.planner.core.ui.base.BaseView;

public interface PosterView extends BaseView {
    void appendPosters(List<PosterListBean.PosterBean> list);

    void hideRefresh();

    void showError(String str);

    void showPosterTypes(List<PosterTypeBean.TypesBean> list);

    void showPosters(List<PosterListBean.PosterBean> list, String str);

    void showEmptyView();
}

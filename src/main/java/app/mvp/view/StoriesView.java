package app.mvp.view;

import com.welbelio.oklcs.base.BaseBean;
import com.welbelio.oklcs.bean.StoriesBean;

/**
 * The home page as HomePresenter sees it: a load's answer (null when it holds no stories), or a
 * failed load.
 */
public interface StoriesView {

    void showStories(BaseBean<StoriesBean> response);

    void onLoadError();
}

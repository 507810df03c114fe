/*
 * Shows a list of stories with a header banner of top stories, and opens a story in
 * OkWebViewActivity when a banner page is tapped. loadStories asks HomePresenter for data.
 * showStories then fills four parallel lists from the top stories, starts the banner, and replaces
 * the adapter's rows, while onLoadError only stops the refresh spinner. The banner and its title
 * view come from initHeader, so initHeader has to run before initListener or setupBanner use them.
 * The binding set in createView is what getRecyclerView and getRefreshLayout return.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.log.Logger;
import app.mvp.view.StoriesView;
import app.common.util.text.RefreshUtil;
import app.ui.binding.FragmentHomeBinding;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.base.BaseBean;
import com.welbelio.oklcs.bean.Stories;
import com.welbelio.oklcs.bean.StoriesBean;
import com.welbelio.oklcs.bean.TopStories;
import com.welbelio.oklcs.mvp.model.HomeModel;
import com.welbelio.oklcs.mvp.presenter.HomePresenter;
import com.welbelio.oklcs.mvp.ui.activity.OkWebViewActivity;
import com.welbelio.oklcs.mvp.ui.adapter.HomeAdapter;
import com.welbelio.oklcs.util.DeviceInfoUtil;
import com.welbelio.oklcs.util.ImageLoaderUtil;
import com.welbelio.oklcs.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.genialsir.projectplanner.mvp.view.BaseListFragment;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen of Stories rows, driven by HomePresenter and reporting back through the
 * StoriesView methods.
 */
public class HomeFragment extends BaseListFragment<HomePresenter, Stories>
        implements StoriesView {

    private Banner banner;
    private TextView bannerTitle;

    /**
     * Parallel lists: index i in each one describes the same top story. They stay null until
     * setupBanner first runs and are replaced as a set on each later call.
     */
    private ArrayList<String> bannerUrls;
    private ArrayList<String> bannerImages;
    private ArrayList<String> bannerTitles;
    private ArrayList<String> bannerIds;

    private FragmentHomeBinding binding;

    /**
     * The tapped page position indexes into bannerTitles and bannerUrls. A position past their end
     * is printed and dropped, so a tap changes nothing.
     */
    private OnBannerListener bannerClickListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            try {
                openStory(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only onPageSelected does anything here: it keeps the title under the banner in step with the
     * page shown.
     */
    private ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(
                        int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // The page position is used directly as the list index. For example,
                        // selecting page 2 shows bannerTitles.get(2), and if the lists are shorter
                        // the title is left as it was.
                        bannerTitle.setText(bannerTitles.get(position));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

    /**
     * Throws IndexOutOfBoundsException when position is at or past the lists' size, and
     * bannerClickListener catches it. The extras are keyed "title" and "link".
     */
    private void openStory(int position) {
        Intent start = new Intent(getHostContext(), OkWebViewActivity.class);
        start.putExtra("title", bannerTitles.get(position));
        start.putExtra("link", bannerUrls.get(position));
        startActivity(start);
    }

    /**
     * Rebuilds all four lists from topStories in one pass. For example, 3 top stories give four
     * lists of size 3. With zero top stories the lists are emptied but the banner isn't set up or
     * started again.
     */
    private void setupBanner(List<TopStories> topStories) {
        bannerUrls = new ArrayList<String>();
        bannerImages = new ArrayList<String>();
        bannerTitles = new ArrayList<String>();
        bannerIds = new ArrayList<String>();
        for (int i = 0; i < topStories.size(); i++) {
            bannerUrls.add(topStories.get(i).getUrl());
            bannerImages.add(topStories.get(i).getImages());
            bannerTitles.add(topStories.get(i).getTitle());
            bannerIds.add(topStories.get(i).getId());
        }

        if (topStories.size() > 0) {
            banner.setImages(bannerImages);
            banner.setImageLoader(new ImageLoaderUtil());
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(7);
            banner.start();
        }
    }

    public void showMessage(@NonNull String message) {
        ToastUtil.showSingleToast(message);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own LayoutInflater and without the container. The binding
        // kept here is what getRecyclerView and getRefreshLayout read, so they work only after
        // this runs.
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Empty: the first load starts from initData instead.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void createPresenter() {
        // Pairs a new HomeModel with this fragment, which the presenter receives as its
        // StoriesView.
        this.presenter = new HomePresenter(new HomeModel(), this);
    }

    @Override
    public void showStories(BaseBean<StoriesBean> response) {
        // A null response shows a toast, stops the refresh and returns before the banner or the
        // list is touched.
        if (response == null) {
            showMessage("数据异常");
            RefreshUtil.finishRefresh(refreshLayout);
            return;
        }
        // Example: data holding 5 top stories and 20 stories gives a 5-page banner and 20 rows in
        // place of any shown before.
        StoriesBean storiesBean = response.getData();
        List<TopStories> topStories = storiesBean.getTop_stories();
        List<Stories> newsList = storiesBean.getStories();
        setupBanner(topStories);
        // setNewData replaces the list, so each successful load shows its stories once.
        adapter.setNewData(newsList);
        // Tells the adapter that no further page follows, since one response holds the whole list.
        adapter.loadMoreEnd();
        RefreshUtil.finishRefresh(refreshLayout);
    }

    @Override
    public void onLoadError() {
        // Leaves the current banner and rows as they were; only the spinner stops.
        RefreshUtil.finishRefresh(refreshLayout);
    }

    @Override
    protected BaseQuickAdapter<Stories, BaseViewHolder> createAdapter() {
        return new HomeAdapter();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the first load as soon as the fragment sets up its data.
        loadStories();
    }

    @Override
    protected void initListener() {
        // banner is assigned in initHeader, so that has to have run before this call.
        banner.setOnBannerListener(bannerClickListener);
        banner.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void initHeader() {
        // Inflated with no parent and added as the adapter's header, so the banner scrolls with
        // the list and sits above the first story.
        View headerView = LayoutInflater.from(context).inflate(R.layout.view_home_header, null);
        banner = headerView.findViewById(R.id.banner_home);
        banner.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.x30));
        bannerTitle = headerView.findViewById(R.id.tv_banner_title);
        adapter.addHeaderView(headerView);
    }

    @Override
    protected void loadStories() {
        // Each call asks for a fresh load and then logs the device info JSON.
        presenter.loadStories();
        // 打印手机信息
        Logger.log("MobileDeviceHelper info is " + DeviceInfoUtil.getInstance().getDeviceInfoJson());
    }

    @Override
    protected void onRetry() {

    }
}

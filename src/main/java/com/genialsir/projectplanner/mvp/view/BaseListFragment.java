package com.genialsir.projectplanner.mvp.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A page holding one pull-to-refresh list: the list gets its adapter and the header before
 * initData and initListener run, and pulling down calls loadStories again.
 */
public abstract class BaseListFragment<P, T> extends BaseFragment<P> {

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected SwipeRefreshLayout refreshLayout;
    private boolean lazyLoaded;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = createAdapter();
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout = getRefreshLayout();
        refreshLayout.setOnRefreshListener(this::loadStories);
        initHeader();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The pager resumes only the page on screen, so the first resume is the page's first showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    public abstract void onLazyLoad();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    protected abstract RecyclerView getRecyclerView();

    protected abstract SwipeRefreshLayout getRefreshLayout();

    protected abstract void initHeader();

    protected abstract void loadStories();
}

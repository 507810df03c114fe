/*
 * Template for fragment pages, where Android's lifecycle callbacks call the subclass hooks in a
 * fixed order. onAttach keeps the host context, onCreateView makes the presenter before the
 * subclass builds its view, and onViewCreated then hands the saved state to initData before
 * initListener wires the listeners.
 */
package com.genialsir.projectplanner.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Builds a page in one order: presenter, view, then initData and initListener once the view
 * exists.
 */
public abstract class BaseFragment<P> extends Fragment implements View.OnClickListener {

    protected P presenter;
    /**
     * Null until onAttach and never cleared afterwards; getHostContext returns it.
     */
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The presenter comes first, so createView may already use it.
        createPresenter();
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        initListener();
    }

    public Context getHostContext() {
        return context;
    }

    /**
     * Does nothing by default; subclasses that register this fragment as a listener override it.
     */
    @Override
    public void onClick(View view) {
    }

    public abstract void createPresenter();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void onRetry();
}

/* Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's BaseQuickAdapter (not served by any registry): only the members this app calls. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter that inflates one row layout per item and lets the subclass bind it in {@link #convert}.
 * Header views are stacked in one vertical LinearLayout shown at position 0 while any header exists.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private LinearLayout headerLayout;

    /** Context of the RecyclerView; set before any {@link #convert} call. */
    protected Context mContext;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Binds {@code item} to the row held by {@code helper}. */
    protected abstract void convert(@NonNull K helper, T item);

    /** Replaces the current items with {@code newData} and notifies the RecyclerView. */
    public void setNewData(@NonNull Collection<? extends T> newData) {
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        // No load-more footer is shown by this stand-in, so there is nothing to end.
    }

    /** Adds {@code header} below any earlier headers, above the item rows. */
    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        boolean first = headerLayout.getChildCount() == 0;
        headerLayout.addView(header);
        if (first) {
            notifyItemInserted(0);
        }
    }

    private int getHeaderCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = viewType == TYPE_HEADER
                ? headerLayout
                : LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            convert(holder, data.get(position - getHeaderCount()));
        }
    }
}

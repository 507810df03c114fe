/*
 * Binds each Stories item to an item_home row: the title goes into a text view, Picasso loads the
 * images string into the image view, and tapping the row opens OkWebViewActivity with the story's
 * title and url.
 */
package com.welbelio.oklcs.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.bean.Stories;
import com.welbelio.oklcs.mvp.ui.activity.OkWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

public class HomeAdapter extends BaseQuickAdapter<Stories, BaseViewHolder> {


    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final Stories stories) {
        // Title and url are final so the click listener below can capture them.
        final String title = stories.getTitle();
        String images = stories.getImages();
        final String url = stories.getUrl();

        RelativeLayout rlItemHomeGroup = helper.getView(R.id.rl_item_home_group);
        TextView tvStoriesTitle = helper.getView(R.id.tv_stories_title);
        ImageView ivStoriesImg = helper.getView(R.id.iv_stories_img);

        tvStoriesTitle.setText(title);
        Picasso.get().load(images).into(ivStoriesImg);
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row opens the story it now shows.
        rlItemHomeGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 资讯文章详情跳转
                Intent intent = new Intent(mContext, OkWebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("link", url);
                mContext.startActivity(intent);
            }
        });
    }
}

/*
 * Binds each category row: a title plus a nested horizontal list of that category's movies, or
 * hides the nested list when the category has no movies.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.model.CategoryMovieListModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;

/**
 * 描述：电影分类列表适配器
 */

public class CategoryMovieListAdapter extends BaseGridAdapter<CategoryMovieListModel> {

    public CategoryMovieListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_category_movie_list;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        TextView txtTitle = holder.getView(R.id.txt_title);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        CategoryMovieListModel model = data.get(position);
        txtTitle.setText(model.getTname());
        if (ListUtils.isNotEmpty(model.getMovlist())) {
            recyclerView.setVisibility(View.VISIBLE);
            // Recycled rows keep their layout manager and decoration, so both are added only the
            // first time a row's RecyclerView is set up; adding the decoration on every bind would
            // stack the spacing again and again.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.addItemDecoration(new GridSpacingDecoration().setEdgeSpacing(0).setSpacing(DensityUtils.dp2px(context, 6)));
            }
            // A new inner adapter is built on every bind, so a recycled row never keeps the
            // previous category's movies; it carries the fixed list type and the category's trid
            // as its tag.
            MovieListAdapter adapter = new HomeMovieAdapter(context, model.getMovlist());
            adapter.setListType(23);
            adapter.setListTag(model.getTrid());
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}

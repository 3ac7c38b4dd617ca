/*
 * Renders a single header row whose text is picked from string resources by the numeric section
 * type given at construction. That type is the only entry stored in the inherited data list.
 */
package com.belvoro.player.adapter.delegate;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;

/**
 * 分区标题, 只有一行: type 1 推荐影片, 3 片单, 5 推荐, 6 影评, 8 即将上映, 9 想看, 10 更多片单
 */
public class SectionTitleAdapter extends BaseRecyclerAdapter<Integer> {

    public SectionTitleAdapter(Context context, int type) {
        super(context);
        // Adding the type here means the list holds exactly one entry from the start, so one title
        // row is bound.
        data.add(type);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_section_title;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = data.get(position);
        TextView txtTitle = holder.getView(R.id.txt_title);
        // A type outside the handled values, such as 2 or 7, matches no branch and leaves the
        // TextView text as the layout or an earlier bind set it.
        if (type == 1) {
            txtTitle.setText(R.string.section_movies);
        } else if (type == 3) {
            txtTitle.setText(R.string.section_movie_lists);
        } else if (type == 5) {
            txtTitle.setText(R.string.section_recommend);
        } else if (type == 6) {
            txtTitle.setText(R.string.section_critics);
        } else if (type == 8) {
            txtTitle.setText(R.string.section_coming);
        } else if (type == 9) {
            txtTitle.setText(R.string.section_want);
        } else if (type == 10) {
            txtTitle.setText(R.string.section_more_lists);
        }
    }
}

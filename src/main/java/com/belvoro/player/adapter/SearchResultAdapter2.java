/*
 * Shows search results as cover images whose clicks open the detail screen through
 * SearchResultClickListener2, which reads sourceType and keyword from this adapter at click time.
 * highlightKeyword is a separate static helper that colors every occurrence of a keyword in a
 * title red.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 描述：搜索结果适配器
 */

public class SearchResultAdapter2 extends BaseRecyclerAdapter<SearchResultModel> {

    /**
     * Source type values; only TYPE_A makes the click listener pass the keyword along.
     */
    public static int TYPE_A = 15;
    public static int TYPE_B = 16;
    public static int TYPE_C = 17;

    /**
     * Package-private so SearchResultClickListener2 can read them; keyword stays null until
     * setKeyword is called.
     */
    String keyword;
    int sourceType;

    public SearchResultAdapter2(Context context, int sourceType) {
        super(context);
        this.sourceType = sourceType;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        SearchResultModel model = data.get(position);
        ImageLoader2.displayCoverImage(model.getCover(), imgCover, context);
        // A new listener per bind captures this position's model, so a recycled image opens the
        // movie it now shows.
        imgCover.setOnClickListener(new SearchResultClickListener2(this, model));
    }

    /**
     * 将标题中所有出现的关键字标红
     */
    public static SpannableString highlightKeyword(String keyword, String title) {
        SpannableString spannableTitle = new SpannableString(title);
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(keyword)) {
            return spannableTitle;
        }
        int index = 0;
        // The search resumes one character after each match start, so overlapping matches are all
        // colored: keyword "aa" in "aaa" marks 0 to 2 and 1 to 3.
        while ((index = title.indexOf(keyword, index)) != -1) {
            spannableTitle.setSpan(new ForegroundColorSpan(Color.rgb(0xE4, 0x00, 0x00)), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index++;
        }
        return spannableTitle;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

/*
 * apply copies a CardItem's title, price and count onto the card's TextViews by id. A null view or
 * null item does nothing.
 */
package com.belvoro.player.widget;

import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;

/**
 * 会员卡列表：卡片数据及绑定到卡片视图
 */
public class CardItemList {

    /**
     * 把卡片名称、价格、数量填入卡片视图，未设置的项保持布局原样
     */
    public static void apply(View cardView, CardItem item) {
        if (cardView == null || item == null) {
            return;
        }
        setText(cardView, R.id.txt_title, item.title);
        setText(cardView, R.id.txt_price, item.price);
        setText(cardView, R.id.txt_count, item.count);
    }

    private static void setText(View cardView, int id, String text) {
        View view = cardView.findViewById(id);
        // A null text, a missing id or a view that is not a TextView leaves it untouched. An empty
        // string is not null, so it does overwrite the layout text.
        if (text != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static class CardItem {
        public String title;
        public String price;
        public String count;
    }
}

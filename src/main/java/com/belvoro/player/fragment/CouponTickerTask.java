/*
 * Rx consumer that, on each tick, shows the next title in the fragment's search hint text and
 * cycles through the list.
 */
package com.belvoro.player.fragment;

import java.util.List;

import io.reactivex.functions.Consumer;

class CouponTickerTask implements Consumer<Long> {
    final CategoryListSetFragment listFragment;

    /**
     * Holds the next title to show and wraps back to 0 after the last one.
     */
    int index;

    final List titles;

    CouponTickerTask(CategoryListSetFragment fragment, List titles) {
        this.listFragment = fragment;
        this.titles = titles;
        this.index = 0;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // titles must be non-empty and hold CharSequence items. With 3 titles, successive ticks
        // show items 0, 1, 2, 0, and so on.
        this.listFragment.txtSearchDefault.setText((CharSequence) titles.get(index));
        index++;
        if (index >= titles.size()) {
            index = 0;
        }
    }
}

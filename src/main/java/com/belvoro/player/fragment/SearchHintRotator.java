/*
 * Consumer for a Long stream that, on each call, shows the next hint in MovieHomeFragment's search
 * text and ignores the emitted value.
 */
package com.belvoro.player.fragment;

import java.util.List;

import io.reactivex.functions.Consumer;

class SearchHintRotator implements Consumer<Long> {
    final MovieHomeFragment fragment;
    final List hints;
    int index;

    SearchHintRotator(MovieHomeFragment fragment, List hints) {
        this.fragment = fragment;
        this.hints = hints;
        this.index = 0;
    }

    @Override
    public void accept(Long l) throws Exception {
        this.fragment.txtSearchDefault.setText((CharSequence) this.hints.get(this.index));
        // The index advances and wraps to 0. Example: with 3 hints the shown order is 0, 1, 2, 0.
        // The list must be non-empty and hold CharSequence entries.
        this.index++;
        if (this.index >= this.hints.size()) {
            this.index = 0;
        }
    }
}

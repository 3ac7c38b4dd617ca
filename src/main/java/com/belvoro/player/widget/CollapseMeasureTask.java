/*
 * Run as a Runnable, stores in verticalOffset how much taller the ExpandableTextView is than its
 * contentView; both heights read 0 before layout.
 */
package com.belvoro.player.widget;

class CollapseMeasureTask implements Runnable {

    final ExpandableTextView textView;

    CollapseMeasureTask(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.verticalOffset = textView.getHeight() - textView.contentView.getHeight();
    }
}

/*
 * Click handler for the change button that shows a random entry of the layout's wordModelList in
 * wordText and stores its position in wordIndex. It does nothing when the list is null or empty.
 */
package com.belvoro.player.widget.sharecustom;

import android.view.View;

import com.belvoro.player.utils.ListUtils;

class CustomWordClickListener implements View.OnClickListener
{
    final ShareCustomLayout layout;

    CustomWordClickListener(ShareCustomLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(View v)
    {
        if (ListUtils.isNotEmpty(layout.wordModelList)) {
            int index;
            // pick a word different from the current one when there is more than one
            do {
                // The index always falls in 0..size-1; for example, with three words and wordIndex
                // 2, drawing 2 loops again, while a single word accepts 0 immediately.
                index = (int) (Math.random() * layout.wordModelList.size());
            } while (index == layout.wordIndex && layout.wordModelList.size() > 1);
            layout.wordIndex = index;
            layout.wordText.setText(layout.wordModelList.get(layout.wordIndex).getWord());
        }
    }
}

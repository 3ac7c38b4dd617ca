/*
 * Click handler that replaces the layout's wordText with a randomly chosen entry from shareWords
 * and records its position in wordIndex. With an empty list it does nothing.
 */
package com.belvoro.player.widget.sharecustom;

import android.view.View;

import com.belvoro.player.utils.ListUtils;

class AwardWordClickListener implements View.OnClickListener
{
    final ShareAwardLayout awardLayout;

    AwardWordClickListener(ShareAwardLayout awardLayout)
    {
        this.awardLayout = awardLayout;
    }

    @Override
    public void onClick(View v)
    {
        if (ListUtils.isNotEmpty(awardLayout.shareWords)) {
            int index;
            // pick a word different from the current one when there is more than one
            do {
                // Math.random() is below 1, so index is in 0..size-1. For example, with size 3 and
                // current index 1, drawing 1 loops again, while a one-item list accepts 0 at once.
                index = (int) (Math.random() * awardLayout.shareWords.size());
            } while (index == awardLayout.wordIndex && awardLayout.shareWords.size() > 1);
            awardLayout.wordIndex = index;
            awardLayout.wordText.setText(awardLayout.shareWords.get(awardLayout.wordIndex).getWord());
        }
    }
}

/*
 * Runs on each selection change while the cache list is in edit mode and rewrites the select-all
 * toggle and delete button to match the adapter. It reads fragment.adapter, txtSelectAll, txtDel
 * and context directly, so all of them must be set before the adapter reports its first change.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CacheListAdapter;

import java.util.Locale;

import skin.support.content.res.SkinCompatResources;

/**
 * Keeps the select-all and delete buttons in sync with selection changes. 
 */
class CacheTaskSelectionListener implements CacheListAdapter.EditModeListener {
    private final CacheTaskFragment fragment;

    CacheTaskSelectionListener(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        // The toggle label flips to unselect_all only when every item is selected; a partial or
        // empty selection shows select_all.
        if (fragment.adapter.isAllSelected()) {
            fragment.txtSelectAll.setText(R.string.unselect_all);
        } else {
            fragment.txtSelectAll.setText(R.string.select_all);
        }
        int count = fragment.adapter.getSelectedCount();
        // A non-zero count gives the level1 skin colour and a counted label, e.g. 3 selected
        // formats delete_count with 3. Zero falls back to the level3 colour and the plain delete
        // label.
        if (count > 0) {
            fragment.txtDel.setTextColor(SkinCompatResources.getColor(fragment.context, R.color.common_level1_base_color));
            fragment.txtDel.setText(String.format(Locale.getDefault(), fragment.getString(R.string.delete_count), count));
        } else {
            fragment.txtDel.setTextColor(SkinCompatResources.getColor(fragment.context, R.color.common_level3_base_color));
            fragment.txtDel.setText(R.string.delete);
        }
    }
}

/*
 * Item click handler for the genre grid. Each click flips the clicked model's selection, records
 * it by tid in fragment.selectedTypes and recounts the selected entries to enable or disable the
 * next button.
 */
package com.belvoro.player.fragment.regist;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.MovieTypeModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击选中或取消电影流派，正好选中3个时才能点下一步
 */
class MovieTypeScrollListener extends RecyclerItemClickListener {

    final UserMovieTypeFragment fragment;

    MovieTypeScrollListener(UserMovieTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        // The map is created on the first click, so it stays null until the user touches an item.
        if (fragment.selectedTypes == null) {
            fragment.selectedTypes = new HashMap<>();
        }
        MovieTypeModel model = fragment.movieTypeAdapter.getData().get(position);
        model.isSelected = !model.isSelected;
        // A deselected genre stays in the map with false instead of being removed, which is why
        // the count below checks each value instead of using the map size.
        fragment.selectedTypes.put(model.getTid(), model.isSelected);
        fragment.movieTypeAdapter.notifyItemChanged(position);

        int count = 0;
        // Example: select A, B and C (count 3, button enabled), then tap B again; B maps to false,
        // the count drops to 2 and the button is disabled.
        for (Map.Entry<String, Boolean> entry : fragment.selectedTypes.entrySet()) {
            if (entry.getValue()) {
                count++;
            }
        }
        fragment.btnNext.setEnabled(count == 3);
    }
}

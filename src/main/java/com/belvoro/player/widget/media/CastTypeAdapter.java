/*
 * Lists the cast view's source options in a recycler view, marking the row at castView.sourceIndex
 * as selected and giving each row a CastTypeClickListener for its position.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.SwitchVideoModel;

import java.util.List;

class CastTypeAdapter extends BaseRecyclerAdapter<SwitchVideoModel> {
        final CastControlView castView;

        CastTypeAdapter(CastControlView castView, Context context, List list) {
            super(context, list);
            this.castView = castView;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
            TextView typeText = holder.getView(R.id.txt_type);
            typeText.setText(this.data.get(position).getTitle());
            // Selection is compared by position, so a row's selected state follows sourceIndex
            // only when the row is bound again.
            typeText.setSelected(position == this.castView.sourceIndex);
            // A new listener tied to this adapter and position is created on every bind.
            holder.itemView.setOnClickListener(new CastTypeClickListener(this, position));
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_video_type_change;
        }
    }

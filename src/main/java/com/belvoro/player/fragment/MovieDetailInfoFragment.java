/*
 * Lazily shows a video's name and description: readArguments pulls a NetVideoModel parcelable from
 * the arguments, findViews looks up the two text views, and loadData fills them once the page
 * becomes visible.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.NetVideoModel;

public class MovieDetailInfoFragment extends BaseLazyFragment {

    private NetVideoModel video = null;

    private TextView nameView, descView;

    @Override
    protected void readArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            video = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected void loadData() {
        // A missing bundle or parcelable leaves video null, and the text views keep their layout
        // defaults.
        if (video != null) {
            nameView.setText(video.getName());
            descView.setText(video.getDes());
        }
    }

    @Override
    public void findViews() {
        nameView = (TextView) rootView.findViewById(R.id.txt_name);
        descView = (TextView) rootView.findViewById(R.id.txt_des);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_movie_detail_info;
    }

    @Override
    public void setupViews() {

    }
}

/*
 * Receives the video list request's result and, on success, replaces the fragment adapter's data
 * with the returned list. The fragment is also handed to HttpObserver's constructor.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.NetVideoModel;

import java.util.ArrayList;

class NetListObserver extends HttpObserver<ArrayList<NetVideoModel>> {
    final NetListFragment fragment;

    NetListObserver(NetListFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(ArrayList<NetVideoModel> data) {
        fragment.adapter.setData(data);
    }
}

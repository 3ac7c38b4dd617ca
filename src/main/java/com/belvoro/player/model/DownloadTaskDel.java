/*
 * Wraps a list of vid strings, kept by reference, not copied.
 */
package com.belvoro.player.model;

import java.util.List;

public class DownloadTaskDel {

    public List<String> vids;

    public DownloadTaskDel(List<String> vids) {
        this.vids = vids;
    }
}

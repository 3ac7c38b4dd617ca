/*
 * A model exposing one fixed cover image address and one fixed video address as public fields.
 */
package com.belvoro.player.model;

public class VideoListModel {

    public String imgUrl="http://hbimg.b0.upaiyun.com/673007b0bb2a7a2bc0a6a77cf2718e4dab1b278a18331-VjYSXM";
    public String videoUrl="http://baobab.wdjcdn.com/14564977406580.mp4";

}

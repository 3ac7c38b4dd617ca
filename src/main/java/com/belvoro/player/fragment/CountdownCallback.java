/*
 * Callback pair made of a send action and a preparation step.
 */
package com.belvoro.player.fragment;

public interface CountdownCallback {
    void onSend();

    void onPrepare();
}

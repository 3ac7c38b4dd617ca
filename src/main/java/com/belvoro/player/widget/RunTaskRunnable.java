/*
 * Runnable wrapper whose run simply calls runTask on the CountdownHelper it was given.
 */
package com.belvoro.player.widget;

class RunTaskRunnable
        implements Runnable {

    final CountdownHelper task;

    RunTaskRunnable(CountdownHelper task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.runTask();
    }
}

package com.belvoro.player;

import com.belvoro.server.ApiServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the API stand-in server on a free loopback port before the first test and points the app
 * at it through the address setting (Surefire's listener).
 */
public class StandInServer extends RunListener {
    public static ApiServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("player.url", server.url());
        }
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        server.stop();
    }
}

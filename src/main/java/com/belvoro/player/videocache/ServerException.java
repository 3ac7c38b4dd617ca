/*
 * IOException that keeps the HTTP response code that could not be handled. Every constructor
 * stores the code; they differ only in message text and an optional cause.
 */
package com.belvoro.player.videocache;

import java.io.IOException;

public class ServerException
        extends IOException {
    private final int responseCode;

    public ServerException(int responseCode) {
        super("Response code can't handled on internal " + responseCode);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    /**
     * The url only goes into the message text and is not kept in a field.
     */
    public ServerException(int responseCode, String url) {
        super("can't handled url " + url + " with respone code " + responseCode);
        this.responseCode = responseCode;
    }

    public ServerException(int responseCode, Throwable cause) {
        super("Response code can't handled on internal " + responseCode, cause);
        this.responseCode = responseCode;
    }
}

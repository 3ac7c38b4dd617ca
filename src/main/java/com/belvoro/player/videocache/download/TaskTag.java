/*
 * Empty marker interface; it declares no methods or constants.
 */
package com.belvoro.player.videocache.download;

public interface TaskTag {
}

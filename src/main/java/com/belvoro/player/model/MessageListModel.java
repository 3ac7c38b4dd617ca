/*
 * An empty model class with no fields or methods, holding no data.
 */
package com.belvoro.player.model;

public class MessageListModel {
}

/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.belvoro.player.widget;

class PlaceholderHolder {
}

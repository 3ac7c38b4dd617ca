/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.belvoro.player.widget;

class EmptyStub {
}

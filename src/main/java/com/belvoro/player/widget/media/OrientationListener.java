/*
 * Turns device orientation readings into fullscreen changes for PlayerWithCastGroup. Readings near
 * 0 degrees mean portrait, 230 to 310 map to orientationMode 1, and 31 to 94 map to mode 2. While
 * enteredFullscreen is set, a button-driven switch is in progress and readings only update flags;
 * otherwise the listener rotates, enters or leaves fullscreen itself. Work happens only while the
 * group is not in the background, pendingRotate is set and the screen is not locked.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener {
        final PlayerWithCastGroup player;

        OrientationListener(PlayerWithCastGroup group, Context context) {
            super(context);
            this.player = group;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (!this.player.inBackground && this.player.pendingRotate) {
                if (this.player.player.isScreenLocked()) {
                    return;
                }

                boolean autoRotate;
                // Entering or leaving fullscreen from the normal view follows the system
                // auto-rotate setting, while turning a view that is already fullscreen does not
                // check it.
                if (Settings.System.getInt(this.player.getContext().getContentResolver(), "accelerometer_rotation", 0) == 1) {
                    autoRotate = true;
                } else {
                    autoRotate = false;
                }

                // A reading from 0 to 30, or 330 and above, counts as portrait and goes to the
                // last branches. -1, the unknown reading, lands in this branch but matches neither
                // range, so nothing happens.
                if ((orientation < 0 || orientation > 30) && orientation < 330) {
                    if (orientation >= 230 && orientation <= 310) {
                        // During a button-driven switch, a mode 1 reading is ignored unless the
                        // mode is already 1 or an exit is pending. In that case hasStartedPlay is
                        // set and the pending flag is cleared.
                        if (this.player.enteredFullscreen) {
                            if (this.player.orientationMode != 1 && !this.player.exitPending) {
                                return;
                            }

                            this.player.hasStartedPlay = true;
                            this.player.enteredFullscreen = false;
                            this.player.orientationMode = 1;
                        } else if (this.player.orientationMode != 1) {
                            // When already fullscreen, the activity is turned to landscape
                            // (requested orientation 0); otherwise fullscreen is entered, but only
                            // with auto-rotate on.
                            if (this.player.isFullscreen) {
                                ((Activity) this.player.getContext()).setRequestedOrientation(0);
                                this.player.orientationMode = 1;
                                this.player.enteredFullscreen = false;
                            } else if (autoRotate) {
                                this.player.enterFullscreen((Activity) this.player.getContext(), true);
                                this.player.orientationMode = 1;
                                this.player.enteredFullscreen = false;
                            }
                        }
                    } else if (orientation > 30 && orientation < 95) {
                        if (this.player.enteredFullscreen) {
                            if (this.player.orientationMode != 2 && !this.player.exitPending) {
                                return;
                            }

                            this.player.hasStartedPlay = true;
                            this.player.enteredFullscreen = false;
                            this.player.orientationMode = 2;
                        } else if (this.player.orientationMode != 2) {
                            // Requested orientation 8 is reverse landscape, matching the opposite
                            // tilt that mode 2 stands for.
                            if (this.player.isFullscreen) {
                                ((Activity) this.player.getContext()).setRequestedOrientation(8);
                                this.player.orientationMode = 2;
                                this.player.enteredFullscreen = false;
                            } else if (autoRotate) {
                                this.player.enterFullscreen((Activity) this.player.getContext(), false);
                                this.player.orientationMode = 2;
                                this.player.enteredFullscreen = false;
                            }
                        }
                    }
                } else if (this.player.enteredFullscreen) {
                    // After a button exit, a portrait reading is ignored while a landscape mode is
                    // set and hasStartedPlay is false; otherwise exitPending is set and the mode
                    // returns to 0.
                    if (this.player.orientationMode > 0 && !this.player.hasStartedPlay) {
                        return;
                    }

                    this.player.exitPending = true;
                    this.player.enteredFullscreen = false;
                    this.player.orientationMode = 0;
                } else if (autoRotate && this.player.orientationMode > 0) {
                    this.player.exitFullscreen((Activity) this.player.getContext());
                    this.player.orientationMode = 0;
                    this.player.enteredFullscreen = false;
                }

            }
        }
    }

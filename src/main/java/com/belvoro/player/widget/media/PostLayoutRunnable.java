package com.belvoro.player.widget.media;

class PostLayoutRunnable implements Runnable {
    final PlayerLayoutRunnable owner;

    PostLayoutRunnable(PlayerLayoutRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs 400 ms after the player layout change to put the player back in the list.
        owner.owner.resolveToNormal();
    }
}

/*
 * A Runnable whose run does nothing, for use as a no-op callback.
 */
package com.valmedor.valmedor.freereadings.resolution;

class EmptyRunnable implements Runnable {

    @Override
    public final void run() {

    }

    public EmptyRunnable() {
    }
}

// Stand-in for OkGo's transfer progress.
package com.lzy.okgo.model;

/**
 * Only fraction here; OkGo's Progress also carries byte counts and speed.
 */
public class Progress {

    /** Share done, 0..1. */
    public float fraction;
}

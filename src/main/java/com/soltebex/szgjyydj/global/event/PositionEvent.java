/*
 * Event carrying one int position, fixed at construction.
 */
package com.soltebex.szgjyydj.global.event;

public class PositionEvent {
    private final int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}

/*
 * Immutable event that carries the picked policy together with its list position, both fixed at
 * construction.
 */
package com.soltebex.szgjyydj.global.event;

import com.soltebex.szgjyydj.user.model.Policy;

/** the add-score policy picked in PolicyActivity */
public class PolicyPickEvent {
    private final Policy policy;
    private final int position;

    public PolicyPickEvent(Policy policy, int position) {
        this.policy = policy;
        this.position = position;
    }

    public Policy getPolicy() {
        return policy;
    }

    public int getPosition() {
        return position;
    }
}

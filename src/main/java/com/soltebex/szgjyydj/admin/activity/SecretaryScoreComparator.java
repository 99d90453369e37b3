/*
 * Orders secretaries by score, highest first.
 */
package com.soltebex.szgjyydj.admin.activity;

import com.soltebex.szgjyydj.admin.model.Secretary;

import java.util.Comparator;

class SecretaryScoreComparator implements Comparator<Secretary> {
    final AdminSecretaryActivity activity;

    SecretaryScoreComparator(AdminSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Secretary lhs, Secretary rhs) {
        // Subtracting lhs from rhs gives descending order: for scores 5 and 8 the result is 3, a
        // positive number, so the 8 sorts first.
        return Integer.valueOf(rhs.getScore()) - Integer.valueOf(lhs.getScore());
    }
}

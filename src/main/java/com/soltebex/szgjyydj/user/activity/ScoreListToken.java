/*
 * Captures the type List<Score> for Gson through a TypeToken subclass, and keeps a reference to
 * its MyScoreCallback.
 */
package com.soltebex.szgjyydj.user.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.user.model.Score;

import java.util.List;

class ScoreListToken extends TypeToken<List<Score>> {
	final MyScoreCallback owner;

	ScoreListToken(MyScoreCallback owner) {
		this.owner = owner;
	}
}

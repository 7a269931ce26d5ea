// Stand-in for the Bukkit API: an objective with its scores.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	private final Scoreboard scoreboard;
	private final String name;
	private String displayName;
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	Objective(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
		this.displayName = name;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		scoreboard.slots.values().remove(this);
		if (slot != null) {
			scoreboard.slots.put(slot, this);
		}
	}

	/**
	 * Accepts null or any length, where Bukkit throws IllegalArgumentException for null or over 32
	 * characters.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Score getScore(String entry) {
		Score score = scores.get(entry);
		if (score == null) {
			score = new Score(entry);
			scores.put(entry, score);
		}
		return score;
	}

	/** The entries from the highest score down, as a sidebar shows them. */
	public List<Score> getScores() {
		List<Score> list = new ArrayList<Score>(scores.values());
		list.sort((a, b) -> b.getScore() - a.getScore());
		return list;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void unregister() {
		scoreboard.objectives.remove(name);
		scoreboard.slots.values().remove(this);
	}
}

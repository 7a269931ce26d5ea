// Stand-in for the Bukkit API: a firework explosion effect.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class FireworkEffect {

	public enum Type {
		BALL, BURST, STAR
	}

	private final Type type;
	private final List<Color> colors;
	private final boolean flicker, trail;

	private FireworkEffect(Type type, List<Color> colors, boolean flicker, boolean trail) {
		this.type = type;
		this.colors = colors;
		this.flicker = flicker;
		this.trail = trail;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Type getType() {
		return type;
	}

	@Override
	public String toString() {
		return type + " colours " + colors.size() + (flicker ? " flicker" : "") + (trail ? " trail" : "");
	}

	public static final class Builder {

		private Type type = Type.BALL;
		private final List<Color> colors = new ArrayList<Color>();
		private boolean flicker, trail;

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		/**
		 * Builds even when no colour was added, whereas Bukkit's build throws
		 * IllegalStateException in that case.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(type, new ArrayList<Color>(colors), flicker, trail);
		}
	}
}

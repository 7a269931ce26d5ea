// Stand-in for the Bukkit API: an RGB colour.
package org.bukkit;

/**
 * Only the named colours exist here, without Bukkit's fromRGB or per-channel getters.
 */
public final class Color {

	public static final Color AQUA = new Color(0x00FFFF);
	public static final Color BLACK = new Color(0x000000);
	public static final Color BLUE = new Color(0x0000FF);
	public static final Color FUCHSIA = new Color(0xFF00FF);
	public static final Color GRAY = new Color(0x808080);
	public static final Color GREEN = new Color(0x008000);
	public static final Color LIME = new Color(0x00FF00);
	public static final Color MAROON = new Color(0x800000);
	public static final Color NAVY = new Color(0x000080);
	public static final Color OLIVE = new Color(0x808000);
	public static final Color ORANGE = new Color(0xFFA500);
	public static final Color PURPLE = new Color(0x800080);
	public static final Color RED = new Color(0xFF0000);
	public static final Color SILVER = new Color(0xC0C0C0);
	public static final Color TEAL = new Color(0x008080);
	public static final Color WHITE = new Color(0xFFFFFF);
	public static final Color YELLOW = new Color(0xFFFF00);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public int asRGB() {
		return rgb;
	}
}

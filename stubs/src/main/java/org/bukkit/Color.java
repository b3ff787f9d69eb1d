// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit;

public final class Color {

	public static final Color ORANGE = fromRGB(0xFF, 0xA5, 0x00);
	public static final Color PURPLE = fromRGB(0x80, 0x00, 0x80);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int red, int green, int blue) {
		// Masks out-of-range parts, while Bukkit's Color throws IllegalArgumentException for
		// components outside 0 to 255.
		return new Color((red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF));
	}

	public static Color fromRGB(int rgb) {
		return new Color(rgb & 0xFFFFFF);
	}

	public int asRGB() {
		return rgb;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Color && ((Color) other).rgb == rgb;
	}

	@Override
	public int hashCode() {
		return rgb;
	}

	@Override
	public String toString() {
		return "Color:[rgb0x" + Integer.toHexString(rgb).toUpperCase() + "]";
	}
}

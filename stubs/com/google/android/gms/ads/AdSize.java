// Stand-in for the ads library's AdSize, which no registry reachable here serves.
package com.google.android.gms.ads;

/**
 * A banner size; the stand-in knows only the full-width smart banner.
 */
public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}

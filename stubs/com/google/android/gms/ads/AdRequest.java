// Stand-in for the ads library's AdRequest, which no registry reachable here serves.
package com.google.android.gms.ads;

/**
 * An ad request with no targeting; made only through its Builder.
 */
public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

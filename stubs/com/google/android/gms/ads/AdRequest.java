// Stand-in for Google's ad SDK: a request that fetches nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * Drops the keyword; the real Builder adds it to the request.
		 */
		public Builder addKeyword(String keyword) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

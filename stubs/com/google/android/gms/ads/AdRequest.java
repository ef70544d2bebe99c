// Stand-in for play-services-ads' AdRequest: a request that is never sent.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

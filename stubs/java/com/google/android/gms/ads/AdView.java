// Stand-in for the Google Mobile Ads SDK: no network; a loaded banner is a plain solid slot of its
// size with the word "Ad" on it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Extends TextView here; the SDK's AdView is a ViewGroup.
 */
public class AdView extends TextView {
	private static final String ADS = "http://schemas.android.com/apk/res-auto";
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adUnitId = attrs.getAttributeValue(ADS, "adUnitId");
		// Only "BANNER" is read from XML here, so any other size stays null and loadAd throws.
		if ("BANNER".equals(attrs.getAttributeValue(ADS, "adSize"))) {
			adSize = AdSize.BANNER;
		}
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Ignores the request, fetches nothing and draws at once, with no listener callbacks, unlike
	 * the SDK.
	 */
	public void loadAd(AdRequest request) {
		if (adUnitId == null || adSize == null) {
			throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
		}
		float density = getResources().getDisplayMetrics().density;
		setWidth((int) (adSize.width * density));
		setHeight((int) (adSize.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setText("Ad");
	}

	public void destroy() {
		// The stand-in holds no web content, so there is nothing to release.
	}
}

/* Stand-in for the ads SDK's banner, which no registry here serves: an empty frame that reaches no ad service. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Asks for no ad: there is no ad service here. */
	public void loadAd(AdRequest request) {
	}
}

package com.gartebex.varthalu;

import android.content.Context;
import android.widget.Toast;

public class Market277652 {

	public void runIntent(Context context) {
		String packageUri = context.getApplicationContext().getResources().getString(R.string.Market277652_sublink);
		if (IntentUtils.isAmazonStore()) {
			String amazonAsin = IntentUtils.getAmazonAsin(packageUri);
			if (amazonAsin.length() > 0) {
				String appScheme = "amzn://apps/" + amazonAsin;
				String webUrl = "http://www.amazon.com/gp/mas/dl/" + amazonAsin;
				IntentUtils.openWithFallback(context, appScheme, webUrl);
			} else {
				Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
			}
		} else if (IntentUtils.isAlternateStore()) {
			String tencentUri = IntentUtils.getAlternateStoreUrl(context, packageUri);
			if (tencentUri != null && !tencentUri.equals("")) {
				IntentUtils.openWithFallback(context, tencentUri, tencentUri);
			}
		} else {
			String appScheme = "market://" + packageUri;
			String webUrl = "http://play.google.com/store/";
			// "details?" and "developer?" links get the apps path over http, and "dev?" links get
			// it over https. Others, such as "search?q=x", are appended directly to the store
			// root.
			if (packageUri.startsWith("details?") || packageUri.startsWith("developer?")) {
				webUrl = "http://play.google.com/store/apps/";
			} else if (packageUri.startsWith("dev?")) {
				webUrl = "https://play.google.com/store/apps/";
			}
			webUrl += packageUri;
			IntentUtils.openWithFallback(context, appScheme, webUrl);
		}

	}

}

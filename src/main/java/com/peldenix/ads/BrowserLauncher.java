/*
 * Opens a URL with an ACTION_VIEW intent, trying Chrome first and falling back to any app that
 * handles the link.
 */
package com.peldenix.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public abstract class BrowserLauncher {
	public static void openUrl(Activity activity, String url) {
		if (activity == null || url == null || url.isEmpty()) {
			return;
		}
		try {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			intent.setPackage("com.android.chrome");
			// If Chrome cannot resolve the intent, clearing the package lets the system choose a
			// handler.
			if (intent.resolveActivity(activity.getPackageManager()) != null) {
				activity.startActivity(intent);
			} else {
				intent.setPackage(null);
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}
}

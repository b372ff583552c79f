/*
 * Parses the ad list and version from a JSON object whose key names all come from the shared
 * AppConfig, building one AdItem per array entry. Callers can then check hasItems before picking
 * an ad.
 */
package com.peldenix.ads;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfig {
	public int version = 0;
	public final ArrayList items = new ArrayList();

	public final AdConfig fromJson(JSONObject json) {
		try {
			AppConfig appConfig = SharedInstance.instance.getAppConfig();
			if (json.has(appConfig.itemsKey)) {
				JSONArray itemsJson = json.getJSONArray(appConfig.itemsKey);
				// The list is cleared only when the items key is present, so JSON without that key
				// keeps the earlier items.
				this.items.clear();
				for (int i = 0; i < itemsJson.length(); i++) {
					AdItem adItem = new AdItem();
					adItem.fillFrom(itemsJson.getJSONObject(i), appConfig);
					this.items.add(adItem);
				}
			}
			if (json.has(appConfig.versionKey)) {
				this.version = json.optInt(appConfig.versionKey, 0);
			}
		} catch (JSONException e) {
			e.getMessage();
		}
		return this;
	}

	public final boolean hasItems() {
		return this.items != null && !this.items.isEmpty();
	}
}

package com.peldenix.ads;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdItem {
	public final ArrayList images = new ArrayList();
	public final ArrayList slots = new ArrayList();
	public String id;
	public String title;
	public String clickUrl;
	public String imageUrl;
	public String description;
	public String category;
	public String type;
	/** 角标文字，配置里没有，为 null 时显示默认文字 */
	public String adLabel;

	/**
	 * Field names come from the current AppConfig. A null object leaves the item unchanged.
	 */
	public final void fillFrom(JSONObject jSONObject, AppConfig appConfig) {
		if (jSONObject == null) {
			return;
		}
		try {
			// A missing id becomes "-404", and the other strings default to "".
			this.id = jSONObject.optString(appConfig.appKey, "-404");
			this.title = jSONObject.optString(appConfig.titleKey, "");
			this.clickUrl = jSONObject.optString(appConfig.urlKey, "");
			this.imageUrl = jSONObject.optString(appConfig.imageUrlKey, "");
			this.description = jSONObject.optString(appConfig.descriptionKey, "");
			this.category = jSONObject.optString(appConfig.categoryKey, "");
			this.type = jSONObject.optString(appConfig.typeKey, "");

			// Each list is replaced only when its key is present; otherwise its previous contents
			// stay.
			if (jSONObject.has(appConfig.imagesKey)) {
				JSONArray jSONArray = jSONObject.getJSONArray(appConfig.imagesKey);
				this.images.clear();
				for (int i = 0; i < jSONArray.length(); i++) {
					// A non-object element throws a JSONException that ends the whole method.
					// Entries already added are kept and any later list is skipped.
					JSONObject jSONObject2 = jSONArray.getJSONObject(i);
					ImageSpec imageSpec = new ImageSpec();
					if (jSONObject2 != null) {
						try {
							imageSpec.label = jSONObject2.optString(appConfig.labelKey, "");
							imageSpec.height = jSONObject2.optInt(appConfig.valueKeyA, 0);
							imageSpec.width = jSONObject2.optInt(appConfig.valueKeyB, 0);
						} catch (Exception e) {
							e.getMessage();
						}
					}
					// Every array element adds an entry, so list positions match the JSON array.
					this.images.add(imageSpec);
				}
			}
			if (!jSONObject.has(appConfig.slotsKey)) {
				return;
			}
			JSONArray jSONArray2 = jSONObject.getJSONArray(appConfig.slotsKey);
			this.slots.clear();
			for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
				JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
				AdSlotInfo adSlotInfo = new AdSlotInfo();
				if (jSONObject3 != null) {
					try {
						adSlotInfo.label = jSONObject3.optString(appConfig.labelKey, "");
						adSlotInfo.type = jSONObject3.optInt(appConfig.valueKeyA, 0);
						adSlotInfo.priority = jSONObject3.optInt(appConfig.valueKeyB, 0);
					} catch (Exception e2) {
						e2.getMessage();
					}
				}
				this.slots.add(adSlotInfo);
			}
		} catch (JSONException e3) {
			e3.getMessage();
		}
	}

	/**
	 * This uses the AppConfig keys current at call time, so the output matches fillFrom only while
	 * those keys stay unchanged. A null string field is omitted, because JSONObject.put with a
	 * null value removes the key.
	 */
	public final JSONObject toJson() throws JSONException {
		AppConfig appConfig = SharedInstance.instance.getAppConfig();
		JSONObject jSONObject = new JSONObject();
		jSONObject.put(appConfig.appKey, this.id);
		jSONObject.put(appConfig.titleKey, this.title);
		jSONObject.put(appConfig.urlKey, this.clickUrl);
		jSONObject.put(appConfig.imageUrlKey, this.imageUrl);
		jSONObject.put(appConfig.descriptionKey, this.description);
		jSONObject.put(appConfig.categoryKey, this.category);
		jSONObject.put(appConfig.typeKey, this.type);
		JSONArray jSONArray = new JSONArray();
		// Images and slots are written in the same label, valueA, valueB shape.
		Iterator it = this.images.iterator();
		while (it.hasNext()) {
			ImageSpec imageSpec = (ImageSpec) it.next();
			AppConfig appConfig2 = SharedInstance.instance.getAppConfig();
			JSONObject jSONObject2 = new JSONObject();
			jSONObject2.put(appConfig2.labelKey, imageSpec.label);
			jSONObject2.put(appConfig2.valueKeyA, imageSpec.height);
			jSONObject2.put(appConfig2.valueKeyB, imageSpec.width);
			jSONArray.put(jSONObject2);
		}
		jSONObject.put(appConfig.imagesKey, jSONArray);
		JSONArray jSONArray2 = new JSONArray();
		Iterator it2 = this.slots.iterator();
		while (it2.hasNext()) {
			AdSlotInfo adSlotInfo = (AdSlotInfo) it2.next();
			AppConfig appConfig3 = SharedInstance.instance.getAppConfig();
			JSONObject jSONObject3 = new JSONObject();
			jSONObject3.put(appConfig3.labelKey, adSlotInfo.label);
			jSONObject3.put(appConfig3.valueKeyA, adSlotInfo.type);
			jSONObject3.put(appConfig3.valueKeyB, adSlotInfo.priority);
			jSONArray2.put(jSONObject3);
		}
		jSONObject.put(appConfig.slotsKey, jSONArray2);
		return jSONObject;
	}
}

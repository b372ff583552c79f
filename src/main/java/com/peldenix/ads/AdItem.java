/*
 * Maps one ad entry to and from JSON, using key names read from the shared AppConfig rather than
 * fixed strings. fillFrom fills the scalar fields and rebuilds the image and slot lists. toJson
 * writes the same keys back, so an item round-trips through both methods. adLabel is neither read
 * nor written by either method.
 */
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

	public final void fillFrom(JSONObject json, AppConfig appConfig) {
		// A null object leaves every field as it was.
		if (json == null) {
			return;
		}
		try {
			// A missing id key yields "-404"; the other strings default to empty.
			this.id = json.optString(appConfig.appKey, "-404");
			this.title = json.optString(appConfig.titleKey, "");
			this.clickUrl = json.optString(appConfig.urlKey, "");
			this.imageUrl = json.optString(appConfig.imageUrlKey, "");
			this.description = json.optString(appConfig.descriptionKey, "");
			this.category = json.optString(appConfig.categoryKey, "");
			this.type = json.optString(appConfig.typeKey, "");

			// The image list is replaced only when the key exists; otherwise earlier images stay.
			if (json.has(appConfig.imagesKey)) {
				JSONArray imagesJson = json.getJSONArray(appConfig.imagesKey);
				this.images.clear();
				for (int i = 0; i < imagesJson.length(); i++) {
					JSONObject imageJson = imagesJson.getJSONObject(i);
					ImageSpec imageSpec = new ImageSpec();
					if (imageJson != null) {
						try {
							imageSpec.label = imageJson.optString(appConfig.labelKey, "");
							// valueKeyA holds height and valueKeyB holds width here, while the
							// same two keys hold type and priority in slots, so both lists share
							// one key scheme.
							imageSpec.height = imageJson.optInt(appConfig.valueKeyA, 0);
							imageSpec.width = imageJson.optInt(appConfig.valueKeyB, 0);
						} catch (Exception e) {
							e.getMessage();
						}
					}
					this.images.add(imageSpec);
				}
			}
			// Without a slots key the method returns early and the previous slots are kept.
			if (!json.has(appConfig.slotsKey)) {
				return;
			}
			JSONArray slotsJson = json.getJSONArray(appConfig.slotsKey);
			this.slots.clear();
			for (int i = 0; i < slotsJson.length(); i++) {
				JSONObject slotJson = slotsJson.getJSONObject(i);
				AdSlotInfo adSlotInfo = new AdSlotInfo();
				if (slotJson != null) {
					try {
						adSlotInfo.label = slotJson.optString(appConfig.labelKey, "");
						adSlotInfo.type = slotJson.optInt(appConfig.valueKeyA, 0);
						adSlotInfo.priority = slotJson.optInt(appConfig.valueKeyB, 0);
					} catch (Exception e) {
						e.getMessage();
					}
				}
				this.slots.add(adSlotInfo);
			}
		} catch (JSONException e) {
			e.getMessage();
		}
	}

	/**
	 * Every key's name comes from the AppConfig held by SharedInstance, so a config change alters
	 * the output keys. The images and slots arrays are written even when empty. A null string
	 * field is passed to JSONObject.put, which drops that key in Android's org.json.
	 */
	public final JSONObject toJson() throws JSONException {
		AppConfig appConfig = SharedInstance.instance.getAppConfig();
		JSONObject json = new JSONObject();
		json.put(appConfig.appKey, this.id);
		json.put(appConfig.titleKey, this.title);
		json.put(appConfig.urlKey, this.clickUrl);
		json.put(appConfig.imageUrlKey, this.imageUrl);
		json.put(appConfig.descriptionKey, this.description);
		json.put(appConfig.categoryKey, this.category);
		json.put(appConfig.typeKey, this.type);
		JSONArray imagesJson = new JSONArray();
		Iterator it = this.images.iterator();
		while (it.hasNext()) {
			ImageSpec imageSpec = (ImageSpec) it.next();
			JSONObject imageJson = new JSONObject();
			imageJson.put(appConfig.labelKey, imageSpec.label);
			imageJson.put(appConfig.valueKeyA, imageSpec.height);
			imageJson.put(appConfig.valueKeyB, imageSpec.width);
			imagesJson.put(imageJson);
		}
		json.put(appConfig.imagesKey, imagesJson);
		JSONArray slotsJson = new JSONArray();
		Iterator slotIterator = this.slots.iterator();
		while (slotIterator.hasNext()) {
			AdSlotInfo adSlotInfo = (AdSlotInfo) slotIterator.next();
			JSONObject slotJson = new JSONObject();
			slotJson.put(appConfig.labelKey, adSlotInfo.label);
			slotJson.put(appConfig.valueKeyA, adSlotInfo.type);
			slotJson.put(appConfig.valueKeyB, adSlotInfo.priority);
			slotsJson.put(slotJson);
		}
		json.put(appConfig.slotsKey, slotsJson);
		return json;
	}
}

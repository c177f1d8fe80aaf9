// Stand-in for the Adobe AIR runtime's extension API, which the AIR host supplies and no registry serves.
// The host hands its Activity in with setActivity and reads the dispatched status events back from getEvents.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;

	private final List<String[]> events = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Only records the event, unlike AIR, which delivers it to ActionScript.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		events.add(new String[] { code, level });
	}

	/** Each event dispatched so far, in order, as { code, level }. */
	public List<String[]> getEvents() {
		return events;
	}
}

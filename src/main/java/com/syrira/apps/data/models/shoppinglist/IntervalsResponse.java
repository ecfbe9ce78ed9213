/*
 * Holds a list of ReminderModel entries, null until assigned.
 */
package com.syrira.apps.data.models.shoppinglist;

import java.util.List;

public class IntervalsResponse {

	public List<ReminderModel> intervals;

	public List<ReminderModel> getIntervals() {
		return intervals;
	}

}

/*
 * Holds a reminder's numeric id and its name, exposed through getters only.
 */
package com.syrira.apps.data.models.shoppinglist;

public class ReminderModel {

	public int reminderId;

	public String reminderName;

	public int getReminderId() {
		return reminderId;
	}

	public String getReminderName() {
		return reminderName;
	}

}

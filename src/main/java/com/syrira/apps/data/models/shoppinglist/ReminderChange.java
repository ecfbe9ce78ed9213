/*
 * Plain holder of five int fields (list id, reminder id, status, type and value), each 0 until set
 * and read back through getters. The parcel wrapper moves them in a different order from the one
 * they are declared in.
 */
package com.syrira.apps.data.models.shoppinglist;

public class ReminderChange {

	public int listId;

	public int reminderId;

	public int status;

	public int type;

	public int value;

	public int getListId() {
		return listId;
	}

	public int getReminderId() {
		return reminderId;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public void setListId(int listId) {
		this.listId = listId;
	}

	public void setReminderId(int reminderId) {
		this.reminderId = reminderId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(int value) {
		this.value = value;
	}
}

/*
 * Plain model of one reminder: its id, a numeric type and value, their text labels and an active
 * flag, read and changed through getters and setters. toString lists the fields in the same order
 * the parcel wrapper writes them.
 */
package com.syrira.apps.data.models.shoppinglist;

public class Reminder {

	public int id;

	public int value;

	public String valueLabel;

	public boolean active;

	public String typeLabel;

	public int type;

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getTypeLabel() {
		return typeLabel;
	}

	public int getValue() {
		return value;
	}

	public String getValueLabel() {
		return valueLabel;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setValueLabel(String valueLabel) {
		this.valueLabel = valueLabel;
	}

	@Override
	public String toString() {
		// Example output: Reminder{valueLabel = 'x',active = 'true',typeLabel = 'y',id = '3',type
		// = '1',value = '2'}. Null labels print as null.
		return "Reminder{" +
				"valueLabel = '" + valueLabel + '\'' +
				",active = '" + active + '\'' +
				",typeLabel = '" + typeLabel + '\'' +
				",id = '" + id + '\'' +
				",type = '" + type + '\'' +
				",value = '" + value + '\'' +
				"}";
	}
}

/*
 * Carries one O2O transaction as parsed by Gson, or as built by code, with shipment, customer,
 * receiver, time and passcode text fields. The no-argument constructor delegates to the
 * nine-argument constructor with placeholder values. Gson calls that no-argument constructor, so
 * keys missing from the JSON keep those placeholders instead of becoming null. Times are kept as
 * raw strings and are never parsed here.
 */
package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

public class O2OTransactionsModel {

	@SerializedName("id")
	public int id;

	/**
	 * The JSON key is "shipmentNo", not the field name.
	 */
	@SerializedName("shipmentNo")
	public String shipmentNumber;

	@SerializedName("awb")
	public String awb;

	@SerializedName("customerName")
	public String customerName;

	@SerializedName("customerPhone")
	public String customerPhone;

	@SerializedName("receiverName")
	public String receiverName;

	@SerializedName("timeReceived")
	public String timeReceived;

	@SerializedName("timePicked")
	public String timePicked;

	@SerializedName("keterangan")
	public String keterangan;

	/**
	 * Neither constructor assigns this field. It stays null until Gson finds a "passcode" key or
	 * setPasscode is called.
	 */
	@SerializedName("passcode")
	public String passcode;

	/**
	 * Fills the object with id -1 and "" for eight text fields, so callers can test for -1 or ""
	 * rather than null. For example, a JSON object holding only "awb" yields id -1 and
	 * customerName "". Because the nine-argument constructor does not touch passcode, passcode
	 * still starts as null.
	 */
	public O2OTransactionsModel() {
		this(-1,"","","","","","","","");
	}

	public String getAwb() {
		return awb;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public int getId() {
		return id;
	}

	public String getKeterangan() {
		return keterangan;
	}

	public String getPasscode() {
		return passcode;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getShipmentNumber() {
		return shipmentNumber;
	}

	public String getTimePicked() {
		return timePicked;
	}

	public String getTimeReceived() {
		return timeReceived;
	}

	public void setAwb(String awb) {
		this.awb = awb;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKeterangan(String keterangan) {
		this.keterangan = keterangan;
	}

	public void setPasscode(String passcode) {
		this.passcode = passcode;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setShipmentNumber(String shipmentNumber) {
		this.shipmentNumber = shipmentNumber;
	}

	public void setTimePicked(String timePicked) {
		this.timePicked = timePicked;
	}

	public void setTimeReceived(String timeReceived) {
		this.timeReceived = timeReceived;
	}

	public O2OTransactionsModel(int id, String shipmentNumber, String awb, String customerName, String customerPhone, String receiverName, String timeReceived, String timePicked, String keterangan) {
		this.id = id;
		this.shipmentNumber = shipmentNumber;
		this.awb = awb;
		this.customerName = customerName;
		this.customerPhone = customerPhone;
		this.receiverName = receiverName;
		this.timeReceived = timeReceived;
		this.timePicked = timePicked;
		this.keterangan = keterangan;
	}
}

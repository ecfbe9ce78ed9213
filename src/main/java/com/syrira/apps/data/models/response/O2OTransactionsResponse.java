/*
 * Holds the Gson-parsed reply for a list of O2O transactions: an integer id and the "transactions"
 * array mapped to O2OTransactionsModel entries.
 */
package com.syrira.apps.data.models.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class O2OTransactionsResponse {

	@SerializedName("id")
	public int id;

	@SerializedName("transactions")
	public List<O2OTransactionsModel> transactions;

	public int getId() {
		return id;
	}

	public List<O2OTransactionsModel> getTransactions() {
		return transactions;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTransactions(List<O2OTransactionsModel> transactions) {
		this.transactions = transactions;
	}
}

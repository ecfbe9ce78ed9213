/*
 * Holds a labelled minimum and maximum pair that Gson fills from the stats_label, stats_min and
 * stats_max keys, and that Android can pass between components as a Parcelable. writeToParcel and
 * the CREATOR move the three fields in one fixed order. Each with method changes this object and
 * returns it, so calls can be chained.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Stat implements Parcelable {
	/**
	 * Reads the label, then the minimum, then the maximum, the same order writeToParcel uses. The
	 * two numbers come back boxed and the casts unbox them.
	 */
	public static final Creator<Stat> CREATOR = new Creator<Stat>() {
		@Override
		public Stat createFromParcel(Parcel in) {
			Stat instance = new Stat();
			instance.statsLabel = ((String) in.readValue((String.class.getClassLoader())));
			instance.minStats = ((double) in.readValue((double.class.getClassLoader())));
			instance.maxStats = ((double) in.readValue((double.class.getClassLoader())));
			return instance;
		}

		@Override
		public Stat[] newArray(int size) {
			return new Stat[size];
		}
	};

	@SerializedName("stats_label")
	public String statsLabel;
	@SerializedName("stats_min")
	public double minStats;
	@SerializedName("stats_max")
	public double maxStats;

	public Stat() {
	}

	public double getMaxStats() {
		return maxStats;
	}

	public double getMinStats() {
		return minStats;
	}

	public String getStatsLabel() {
		return statsLabel;
	}

	public void setMaxStats(double maxStats) {
		this.maxStats = maxStats;
	}

	public void setMinStats(double minStats) {
		this.minStats = minStats;
	}

	public void setStatsLabel(String statsLabel) {
		this.statsLabel = statsLabel;
	}

	/**
	 * Changes this instance rather than making a copy, so a chain such as new
	 * Stat().withMinStats(1).withMaxStats(5) ends with one object holding both values.
	 */
	public Stat withMaxStats(double maxStats) {
		this.maxStats = maxStats;
		return this;
	}

	public Stat withMinStats(double minStats) {
		this.minStats = minStats;
		return this;
	}

	public Stat withStatsLabel(String statsLabel) {
		this.statsLabel = statsLabel;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(statsLabel);
		dest.writeValue(minStats);
		dest.writeValue(maxStats);
	}

	public Stat(String statsLabel, double minStats, double maxStats) {
		super();
		this.statsLabel = statsLabel;
		this.minStats = minStats;
		this.maxStats = maxStats;
	}

}

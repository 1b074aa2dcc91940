/*
 * Holds three independent integer counts, total, reserveCount and verifiedCount. Each is 0 until
 * its setter runs, and none is derived from the others here.
 */
package com.edu.eduapp.http.bean;

public class StatisticBean {
	private int reserveCount;
	private int total;
	private int verifiedCount;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getReserveCount() {
		return reserveCount;
	}

	public void setReserveCount(int reserveCount) {
		this.reserveCount = reserveCount;
	}

	public int getVerifiedCount() {
		return verifiedCount;
	}

	public void setVerifiedCount(int verifiedCount) {
		this.verifiedCount = verifiedCount;
	}
}

/*
 * Maps the JSON "data" array of a web response to a list of Orders on top of BaseResponse, and
 * toString writes the whole object back to JSON with a fresh Gson.
 */
package com.ixtatro.shoppercore.model.orders.orderHistory;

import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderHistoryModel extends BaseResponse {

	@Expose
	@SerializedName("data")
	private ArrayList<Orders> listOrders;

	public ArrayList<Orders> getListOrders() {
		return listOrders;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}

/*
 * Describes the product a pay plugin is asked to charge for: its id, display name and integer
 * price. It is a plain mutable bean that the caller fills through setters before calling pay.
 */
package com.lb.sdk.bean;

/**
 * 支付参数
 */
public class PayParams {

	private String productId;
	private String productName;
	private int price;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}
}

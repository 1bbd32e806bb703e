/*
 * Purchase receipt payload filled through setters for receipt code, product id and platform; no
 * getters are declared, and product_id stays 0 until set.
 */
package com.teldetro.relaxingsounds.model;

public class Receipt {

    private String receipt_code;

    private int product_id;

    private String platform;

    public void setReceipt_code(String receipt_code) {
        this.receipt_code = receipt_code;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}

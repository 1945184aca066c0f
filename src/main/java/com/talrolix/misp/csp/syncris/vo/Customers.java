package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客户列表对象
 * 
 */
public class Customers implements Serializable {

    private ArrayList<Customer> customers = new ArrayList<Customer>();

    public ArrayList<Customer> getCustomers() {
        return this.customers;
    }

    public void setCustomers(ArrayList<Customer> customers) {
        this.customers = customers;
    }

}

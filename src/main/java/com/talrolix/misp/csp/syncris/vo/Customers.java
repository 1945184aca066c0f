package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

/**
 * 客户列表对象. Nothing in the app reads its entries, so it holds none.
 */
public class Customers implements Serializable {
}

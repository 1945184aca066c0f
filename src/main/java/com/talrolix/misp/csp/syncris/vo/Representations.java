package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

/**
 * 告知列表对象. Nothing in the app reads its entries, so it holds none.
 */
public class Representations implements Serializable {
}

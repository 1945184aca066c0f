package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

/**
 * 告知问题列表对象. Nothing in the app reads its entries, so it holds none.
 */
public class Questions implements Serializable {
}

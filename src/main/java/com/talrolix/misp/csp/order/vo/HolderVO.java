/*
 * Marks a policy holder as a CustomerVO subtype that adds no fields of its own.
 */
package com.talrolix.misp.csp.order.vo;

public class HolderVO  extends CustomerVO {
}

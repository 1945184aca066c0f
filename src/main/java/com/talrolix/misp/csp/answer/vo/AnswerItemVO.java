package com.talrolix.misp.csp.answer.vo;

import java.io.Serializable;

/**
 * One item of an AnswerListVO. Nothing in the app reads an item's content, so it carries none.
 */
public class AnswerItemVO implements Serializable {
}

/*
 * Describes one identity-check question sent to the client: its ID, the matching answer ID, how it
 * is displayed, its text, its answer status and any choices. Because it is Serializable, standard
 * Java serialization writes every field. The items list and its elements must then be serializable
 * too, or writing fails.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.csp.product.vo.SelectItemVO;

import java.io.Serializable;
import java.util.List;

public class UserQuestionVO implements Serializable{
	
	/**问题ID**/
	private String questionID;
	
	/**问题ID对应的答案ID**/
	private String ansID;
	
	/**问题显示框类型**/
	private String quesViewType;
	
	/**问题内容**/
	private String question;
	
	/**问题回答状态**/
	private String quesValueDesc;
	
	/**
	 * Choices offered for the question. The list is held by reference as given and is null until
	 * set, so a question without choices has no list, not an empty one.
	 */
	private List<SelectItemVO> items;

	public String getAnsID() {
		return ansID;
	}

	public List<SelectItemVO> getItems() {
		return items;
	}

	public String getQuesValueDesc() {
		return quesValueDesc;
	}

	public String getQuesViewType() {
		return quesViewType;
	}

	public String getQuestion() {
		return question;
	}

	public String getQuestionID() {
		return questionID;
	}

	public void setAnsID(String ansID) {
		this.ansID = ansID;
	}

	public void setItems(List<SelectItemVO> items) {
		this.items = items;
	}

	public void setQuesValueDesc(String quesValueDesc) {
		this.quesValueDesc = quesValueDesc;
	}

	public void setQuesViewType(String quesViewType) {
		this.quesViewType = quesViewType;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestionID(String questionID) {
		this.questionID = questionID;
	}

	

}

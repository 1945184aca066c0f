package com.talrolix.misp.csp.product.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 询问信息
 *
 */
public class QuestionVO implements Serializable {
    /**
     * answers, questionId and yesNo match QuestionAnswerVO in name and type, so an answer's values
     * can be copied across field by field.
     */
    private List<String> answers;
    private String description;
    /**
     * The getters are getIsSelect and getIsShowDesc, so bean tools see properties named isSelect
     * and isShowDesc, and these hold strings, not booleans.
     */
    private String isSelect;
    private String isShowDesc;
    private Long questionId;
    private String title;
    private String yesNo;

	/**
	 * @return the answers
	 */
	public List<String> getAnswers() {
		// Returns the stored list, not a copy; for this object to serialize, the list's runtime
		// type must be serializable too.
		return answers;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the isSelect
	 */
	public String getIsSelect() {
		return isSelect;
	}

	/**
	 * @return the isShowDesc
	 */
	public String getIsShowDesc() {
		return isShowDesc;
	}

	/**
	 * @return the questionId
	 */
	public Long getQuestionId() {
		return questionId;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the yesNo
	 */
	public String getYesNo() {
		return yesNo;
	}

	/**
	 * @param answers the answers to set
	 */
	public void setAnswers(List<String> answers) {
		this.answers = answers;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param isSelect the isSelect to set
	 */
	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * @param isShowDesc the isShowDesc to set
	 */
	public void setIsShowDesc(String isShowDesc) {
		this.isShowDesc = isShowDesc;
	}

	/**
	 * @param questionId the questionId to set
	 */
	public void setQuestionId(Long questionId) {
		this.questionId = questionId;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param yesNo the yesNo to set
	 */
	public void setYesNo(String yesNo) {
		this.yesNo = yesNo;
	}

	
    
}

/*
 * Groups product parameters under a title and a type, and answers questions about the group as a
 * whole from its parameter list. The value accessors read only the first parameter, while the
 * display and premium checks scan the parameters and stop at the first hit. A null or empty list
 * yields an empty string or false.
 */
package com.talrolix.misp.csp.product.vo;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title: 产品参数组VO
 * </p>
 */
public class ParamGroupVO implements Serializable {

    /**
     * 参数组名称
     */
    private String groupTitle;
    /**
     * 参数组类型
     */
    private String groupType;
    /**
     * 参数列表
     */
    private List<ParamVO> params;

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getGroupType() {
        return groupType;
    }

    public List<ParamVO> getParams() {
        return params;
    }
    
    /**
     * Returns the first parameter's value, or an empty string when the group has no parameters.
     */
    public String getValue(){
        return params==null||params.isEmpty() ? "" : params.get(0).getParamValue();
    }
    
    public String getValueDesc(){
        return params==null||params.isEmpty() ? "" : params.get(0).getParamValueDesc();
    }

    /**
     * The group counts as shown once any parameter has a non-null, non-empty view type.
     */
    public boolean isShow() {
        if (getParams() == null || getParams().isEmpty()) {
            return false;
        }
        for (ParamVO paramVO : getParams()) {
            if (paramVO.getViewType() != null && !paramVO.getViewType().equals("")) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * True when any parameter is flagged exactly Y as a premium parameter.
     */
    public boolean needCalPrem(){
    	if(params==null||params.isEmpty()){
    		return false;
    	}
    	for(ParamVO p : params){
    		if("Y".equals(p.getIsPremParam())){
    			return true;
    		}
    	}
    	return false;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setParams(List<ParamVO> params) {
        this.params = params;
    }
}

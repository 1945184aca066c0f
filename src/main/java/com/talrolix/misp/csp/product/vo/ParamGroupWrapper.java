/*
 * Wraps an ordered list of parameter groups and lets callers read, merge and update parameters
 * across all of them. resetParam merges incoming parameters in place: it replaces a parameter by
 * name, or appends it to a group by title, or creates a new group. setParamValue updates one
 * parameter by name. The read accessors and the premium check delegate to the groups, which are
 * held by reference.
 */
package com.talrolix.misp.csp.product.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParamGroupWrapper  implements Serializable {

    private List<ParamGroupVO> paramGroups;
    
    private boolean canCalcPrem=false;
    private boolean isTrue=true;
    
    public List<ParamGroupVO> getParamGroups() {
        return paramGroups;
    }
    
    public String getValue(){
        return paramGroups==null||paramGroups.isEmpty()? "" : paramGroups.get(0).getValue();
    }
    
    public String getValueDesc(){
        return paramGroups==null||paramGroups.isEmpty() ? "" : paramGroups.get(0).getValueDesc();
    }
    
    public boolean isCanCalcPrem() {
        return canCalcPrem;
    }
    
    public boolean isTrue() {
        return isTrue;
    }

	
	/**
	 * Stops at the first group that reports a premium parameter; with no groups the answer is
	 * false.
	 */
	public boolean needCalPrem() {
		if(paramGroups==null||paramGroups.isEmpty()){
			return false;
		}
		for(ParamGroupVO pg : paramGroups){
			if(pg.needCalPrem()){
				return true;
			}
		}
		return false;
	}

	/**
	 * 动态生成参数组的方法<p>
	 * 已有的参数直接被取代<p>
	 * @param list
	 * 
	 */
    public void resetParam(List<ParamVO> list){
    	if(list == null || list.isEmpty()){
    		return;
    	}
    	
    	for(ParamVO paramVO : list){//循环要添加的参数
    		boolean isAdd = false;
    		if(getParamGroups() != null && !getParamGroups().isEmpty()){
    			for(ParamGroupVO pg : getParamGroups()){//循环参数组
    				if(pg != null){
    					// Groups are visited in list order. Within a group, a parameter with the
    					// same name is replaced at its index, so parameter order is kept.
    					for(int i = 0; i< pg.getParams().size();i++){//循环参数组下的参数
    						if(pg.getParams().get(i).getParamName()
    								.equals(paramVO.getParamName())){//当参数名称相同时
    							pg.getParams().set(i, paramVO);
    							isAdd = true;
    							break;
    						}
    					}
    				
    					if(isAdd){//已经取代成功则跳出参数组循环
    						break;
    					}
    				
    					// When no name matches in this group, the parameter is appended here if
    					// both titles are blank (null or empty) or the titles are equal. This
    					// happens before later groups are searched for the name.
    					if(!isAdd && (((pg.getGroupTitle() == null || pg.getGroupTitle().equals(""))
    							&& (paramVO.getGroupTitle() == null || paramVO.getGroupTitle().equals("")))
    							|| (pg.getGroupTitle() != null && pg.getGroupTitle().equals(paramVO.getGroupTitle())))){//参数不存在时加在标题相同的参数组下
    						pg.getParams().add(paramVO);
    						isAdd = true;
    						break;
    					}
    				}
    			}
    		}
    		
    		// If the parameter was neither replaced nor placed, a new group with its title is
    		// appended, and the group list is created first if it was null.
    		if(!isAdd){
    			ParamGroupVO pg = new ParamGroupVO();
    			pg.setGroupTitle(paramVO.getGroupTitle());
    			List<ParamVO> list2 = new ArrayList<ParamVO>();
    			pg.setParams(list2);
    			list2.add(paramVO);
    			if(getParamGroups() == null){
    				setParamGroups(new ArrayList<ParamGroupVO>());
    			}
    			getParamGroups().add(pg);
    		}
    	}
    }
    
    public void setCanCalcPrem(boolean canCalcPrem) {
        this.canCalcPrem = canCalcPrem;
    }

    public void setParamGroups(List<ParamGroupVO> paramGroups) {
        this.paramGroups = paramGroups;
    }
    
    /**
     * Sets the value and the description on the first parameter whose name matches, visiting
     * groups in order and skipping null or empty ones; an unknown name changes nothing.
     */
    public void setParamValue(String paramName,String value1,String value2){
    	if(paramGroups == null || paramGroups.isEmpty()){
    		return;
    	}
    	boolean isSet = false;
    	for(ParamGroupVO group : getParamGroups()){
    		if(isSet){
    			break;
    		}
    		if(group == null || group.getParams() == null || group.getParams().isEmpty()){
    			continue;
    		}
    		for(ParamVO p : group.getParams()){
    			if(p.getParamName().equals(paramName)){
    				p.setParamValue(value1);
    				p.setParamValueDesc(value2);
    				isSet = true;
    				break;
    			}
    		}
    	}
    	
    }
    
    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }
}

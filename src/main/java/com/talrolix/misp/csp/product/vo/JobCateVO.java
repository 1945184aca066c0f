/*
 * Holds one job category node: its code, its name and a validity flag kept as text, plus a list of
 * child nodes of the same type, so categories form a tree of any depth.
 */
package com.talrolix.misp.csp.product.vo;

import java.util.List;

/**
 * <p>
 * Title: 职业类别VO
 * </p>
 */
public class JobCateVO {

    /**
     * 职业类别CODE
     */
    private String jobCode;
    /**
     * 职业类别名称
     */
    private String className;
    /**
     * 是否可用
     */
    private String isValid;

    /**
     * Sub-categories under this node, of the same type, so the tree can be walked recursively; it
     * stays null until set.
     */
    private List<JobCateVO> children;

    public List<JobCateVO> getChildren() {
        return children;
    }

    public String getClassName() {
        return className;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setChildren(List<JobCateVO> children) {
        this.children = children;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }
}

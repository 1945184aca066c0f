/*
 * Result object that carries the same job category list as the response type, but extends the
 * shared result base instead of the response base.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.vo.ResultVO;

import java.util.List;

/**
 * <p>
 * Title: 职业类别结果VO
 * </p>
 */
public class JobCateResultVO extends ResultVO {

    /**
     * 职业类别列表VO
     */
    private List<JobCateVO> jobs;

    public List<JobCateVO> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobCateVO> jobs) {
        this.jobs = jobs;
    }
}

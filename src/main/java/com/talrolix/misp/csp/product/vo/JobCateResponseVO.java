/*
 * Response body that carries a list of job category entries, each of which can nest child
 * categories of its own; the list is stored and returned as given.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * <p>
 * Title: 职业类别响应VO
 * </p>
 */
public class JobCateResponseVO extends AbstractResponseVO {

    /**
     * 職業類別列表VO
     */
    private List<JobCateVO> jobs;

    public List<JobCateVO> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobCateVO> jobs) {
        this.jobs = jobs;
    }
}

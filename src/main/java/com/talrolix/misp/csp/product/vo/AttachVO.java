package com.talrolix.misp.csp.product.vo;

import java.io.Serializable;

/**
 * One attachment (clause file) of a product or a policy; attachId names it to the attachment
 * servlet.
 */
public class AttachVO implements Serializable {

    private long attachId;

    private String fileName;

    public long getAttachId() {
        return attachId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setAttachId(long attachId) {
        this.attachId = attachId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

/*
 * Wraps a list of BeanRecord; without an annotation, its key under Gson's default naming is the
 * field name beanRecords.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import java.util.List;

public class BeanRecordList extends ResMsg {
    private List<BeanRecord> beanRecords;

    public List<BeanRecord> getBeanRecords() {
        return beanRecords;
    }

    public void setBeanRecords(List<BeanRecord> beanRecords) {
        this.beanRecords = beanRecords;
    }
}

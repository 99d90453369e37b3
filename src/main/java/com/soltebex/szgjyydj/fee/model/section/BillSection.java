/*
 * Adapter section entry for grouped lists: one constructor wraps a bill item row, and the other
 * builds a header row that carries only a title string.
 */
package com.soltebex.szgjyydj.fee.model.section;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.soltebex.szgjyydj.fee.model.BillBean;

/**
 * 费用计费详情条目，用于分组显示
 */
public class BillSection extends SectionEntity<BillBean.BillItem>{

    public BillSection(BillBean.BillItem item) {
        super(item);
    }

    public BillSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

}

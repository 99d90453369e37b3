/*
 * Pairs any data object with an int row type. A multi-type adapter reads the type through
 * getItemType to choose the row layout, and the type is fixed once constructed.
 */
package com.soltebex.szgjyydj.fee.model.section;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 费用详情条目，按类型显示不同布局
 */
public class PayDetailEntity<T> implements MultiItemEntity {

    private int itemType;
    private T data;

    public PayDetailEntity(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

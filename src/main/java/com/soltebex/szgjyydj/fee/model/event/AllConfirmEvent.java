package com.soltebex.szgjyydj.fee.model.event;

/**
 * 确认全部费用事件
 */
public class AllConfirmEvent {
}

package com.soltebex.szgjyydj.module.event;

/** a message was sent */
public class MessageSentEvent {
}

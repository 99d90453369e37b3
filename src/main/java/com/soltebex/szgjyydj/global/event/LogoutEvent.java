package com.soltebex.szgjyydj.global.event;

/** logout on MainActivity */
public class LogoutEvent {
}

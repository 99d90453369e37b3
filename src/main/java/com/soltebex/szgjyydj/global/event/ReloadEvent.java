/*
 * Event with no fields; subscribers react to its type alone.
 */
package com.soltebex.szgjyydj.global.event;

public class ReloadEvent {
}

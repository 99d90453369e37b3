/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.soltebex.szgjyydj.misc;

public class Placeholder {
}

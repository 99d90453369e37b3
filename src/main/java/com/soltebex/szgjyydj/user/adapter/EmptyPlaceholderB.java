/*
 * Package-private class with no members.
 */
package com.soltebex.szgjyydj.user.adapter;

class EmptyPlaceholderB {
}

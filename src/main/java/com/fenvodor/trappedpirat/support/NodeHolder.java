package com.fenvodor.trappedpirat.support;

public final class NodeHolder {
	/**
	 * First node of a chain of ListNode objects linked by prev and next.
	 */
	public ListNode head;
}

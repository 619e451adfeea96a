package com.fenvodor.trappedpirat.support;

final class ListNode {
	public ListNode prev;
	public ListNode next;
	public int value;

	/**
	 * Only the value is set here; prev and next start null.
	 */
	public ListNode(final NodeHolder nodeHolder, final int value) {
		this.value = value;
	}
}

package com.fenvodor.trappedpirat.support;

final class ListNode {
	public ListNode onFalse;
	public ListNode onTrue;
	public int id;

	/**
	 * Only the id is set here; the true and false branches start null.
	 */
	public ListNode(final NodeHolder nodeHolder, final int value) {
		this.id = value;
	}
}

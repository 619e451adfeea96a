package com.fenvodor.trappedpirat.support;

public final class NodeHolder {
	/**
	 * Root of a decision tree of ListNode objects linked by their true and false branches.
	 */
	public ListNode root;
}

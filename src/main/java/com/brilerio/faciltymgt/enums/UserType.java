/*
 * Maps numeric workflow states to the labels and column value the screens show, with get turning a
 * stored state back into its constant.
 */
package com.brilerio.faciltymgt.enums;

public enum UserType {
	DRAFT(0, "Draft", "", "", ""),
	RESOURCE(3880, "--> Resource", "", "To Manager", "65645"),
	MANAGER(3881, "--> Manager", "To Resource", "To HOD", "65650"),
	HOD(3882, "--> HOD", "To Manager", "Approve", "65657"),
	APPROVED(3883, "Approved", "", "", "");

	public int state;
	public String preview, backbutton, nextbutton, imageColumn;

	UserType(int state, String preview, String backbutton, String nextbutton, String column) {
		this.state = state;
		this.preview = preview;
		this.backbutton = backbutton;
		this.nextbutton = nextbutton;
		this.imageColumn = column;
	}

	public static UserType get(int state) {
		// Any state not matching a constant, such as 9999, falls back to DRAFT, the same as state
		// 0.
		UserType type = DRAFT;
		for (UserType t : UserType.values()) {
			if (t.state == state) {
				type = t;
				break;
			}
		}
		return type;
	}
}

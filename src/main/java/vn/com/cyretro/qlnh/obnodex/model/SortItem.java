/*
 * Pairs an int type code with a display name. The name is checked for null in both the constructor
 * and the setter, while the type takes any int.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SortItem {

	public int type;

	@NotNull
	public String name;



	public SortItem(int type, @NotNull String name) {
		// Throws before either field is set when name is null, so no half-built item is ever
		// returned.
		Intrinsics.checkParameterIsNotNull(name, "name");

		this.type = type;
		this.name = name;
	}
	@NotNull
	public final String getName() {
		return this.name;
	}

	public final int getType() {
		return this.type;
	}

	public final void setName(@NotNull String name) {
		Intrinsics.checkParameterIsNotNull(name, "<set-?>");
		this.name = name;
	}

	public final void setType(int type) {
		this.type = type;
	}
}

// Stands for an R8 outline of Room's generated query code: androidx.room.util.StringUtil.newStringBuilder().append(s) (renamed in the code).
package androidx.activity;

import androidx.room.util.StringUtil;

public final class e_2 {
	private e_2() {
	}

	public static StringBuilder a(String s) {
		StringBuilder builder = StringUtil.newStringBuilder();
		builder.append(s);
		return builder;
	}
}

// Stands for the R8 outline of four map puts (tag -> layout id) that R8 placed in this class.
package chat;

import java.util.HashMap;

public final class UserMessageViewHolder {
	private UserMessageViewHolder() {
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void putLayouts(int firstId, HashMap map, String firstTag, int secondId, String secondTag,
			int thirdId, String thirdTag, int fourthId, String fourthTag) {
		map.put(firstTag, firstId);
		map.put(secondTag, secondId);
		map.put(thirdTag, thirdId);
		map.put(fourthTag, fourthId);
	}
}

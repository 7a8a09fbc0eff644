package labels;

/**
 * Labels of the unboxed chat sender enum (ROBOT = 1, USER = 2, as in chat.viewmodel.MessageType),
 * as stored in the messages table's sender column and matched by its queries ('robot', 'user').
 */
public final class OrdinalLabels {
    private OrdinalLabels() {
    }

    public static String labelOf(int value) {
        switch (value) {
            case 1:
                return "robot";
            case 2:
                return "user";
            default:
                throw new IllegalArgumentException("No sender for " + value);
        }
    }
}

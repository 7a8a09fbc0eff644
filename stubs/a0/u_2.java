// Stands for androidx.core.app.NotificationManagerCompat (renamed in the code); b is its mNotificationManager.
package a0;

import android.app.NotificationManager;
import android.content.Context;

public final class u_2 {
	public final NotificationManager b;

	public u_2(Context context) {
		b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}

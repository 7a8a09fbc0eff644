// Stands for com.jakewharton.threetenabp.AssetsZoneRulesInitializer (renamed in the code; threetenabp is not on
// the class path). It registers the time-zone rules file that the threetenbp jar carries (org/threeten/bp/TZDB.dat),
// where the Android library reads the same file from the app's assets.
package oa;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class b_2 extends wk.h_2 {
	/** The context gives the assets in the Android library; the rules come from the class path here. */
	public b_2(Context context) {
	}

	@Override
	protected void initializeProviders() {
		ZoneRulesProvider.registerProvider(new TzdbZoneRulesProvider());
	}
}

/*
 * Checks under Robolectric that hasInstallVariant is false when nothing is stored and also when
 * the stored value names no TestVariant. It also checks that saveInstallVariant stores CONTROL's
 * value under install_variant.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import variant.TestVariant;

/** The install variant that the start stores once and the debug picker replaces while unknown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallVariantTest {
	@Test
	public void unknownVariantCountsAsUnsetAndIsReplaced() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = SdkPreferences.getNamedPreferences(app, "InstallVariant", 0);
		assertFalse(GifByteBufferHelper.hasInstallVariant(app));

		// commit writes synchronously, so the next hasInstallVariant call already sees the unknown
		// value.
		prefs.edit().putString("install_variant", "retired").commit();
		assertFalse(GifByteBufferHelper.hasInstallVariant(app));

		GifByteBufferHelper.saveInstallVariant(app, TestVariant.CONTROL);
		assertTrue(GifByteBufferHelper.hasInstallVariant(app));
		// fromValue throws NoSuchElementException for any value outside the enum, so passing here
		// also shows the stored string is CONTROL's.
		assertEquals(TestVariant.CONTROL, TestVariant.fromValue(prefs.getString("install_variant", null)));
	}
}

package com.calsara.keyboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualeren.sdk.ml.internal.di.component.MlModelComponent;
import com.qualeren.sdk.ml.internal.viterbi.ViterbiModel;

import di.MlDi;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The trends (viterbi) model the ML SDK builds at the first sync loads once its transition matrix, states and
 * keywords are in the files folder (its download is one the code cancels, so they are put there as a
 * former version left them), and not while one is missing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ViterbiModelTest extends SyncTestBase {
	@Test
	public void loadsFromItsThreeFiles() throws Exception {
		firstSync();
		waitFor(() -> MlDi.INSTANCE.getModelComponent() != null);
		ViterbiModel model = ((MlModelComponent) MlDi.INSTANCE.getModelComponent()).viterbiProvider.get();
		File dir = new File(app.getFilesDir(), "viterbi/trends");
		dir.mkdirs();
		Files.writeString(new File(dir, "transition_matrix.csv").toPath(), "from,shopping,travel\nshopping,0.7,0.3\ntravel,0.4,0.6\n");
		Files.writeString(new File(dir, "hmm_states.json").toPath(), "{\"hidden_states\":[\"shopping\",\"travel\"],"
				+ "\"observed_states\":[{\"name\":\"shoes\",\"is_leaf\":true,\"clique\":[\"shopping\"]}],\"hidden_state_categories\":{}}");
		assertFalse(model.isLoaded());
		Files.writeString(new File(dir, "keywords.json").toPath(), "{\"shopping\":[\"shoes\",\"sale\"]}");
		assertTrue(model.isLoaded());
	}
}

// Stands for org.tensorflow.lite.Interpreter (renamed in the code).
package org.tensorflow.lite;

import java.io.File;

public final class d_2 implements AutoCloseable {
	private final Interpreter interpreter;

	public d_2(File modelFile) {
		interpreter = new Interpreter(modelFile);
	}

	public void b(Object input, Object output) {
		interpreter.run(input, output);
	}

	@Override
	public void close() {
		interpreter.close();
	}
}

package inject;

import ij.b0_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SchedulerFactory implements ValueFactory<b0_2> {
  public static final class InstanceHolder {
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();
  }

  /** Returns a new main-thread scope on every call, so each holder cancels only its own. */
  public b0_2 get() {
    CoroutineScope scope = CoroutineScopeKt.MainScope();
    return scope::getCoroutineContext;
  }
}

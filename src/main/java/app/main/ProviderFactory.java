/*
 * Provider that returns a new RetryAction on every get; one shared factory sits in InstanceHolder.
 */
package app.main;

public final class ProviderFactory implements ff.c_2 {
      @Override
       public final Object get() {
        RetryAction action = new RetryAction();
        return action;
      }


    public static final class InstanceHolder {
       public static final ProviderFactory INSTANCE = new ProviderFactory();

   }

}

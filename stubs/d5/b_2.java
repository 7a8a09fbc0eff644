// Stands for Datadog's UserActionTrackingStrategy (com.datadog.android.rum.tracking; library not served); none of its members is called.
package d5;

public interface b_2 {}

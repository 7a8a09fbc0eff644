// Stands for the Uploader.upload critical section of transport-runtime (renamed in the code): with no network the
// upload is scheduled again with the next attempt number.
package app.downloads;

public final class h_2 implements e6.b_2.a_2<Object> {
    private final o uploader;
    private final v5.q_2 transportContext;
    private final int attemptNumber;

    public h_2(o uploader, v5.q_2 transportContext, int attemptNumber) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public Object execute() {
        uploader.d.sendItem(transportContext, attemptNumber + 1);
        return null;
    }
}

package stickerevents;

import app.events.StickerEventBus;
import ff.InstanceFactory;

public final class StickerEventBusProvider implements InstanceFactory<StickerEventBus> {
  public static final class InstanceHolder {
    public static final StickerEventBusProvider INSTANCE = new StickerEventBusProvider();

  }

  /**
   * Returns a new StickerEventBus on every call; the app graph keeps one.
   */
  public StickerEventBus get() {
    return new StickerEventBus();

  }
}

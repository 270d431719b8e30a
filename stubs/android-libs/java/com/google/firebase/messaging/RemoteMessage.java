// Stand-in for Firebase Cloud Messaging (a push service that can't be had here): one pushed message.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
  }
}

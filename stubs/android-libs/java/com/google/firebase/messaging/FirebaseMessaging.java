// Stand-in for Firebase Cloud Messaging (a push service that can't be had here): the token API the app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
  private String token;

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  /** This install's push token, made on first use and kept until {@link #deleteToken()}. */
  public synchronized Task<String> getToken() {
    if (token == null) token = UUID.randomUUID().toString();
    return Tasks.forResult(token);
  }

  public synchronized Task<Void> deleteToken() {
    token = null;
    return Tasks.forResult(null);
  }
}

// Stand-in for androidx.room:room-rxjava2 (not served at Room 2.6.1): what Room's generated DAO code calls.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  /** Runs the query when subscribed; a query that yields nothing ends in an error. */
  public static <T> Single<T> createSingle(Callable<? extends T> callable) {
    return Single.fromCallable(callable);
  }
}

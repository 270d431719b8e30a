// Stand-in for androidx.room:room-rxjava2 (not served at Room 2.6.1): thrown by generated DAO code.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}

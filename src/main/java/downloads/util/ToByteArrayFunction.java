/*
 * Shared Transformer that returns its input cast to byte[]; any other non-null type throws
 * ClassCastException.
 */
package downloads.util;

public final class ToByteArrayFunction implements com.google.android.datatransport.Transformer {
  public static final ToByteArrayFunction INSTANCE = new ToByteArrayFunction();

  @Override
  public final Object apply(Object element) {
    return (byte[]) element;
  }

  private ToByteArrayFunction() {}
}

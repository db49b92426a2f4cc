/*
 * Guava predicate that holds for any input that is not an i.d.a.b.u2.p.b, null included.
 */
package downloads.util;

public final class NotInstanceFilter implements com.google.common.base.Predicate {
  public static final NotInstanceFilter INSTANCE = new NotInstanceFilter();

  @Override
  public final boolean apply(Object input) {
    return !(input instanceof i.d.a.b.u2.p.b);
  }

  private NotInstanceFilter() {}
}

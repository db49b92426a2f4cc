package i.d.b.a;

/** Stand-in for an obfuscated third-party predicate interface. */
public interface j_2 {

    boolean apply(Object input);
}

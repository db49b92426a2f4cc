package i.d.a.a;

/** Stand-in for an obfuscated third-party function interface. */
public interface e_2 {

    Object apply(Object input);
}

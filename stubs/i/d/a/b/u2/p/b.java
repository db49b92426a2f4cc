package i.d.a.b.u2.p;

/** Stand-in for an obfuscated third-party class: the type that NotInstanceFilter rejects. */
public class b {
}

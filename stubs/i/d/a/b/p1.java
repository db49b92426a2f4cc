package i.d.a.b;

/** Stand-in for an obfuscated third-party exception that carries a message and a cause. */
public class p1 extends Exception {

    private p1(String message, Throwable cause) {
        super(message, cause);
    }

    public static p1 a(String message, Throwable cause) {
        return new p1(message, cause);
    }
}

package i.d.a.b;

/** Stand-in for an obfuscated third-party class whose builder records a version. */
public class e1 {

    public static class b {

        public int version;

        public b b(int version) {
            this.version = version;
            return this;
        }
    }
}

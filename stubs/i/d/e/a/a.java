package i.d.e.a;

import java.io.IOException;

/** Stand-in for an obfuscated third-party reader: w() and l() give the two values it was created with. */
public class a {

    private final String first;
    private final String second;

    public a(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String w() throws IOException {
        return first;
    }

    public String l() throws IOException {
        return second;
    }
}

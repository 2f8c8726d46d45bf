// Stand-in for the outside regular-expression library the app calls: hands on to java.util.regex.
package util.regex;

import java.util.regex.Pattern;

public class RegexMatcher {

    private final String value;

    public RegexMatcher(String value) {
        this.value = value;
    }

    public boolean matches(String pattern) {
        return Pattern.compile(pattern).matcher(value).matches();
    }
}

/*
 * Checks CachedPatternMatcher: strict mode needs the whole text to match and lenient mode a match
 * at its start, an empty regex matches nothing, and an invalid regex throws PatternSyntaxException
 * while the matcher keeps working afterwards.
 */
package app.regex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.regex.PatternSyntaxException;

import org.junit.Test;

public class CachedPatternMatcherTest {
    private final PatternMatcher matcher = CachedPatternMatcher.create();

    /**
     * The regex reaches the matcher as a PatternSource lambda returning it.
     */
    private boolean matches(String text, String regex, boolean lenient) {
        return matcher.matches(text, () -> regex, lenient);
    }

    @Test
    public void wholeMatchAndPrefixDecidedByLenient() {
        assertTrue(matches("12345", "\\d+", false));
        // "123ab" passes leniently since "123" matches at the start; "ab123" fails because its
        // digits do not start the text.
        assertTrue(matches("123ab", "\\d+", true));
        assertFalse(matches("123ab", "\\d+", false));
        assertFalse(matches("ab123", "\\d+", true));
    }

    @Test
    public void emptyRegexNeverMatches() {
        assertFalse(matches("", "", true));
    }

    @Test
    public void invalidRegexThrowsAndLaterValidOneStillMatches() {
        assertThrows(PatternSyntaxException.class, () -> matches("a", "(", true));
        assertTrue(matches("a", "a", false));
    }
}

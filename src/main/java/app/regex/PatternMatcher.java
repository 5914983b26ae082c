package app.regex;

import app.text.format.core.PatternSource;

/** Simplifies matching against regex patterns. */
public interface PatternMatcher {
    /**
     * Lenient decides the result when the text only begins with a match; an empty regex yields
     * false.
     */
    boolean matches(CharSequence text, PatternSource source, boolean lenient);
}

package app.regex;

import app.text.format.core.PatternSource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Simplifies matching against regex patterns. Caches compiled regex patterns. */
public final class CachedPatternMatcher implements PatternMatcher {
    /**
     * Holds at most 100 compiled patterns, shared across every call on this instance.
     */
    private final PatternCache cache = new PatternCache(100);

    private CachedPatternMatcher() {}

    /** Returns a new pattern matcher. */
    public static PatternMatcher create() {
        return new CachedPatternMatcher();
    }

    /**
     * Returns whether the entire text matches the pattern; if the text only starts with a match,
     * returns lenientCheck instead.
     */
    private static boolean matchesOrPrefix(CharSequence text, Pattern pattern, boolean lenientCheck) {
        Matcher matcher = pattern.matcher(text);
        if (!matcher.lookingAt()) {
            return false;    // match not found
        }
        // After lookingAt succeeds, matches() retries from the start and requires the whole text.
        return matcher.matches() || lenientCheck;
    }

    @Override
    public boolean matches(CharSequence text, PatternSource source, boolean lenient) {
        String regex = source.getRegex();
        // An empty regex never matches, so it is rejected before any compile or cache lookup.
        return regex.length() != 0 && matchesOrPrefix(text, cache.getPattern(regex), lenient);
    }
}

package app.text.format.core;

/** Supplies the regular expression that a PatternMatcher matches text against. */
public interface PatternSource {
    /**
     * Read for each match; an invalid expression makes the matcher throw PatternSyntaxException.
     */
    String getRegex();
}

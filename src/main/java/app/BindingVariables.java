package app;

/**
 * Ids of the bindings' variables, told to property-change callbacks when a variable is set.
 */
public final class BindingVariables {
    /**
     * Ids start at 1; a binding passes one of these to notifyPropertyChanged when its variable is
     * set.
     */
    public static final int adapter = 1;
    public static final int count = 2;
    public static final int interstitialApp = 3;
    public static final int promoApp = 4;
    public static final int startPromoApp = 5;
    public static final int tipsVisible = 6;
}

/*
 * Names three raw resources by int identifier for Android resource lookup.
 */
package ae.quavivik.smiles.ui;

public final class R$raw {
    public static final int heart_animation = 2131951657;
    public static final int maps_no_theme = 2131951661;
    public static final int thank_you_for_sending_your_feedback = 2131951682;
}

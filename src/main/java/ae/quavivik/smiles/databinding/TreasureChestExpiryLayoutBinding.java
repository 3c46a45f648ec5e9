/*
 * Holds typed references to the expiry layout's eight text views: the hours, minutes and seconds
 * values, their labels, and two colon views. Callers read or set these views directly. A subclass
 * supplies the inflated views through the protected constructor, which passes the binding
 * component, root and observed-field count on to ViewDataBinding.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TreasureChestExpiryLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView firstColon;
    public final AppCompatTextView firstColon2;
    public final AppCompatTextView hourText;
    public final AppCompatTextView hours;
    public final AppCompatTextView minutes;
    public final AppCompatTextView minutesText;
    public final AppCompatTextView seconds;
    public final AppCompatTextView secondsText;

    /**
     * Each view is stored once in a final field, so the instances cannot change after
     * construction. Arguments are positional and all share one type, so a swapped pair would still
     * compile but would wire the wrong view.
     */
    protected TreasureChestExpiryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView firstColon, AppCompatTextView firstColon2, AppCompatTextView hourText
        , AppCompatTextView hours, AppCompatTextView minutes, AppCompatTextView minutesText
        , AppCompatTextView seconds, AppCompatTextView secondsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstColon = firstColon;
        this.firstColon2 = firstColon2;
        this.hourText = hourText;
        this.hours = hours;
        this.minutes = minutes;
        this.minutesText = minutesText;
        this.seconds = seconds;
        this.secondsText = secondsText;
    }

}

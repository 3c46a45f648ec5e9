// Stand-in for androidx.databinding:baseAdapters: the library's generated BR (bindable property
// ids); it holds only _all, id 0, meaning every property.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}

// Stand-in for android.arch.lifecycle:viewmodel's ViewModelStore (see ViewModelStoreOwner).
package android.arch.lifecycle;

public class ViewModelStore {
    /**
     * Empty, unlike the real store, which clears its ViewModels.
     */
    public final void clear() {
    }
}

// Stand-in for android.arch.lifecycle:viewmodel, served at no version here: the support
// library's FragmentActivity implements it, and Glide's class checks load that class.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}

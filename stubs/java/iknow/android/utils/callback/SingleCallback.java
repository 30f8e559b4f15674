// Stand-in for the iknow android utils (not served): a two-value callback.
package iknow.android.utils.callback;

public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}

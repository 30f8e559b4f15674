/*
 * Compression results: onSuccess followed by onFinish, or onFailure on its own.
 */
package com.lc.model.inter;

public interface CompressVideoListener {
    void onSuccess(String info);

    void onFinish();

    void onFailure(String message);
}

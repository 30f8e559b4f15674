/*
 * TrimVideoUtil.trim calls onStartTrim first, then onFinishTrim with the output path.
 */
package com.lc.model.inter;

public interface TrimVideoListener {
    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();
}

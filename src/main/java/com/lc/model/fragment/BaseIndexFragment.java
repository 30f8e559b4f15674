/*
 * Abstract fragment base that joins the helper fragment class with the header-scroll container
 * contract; its two protected flags both start true.
 */
package com.lc.model.fragment;

import com.lzy.widget.HeaderScrollHelper;
import com.zcx.helper.fragment.AppV4Fragment;

public abstract class BaseIndexFragment extends AppV4Fragment implements HeaderScrollHelper.ScrollableContainer {
    protected boolean canExcute = true;
    protected boolean isFirstExcute = true;

}

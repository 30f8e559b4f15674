/*
 * An AppRecyclerAdapter item that holds a single private id field.
 */
package com.lc.model.bean;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class PhotoBean extends AppRecyclerAdapter.Item {
    private String id;
}

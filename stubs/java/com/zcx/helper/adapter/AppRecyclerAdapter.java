// Stand-in for the com.zcx.helper recycler adapter (not served): only its list item type is used.
package com.zcx.helper.adapter;

public class AppRecyclerAdapter {

    public static class Item {
    }
}

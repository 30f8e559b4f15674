// Stand-in for the ConvenientBanner library (not served): gives a new Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    T createHolder();
}

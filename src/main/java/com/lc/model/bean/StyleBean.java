/*
 * A style record of an id and a class name that can be written to and rebuilt from an Android
 * Parcel. writeToParcel writes id and then classname, and the Parcel constructor reads them back
 * in that same order, so any new field must be added to both at the same position.
 */
package com.lc.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StyleBean implements Parcelable {
    private String id;
    private String classname;

    protected StyleBean(Parcel in) {
        id = in.readString();
        classname = in.readString();
    }

    /**
     * The Android framework uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<StyleBean> CREATOR = new Creator<StyleBean>() {
        @Override
        public StyleBean createFromParcel(Parcel in) {
            return new StyleBean(in);
        }

        @Override
        public StyleBean[] newArray(int size) {
            return new StyleBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public StyleBean() {

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(classname);
    }
}
